/*
 * Groups two band constants, Channel_2G and Channel_5G, in a nested enum with no other state or
 * behavior.
 */
package com.sylenix.address.data.bean;

public class ChannelInfo {
    public static enum Ranges {
        Channel_2G, Channel_5G
    }
}

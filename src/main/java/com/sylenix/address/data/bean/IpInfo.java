package com.sylenix.address.data.bean;

/**
 * One traffic and signal sample, in plain public fields with no checks; unset speeds read as 0.0.
 */
public class IpInfo {
    public int signalLevel;
    public double uploadSpeed;
    public double downloadSpeed;
}

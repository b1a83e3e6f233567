package com.sylenix.address.data.bean;

/**
 * Plain public fields with no checks; unset coordinates read as 0.0, 0.0.
 */
public class IpInfo {
    public int code;
    public double latitude;
    public double longitude;
}

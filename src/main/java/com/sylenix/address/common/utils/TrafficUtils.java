/*
 * Reads the system's total received and sent byte counts. A rate comes from the difference between
 * two reads.
 */
package com.sylenix.address.common.utils;

import android.net.TrafficStats;

/**
 * The device's byte counters over all interfaces since boot.
 */
public class TrafficUtils {

    public static long getRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    public static long getTxBytes() {
        return TrafficStats.getTotalTxBytes();
    }
}

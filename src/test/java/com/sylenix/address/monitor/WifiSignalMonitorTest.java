/*
 * A Robolectric test of WifiSignalMonitor. ShadowTrafficStats supplies the total byte counters and
 * the shadowed WifiInfo supplies the RSSI. The monitor's listener pushes each IpInfo's download
 * speed, upload speed and signal level into a queue. sample() raises the counters and sets the
 * RSSI first, then takes the next queued reading, so each reading reflects the gains set just
 * before it.
 */
package com.sylenix.address.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.sylenix.address.data.bean.IpInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WifiSignalMonitorTest {

    private final WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
    /**
     * A thread-safe queue lets the listener add from whatever thread the monitor uses, while poll
     * waits for up to 5 s.
     */
    private final BlockingQueue<double[]> samples = new LinkedBlockingQueue<>();
    /**
     * Running totals that start well above zero. Each sample adds its gains to them.
     */
    private long rx = 5000000;
    private long tx = 7000000;

    /** Sets the counters and RSSI the next sample reads, then takes that sample. */
    private double[] sample(int rxGain, int txGain, int rssi) throws Exception {
        // The shadow setters take an int. The totals stay near five and seven million, far below
        // Integer.MAX_VALUE.
        ShadowTrafficStats.setTotalRxBytes((int) (rx += rxGain));
        ShadowTrafficStats.setTotalTxBytes((int) (tx += txGain));
        shadowOf(wifiInfo).setRssi(rssi);
        // poll gives null on timeout, which the assertion turns into a "no sample" failure.
        double[] sample = samples.poll(5, TimeUnit.SECONDS);
        assertTrue("no sample", sample != null);
        return sample;
    }

    @Test
    public void speedsCountGainsOverTheThresholdsAndRssiMapsToALevel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Registers the WifiInfo whose RSSI the test changes as the connection the monitor reads.
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        ShadowTrafficStats.setTotalRxBytes((int) rx);
        ShadowTrafficStats.setTotalTxBytes((int) tx);
        shadowOf(wifiInfo).setRssi(-40);
        WifiSignalMonitor monitor = new WifiSignalMonitor(context);
        // Each reading becomes {download, upload, level}, in that order.
        monitor.setListener((IpInfo info) -> samples.add(new double[]{info.downloadSpeed, info.uploadSpeed, info.signalLevel}));
        monitor.start();
        try {
            // The first reading has no earlier counters to compare with, so both speeds are 0. An
            // RSSI of -40 maps to level 100.
            double[] first = samples.poll(5, TimeUnit.SECONDS);
            assertEquals(0, first[0], 0);
            assertEquals(0, first[1], 0);
            assertEquals(100, first[2], 0);

            // download below 258 bytes and upload from 512 bytes on
            double[] second = sample(257, 512, -70);
            // The 257-byte download gain reads 0. The 512-byte upload gain reads about 512, within
            // 30, and -70 maps to 60.
            assertEquals(0, second[0], 0);
            assertEquals(512, second[1], 30);
            assertEquals(60, second[2], 0);

            // The thresholds are now reversed: 258 bytes down counts (within 20) and 511 up reads
            // 0. -100 maps to level 0.
            double[] third = sample(258, 511, -100);
            assertEquals(258, third[0], 20);
            assertEquals(0, third[1], 0);
            assertEquals(0, third[2], 0);

            // -120 is below -100 but still gives 0, so the level does not go negative.
            assertEquals(0, sample(0, 0, -120)[2], 0);
        } finally {
            // Stopped in finally, so a failed assertion does not leave the monitor sampling.
            monitor.stop();
        }
    }
}

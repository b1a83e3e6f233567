/*
 * Samples Wi-Fi signal strength and traffic rates once a second on a Timer thread and passes each
 * sample to the InfoListener. setListener must come before start, since every run calls the
 * listener, and the listener is called on the timer thread, not the main thread. One IpInfo object
 * is reused and overwritten for every sample. Speeds come from byte-counter differences between
 * consecutive samples.
 */
package com.sylenix.address.monitor;

import android.content.Context;

import com.sylenix.address.common.utils.TrafficUtils;
import com.sylenix.address.common.utils.WifiUtils;
import com.sylenix.address.activity.listener.InfoListener;
import com.sylenix.address.data.bean.IpInfo;
import com.sylenix.address.monitor.api.SignalMonitor;

import java.util.Timer;
import java.util.TimerTask;

public class WifiSignalMonitor implements SignalMonitor {
    private Context context;
    private Timer timer;
    private TimerTask sampleTask;
    private InfoListener listener;

    private IpInfo info;


    public WifiSignalMonitor(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(InfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        if (timer == null) {
            timer = new Timer();
        }
        // Repeated start calls do nothing while a task is scheduled; the first sample runs at once
        // (delay 0), then every 1000 ms.
        if (sampleTask == null) {
            sampleTask = new SampleTask();
            timer.schedule(sampleTask, 0, 1000);
        }
    }

    @Override
    public void stop() {
        sampleTask.cancel();
        // A cancelled Timer cannot schedule again, so both fields are cleared and the next start
        // builds new ones.
        timer.cancel();
        sampleTask = null;
        timer = null;
    }

    private class SampleTask extends TimerTask {

        @Override
        public void run() {
            if (info == null) {
                info = new IpInfo();
            }

            // Upload is computed before download; each call moves only its own baseline forward.
            int rssi = WifiUtils.getConnectionInfo(context).getRssi();
            // Both speeds are in bytes per second.
            info.uploadSpeed = computeTxSpeed();
            info.downloadSpeed = computeRxSpeed();
            info.signalLevel = toSignalLevel(rssi);

            listener.onInfoChanged(info);
        }
    }

    /**
     * Baselines from the previous sample; zero means none yet, so the first sample only records a
     * baseline and reports 0.
     */
    private double lastRxBytes;
    private double lastTxBytes;
    private long lastRxTime;
    private long lastTxTime;


    private double computeRxSpeed() {
        if (lastRxBytes != 0 && lastRxTime != 0) {
            double rxBytes = TrafficUtils.getRxBytes();
            long currentTime = System.currentTimeMillis();
            // Growth under 258 bytes counts as idle: the baseline moves and 0 is returned.
            // Otherwise, for example, 100000 to 150000 bytes over 1000 ms gives 50000 / 1000 *
            // 1000 = 50000 bytes per second.
            if (rxBytes - lastRxBytes < 258) {
                lastRxBytes = rxBytes;
                lastRxTime = currentTime;
                return 0;
            }
            double downloadSpeed = ((rxBytes - lastRxBytes) / (currentTime - lastRxTime)) * 1000;

            lastRxBytes = rxBytes;
            lastRxTime = currentTime;
            return downloadSpeed;
        } else {
            lastRxBytes = TrafficUtils.getRxBytes();
            lastRxTime = System.currentTimeMillis();
            return 0;
        }
    }

    private double computeTxSpeed() {
        if (lastTxBytes != 0 && lastTxTime != 0) {
            double txBytes = TrafficUtils.getTxBytes();
            long currentTime = System.currentTimeMillis();
            // The same rule as computeRxSpeed, with a 512-byte idle threshold for sent bytes.
            if (txBytes - lastTxBytes < 512) {
                lastTxBytes = txBytes;
                lastTxTime = currentTime;
                return 0;
            }
            double uploadSpeed = ((txBytes - lastTxBytes) / (currentTime - lastTxTime)) * 1000;

            lastTxBytes = txBytes;
            lastTxTime = currentTime;
            return uploadSpeed;
        } else {
            lastTxBytes = TrafficUtils.getTxBytes();
            lastTxTime = System.currentTimeMillis();
            return 0;
        }
    }


    // Maps an RSSI value in dBm onto a 0..100 signal level.
    private int toSignalLevel(int level) {
        // Shifting by 50 puts -50 dBm at 0: anything above that gives 100, below -100 dBm gives 0,
        // and between them the level is linear, so -70 dBm gives -20 and then 100 + (-40) = 60.
        level = 50 + level;
        if (level > 0) {
            return 100;
        } else if (level < -50) {
            return 0;
        } else {
            return 100 + level * 2;
        }

    }
}

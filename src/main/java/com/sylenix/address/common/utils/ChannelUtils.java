/*
 * Maps a Wi-Fi frequency in MHz to its channel number.
 */
package com.sylenix.address.common.utils;

import com.sylenix.address.data.bean.ChannelInfo;

public class ChannelUtils {

    /**
     * The Wi-Fi channel of a frequency in MHz, or -1 outside the 2.4 and 5 GHz bands.
     */
    public static int getChannel(int frequency) {
        ChannelInfo.Ranges range;
        if (frequency >= 2412 && frequency <= 2484) {
            range = ChannelInfo.Ranges.Channel_2G;
        } else if (frequency >= 5170 && frequency <= 5825) {
            range = ChannelInfo.Ranges.Channel_5G;
        } else {
            return -1;
        }
        switch (range) {
            case Channel_2G:
                // 2437 gives (2437 - 2407) / 5 = 6. 2484 is channel 14 on its own, off the 5 MHz
                // step.
                return frequency == 2484 ? 14 : (frequency - 2407) / 5;
            default:
                // 5180 gives (5180 - 5000) / 5 = 36.
                return (frequency - 5000) / 5;
        }
    }
}

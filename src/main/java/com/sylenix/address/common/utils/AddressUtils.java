/*
 * Works out the Wi-Fi subnet's broadcast address from the current DHCP lease.
 */
package com.sylenix.address.common.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;

public class AddressUtils {

    /**
     * The broadcast address of the Wi-Fi network: the DHCP address with every host bit of the
     * netmask set.
     */
    public static InetAddress getBroadcastAddress(Context context) throws IOException {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            throw new IOException("No DHCP info");
        }
        int broadcast = (dhcpInfo.ipAddress & dhcpInfo.netmask) | ~dhcpInfo.netmask;
        byte[] quads = new byte[4];
        // Writes the lowest byte first, because DhcpInfo keeps the first octet in the low byte.
        for (int k = 0; k < 4; k++) {
            quads[k] = (byte) (broadcast >> (k * 8));
        }
        return InetAddress.getByAddress(quads);
    }
}

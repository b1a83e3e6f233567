/*
 * Static helpers that read this device's network state and start the screens behind the toolbar
 * menu. getIpAddress walks the live network interfaces, getConnectType and getMacAddress ask the
 * system services, and intToIp decodes the packed addresses that DhcpInfo holds. The intent
 * helpers need a Context or Activity that is able to start activities.
 */
package com.sylenix.address.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.sylenix.address.common.utils.WifiUtils;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Addresses and connection of this device, and the intents the toolbar menu starts.
 */
public class DeviceInfo {

    /**
     * The first address of the device's interfaces that is not a loopback one: IPv4 when useIPv4,
     * else IPv6 without its scope. Null when there is none.
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Skips loopback addresses and addresses of the other family. The Inet4Address
                    // test must equal useIPv4, so IPv6 addresses are passed over when IPv4 is
                    // wanted, and the reverse.
                    if (address.isLoopbackAddress() || (address instanceof Inet4Address) != useIPv4) {
                        continue;
                    }
                    String ip = address.getHostAddress();
                    // IPv6 text may carry a zone after '%', so "fe80::1%wlan0" is cut to
                    // "fe80::1".
                    int scope = ip.indexOf('%');
                    return scope < 0 ? ip : ip.substring(0, scope);
                }
            }
        } catch (SocketException e) {
            Logger.error("getIpAddress exception", e);
        }
        return null;
    }

    public static String getMacAddress(Context context) {
        return WifiUtils.getConnectionInfo(context).getMacAddress();
    }

    /**
     * The kind of the active network: "WIFI", "MOBILE", "ETHERNET", another type's name, or "NONE".
     */
    public static String getConnectType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "NONE";
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            default:
                return networkInfo.getTypeName();
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * DhcpInfo keeps an address with its first byte lowest.
     */
    public static String intToIp(int ip) {
        // Reads bytes from the lowest up, so 0x0100A8C0 gives 192.168.0.1. The 0xFF masks also
        // drop the sign bits that >> copies in for negative values.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static void openWifiList(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void rateUs(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Checking for a handler first avoids starting an intent that no app can take. Without a
        // store app the user sees a toast instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.show(R.string.google_play_not_found);
        }
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text, context.getPackageName()));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.menu_share_us)));
    }
}

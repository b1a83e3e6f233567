/*
 * Robolectric tests of WiFiInfoActivity and the helpers behind its labels. The main test fakes a
 * connected Wi-Fi network through the connectivity and Wi-Fi shadows, opens the screen the way
 * MainActivity's more card does, and checks every label, the ad card and the home button. The
 * others check that the Wi-Fi card hides when no network is set, the frequency-to-channel mapping
 * of ChannelUtils, and the broadcast address from AddressUtils. Before each test,
 * Host.startLookupServer runs, and the host label is later awaited to read 127.0.0.1.
 */
package com.sylenix.address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.sylenix.address.Host;
import com.sylenix.address.common.utils.AddressUtils;
import com.sylenix.address.common.utils.ChannelUtils;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class WiFiInfoActivityTest {

    /**
     * JUnit makes a new instance for each test, so these are taken from that test's application.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

    @Before
    public void startLookupServer() throws Exception {
        Host.startLookupServer();
    }

    /** An address as DhcpInfo keeps it, first byte lowest. */
    private static int ip(int a, int b, int c, int d) {
        // Example: ip(255, 255, 255, 0) is 0x00FFFFFF. With a last byte of 128 or more the int is
        // negative but keeps the same bits.
        return a | b << 8 | c << 16 | d << 24;
    }

    /**
     * Only the address and mask vary between tests. The gateway and both DNS servers are fixed,
     * and the label assertions expect exactly these values.
     */
    private void setDhcp(int ipAddress, int netmask) {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = ipAddress;
        dhcp.netmask = netmask;
        dhcp.gateway = ip(192, 168, 1, 1);
        dhcp.dns1 = ip(8, 8, 8, 8);
        dhcp.dns2 = ip(1, 1, 1, 1);
        shadowOf(wifiManager).setDhcpInfo(dhcp);
    }

    private static String text(WiFiInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void moreCardOpensTheWifiAndDeviceDetailsWithTheAd() throws Exception {
        // Marks the active network as connected Wi-Fi. wifiCardIsHiddenWithoutWifi sets neither
        // this nor DHCP and expects the card gone.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        setDhcp(ip(192, 168, 1, 23), ip(255, 255, 255, 0));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // The access point's BSSID is what the Wi-Fi MAC label must show, while setMacAddress
        // below feeds the device MAC label.
        shadowOf(wifiInfo).setBSSID("12:34:56:78:9a:bc");
        // 2437 MHz is five 5 MHz steps above 2412 MHz (channel 1 in channelsOfBothBands), hence
        // the expected channel 6.
        shadowOf(wifiInfo).setFrequency(2437);
        shadowOf(wifiInfo).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);

        // The intent comes from clicking cv_more on a real MainActivity, so the test also covers
        // that navigation and any extras it carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cv_more).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        WiFiInfoActivity activity = Robolectric.buildActivity(WiFiInfoActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_wifi_info).getVisibility());
        assertEquals("Gateway: 192.168.1.1", text(activity, R.id.tv_wifi_gateway));
        assertEquals("Subnet mask: 255.255.255.0", text(activity, R.id.tv_wifi_netmask));
        assertEquals("DNS1 : 8.8.8.8", text(activity, R.id.tv_wifi_dns1));
        assertEquals("DNS2 : 1.1.1.1", text(activity, R.id.tv_wifi_dns2));
        assertEquals("MAC address: 12:34:56:78:9a:bc", text(activity, R.id.tv_wifi_mac));
        assertEquals("Frequency: 2437 MHz", text(activity, R.id.tv_wifi_frequency));
        assertEquals("Channel: 6", text(activity, R.id.tv_wifi_channel));
        assertEquals("Broadcast address: 192.168.1.255", text(activity, R.id.tv_wifi_broadcast_address));
        // Only the prefix is checked, as the device address is not set by this test.
        assertTrue(text(activity, R.id.tv_device_ip).startsWith("IP address: "));
        assertEquals("MAC address: aa:bb:cc:dd:ee:ff", text(activity, R.id.tv_device_mac));
        assertEquals("Model: " + Build.MODEL, text(activity, R.id.tv_model));
        assertEquals("OS version: " + Build.VERSION.RELEASE, text(activity, R.id.tv_os_version));
        assertEquals("CPU: " + Build.CPU_ABI, text(activity, R.id.tv_cpu));
        // The host label fills in later, so the test waits until it shows the loopback address the
        // lookup saw.
        Host.await(() -> text(activity, R.id.tv_net_ip).equals("Host: 127.0.0.1"));

        // The ad view reports onAdLoaded as soon as it is loaded, so the ad card is already
        // visible. The view is asserted to be 320 by 300.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_ad_container).getVisibility());
        FrameLayout adContainer = activity.findViewById(R.id.fl_ad_container);
        assertEquals(1, adContainer.getChildCount());
        NativeExpressAdView adView = (NativeExpressAdView) adContainer.getChildAt(0);
        assertEquals(320, adView.getAdSize().getWidth());
        assertEquals(300, adView.getAdSize().getHeight());

        // True means the activity handled the home item, and handling it must finish the screen.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wifiCardIsHiddenWithoutWifi() {
        // Built with no intent and with no network info or DHCP set.
        WiFiInfoActivity activity = Robolectric.buildActivity(WiFiInfoActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.cv_wifi_info).getVisibility());
    }

    @Test
    public void channelsOfBothBands() {
        // 2484 MHz is the one 2.4 GHz channel off the 5 MHz grid, so it checks a case apart from 1
        // to 13.
        assertEquals(1, ChannelUtils.getChannel(2412));
        assertEquals(13, ChannelUtils.getChannel(2472));
        assertEquals(14, ChannelUtils.getChannel(2484));
        // For 5 GHz, 5180 MHz is 36 steps of 5 MHz above 5000 MHz, and 5825 MHz is 165.
        assertEquals(36, ChannelUtils.getChannel(5180));
        assertEquals(165, ChannelUtils.getChannel(5825));
        // A negative frequency and one in neither band both give -1.
        assertEquals(-1, ChannelUtils.getChannel(-1));
        assertEquals(-1, ChannelUtils.getChannel(3000));
    }

    @Test
    public void broadcastAddressSetsTheHostBitsAndNeedsDhcp() throws Exception {
        // With no DHCP info set the call must throw IOException. If it returns, the AssertionError
        // is thrown, and the catch does not take it because it is not an IOException.
        try {
            AddressUtils.getBroadcastAddress(context);
            throw new AssertionError("no IOException without DHCP info");
        } catch (IOException expected) {
        }
        setDhcp(ip(10, 0, 3, 5), ip(255, 255, 0, 0));
        assertEquals("10.0.255.255", AddressUtils.getBroadcastAddress(context).getHostAddress());
    }
}

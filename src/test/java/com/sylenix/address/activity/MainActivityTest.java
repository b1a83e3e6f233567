/*
 * Robolectric tests of the main screen against the local IP lookup server. They cover the address
 * fields and loading dialog, refresh after a failed lookup, the copy buttons, the traffic chart,
 * speed formatting, the toolbar menu, and the rate dialog shown on back. Most tests open the
 * screen through open(), which waits until the loading dialog closes and the external IP is shown.
 * Store availability is faked by registering a resolve info with the package manager, and
 * "user_times" in PrefsStore counts how often the rate dialog was declined.
 */
package com.sylenix.address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.sylenix.address.Host;
import com.sylenix.address.common.util.PrefsStore;
import com.sylenix.address.databinding.ActivityMainBinding;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE_URI =
            "market://details?id=com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip";

    /**
     * Runs before every test and reuses the running server if there is one.
     */
    @Before
    public void startLookupServer() throws Exception {
        Host.startLookupServer();
    }

    /** Opens the main screen and waits for the external IP look-up to answer. */
    private static MainActivity open() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitExternalIp(activity);
        return activity;
    }

    private static String awaitExternalIp(Activity activity) throws Exception {
        // Returns null while the latest dialog, the loading one, still shows, so Host.await keeps
        // waiting. Once it closes it returns the field's text, even "N/A".
        return Host.await(() -> ShadowDialog.getLatestDialog().isShowing() ? null : text(activity, R.id.tv_external_ip));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Registers a resolving activity for the intent, so resolveActivity finds a store and rateUs
     * starts the intent instead of showing the toast.
     */
    private static void installStore(Intent intent) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, store);
    }

    @Test
    public void showsTheAddressesWithTheLoadingDialogUntilTheReply() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        // Collects the host machine's own non-loopback IPv4 addresses, because getIpAddress reads
        // the JVM's real network interfaces. The internal IP must be one of them, or "N/A" when
        // there are none.
        List<String> hostIpv4 = new ArrayList<>();
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    hostIpv4.add(address.getHostAddress());
                }
            }
        }

        // Only create() runs here, so the loading dialog can be checked before the lookup reply
        // can arrive.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        MainActivity activity = controller.start().resume().visible().get();

        // The lookup server answers with the loopback address, which is shown as the external IP,
        // and the dialog must close with it.
        assertEquals("127.0.0.1", awaitExternalIp(activity));
        assertFalse(loading.isShowing());
        String internalIp = text(activity, R.id.tv_internal_ip);
        assertTrue(internalIp, hostIpv4.isEmpty() ? internalIp.equals("N/A") : hostIpv4.contains(internalIp));
        assertFalse(text(activity, R.id.tv_ipv6).isEmpty());
        assertEquals("aa:bb:cc:dd:ee:ff", text(activity, R.id.tv_mac));
        // Robolectric's default active network is mobile, so getConnectType gives "MOBILE".
        assertEquals("MOBILE", text(activity, R.id.tv_type));
    }

    @Test
    public void refreshSendsANewRequestAndShowsNaWhenItFails() throws Exception {
        MainActivity activity = open();
        Dialog firstLoading = ShadowDialog.getLatestDialog();
        // With the server stopped the request fails, IpRequest passes null, and the screen shows
        // "N/A".
        Host.stopLookupServer();
        try {
            activity.onRefreshClick(null);
            // A refresh opens a new loading dialog rather than reusing the first.
            assertNotSame(firstLoading, ShadowDialog.getLatestDialog());
            assertEquals("N/A", awaitExternalIp(activity));
        } finally {
            // Restarts on the same port even when the assertions fail, so later tests still reach
            // the server.
            Host.startLookupServer();
        }
        activity.onRefreshClick(null);
        assertEquals("127.0.0.1", awaitExternalIp(activity));
    }

    @Test
    public void copyControlsPutTheirFieldOnTheClipboard() throws Exception {
        MainActivity activity = open();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        int[][] controls = {{R.id.im_external_ip_cp, R.id.tv_external_ip}, {R.id.im_internal_ip_cp, R.id.tv_internal_ip},
                {R.id.im_ipv6_cp, R.id.tv_ipv6}, {R.id.im_mac_cp, R.id.tv_mac}};
        // Each field first gets its own distinct text, so a match on the clipboard proves the icon
        // copies its own field; a toast confirms each copy.
        for (int[] control : controls) {
            ((TextView) activity.findViewById(control[1])).setText("field " + control[1]);
            assertTrue(activity.findViewById(control[0]).performClick());
            assertEquals("field " + control[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void chartScrollsWithEachSampleWhileStarted() throws Exception {
        // The counters start at fixed totals. The first sample after them is 0 b/s, since no bytes
        // pass between reads.
        ShadowTrafficStats.setTotalRxBytes(1000000);
        ShadowTrafficStats.setTotalTxBytes(2000000);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LineChart chart = activity.findViewById(R.id.traffic_chart);
        LineDataSet download = chart.getData().getDataSetByIndex(0);
        LineDataSet upload = chart.getData().getDataSetByIndex(1);
        // The chart starts full with 60 points, so the window has a fixed width from the start.
        assertEquals(60, download.getValues().size());
        Host.await(() -> download.getLabel().equals("Download:0 b/s"));

        // Adds 1536 received bytes (1.5 KiB) and 3 MiB sent. The label patterns and the 160
        // tolerance allow a little drift around the exact 1.5 and 3.
        ShadowTrafficStats.setTotalRxBytes(1000000 + 1536);
        ShadowTrafficStats.setTotalTxBytes(2000000 + 3 * 1024 * 1024);
        Host.await(() -> !download.getLabel().equals("Download:0 b/s"));
        assertTrue(download.getLabel(), download.getLabel().matches("Download:1.[4-6] Kb/s"));
        assertTrue(upload.getLabel(), upload.getLabel().matches("Upload:(2.9|3|3.1) Mb/s"));
        // Still 60 points each: adding the newest point drops the oldest, and both series share
        // the x of the newest sample.
        assertEquals(60, download.getValues().size());
        assertEquals(60, upload.getValues().size());
        Entry newest = download.getValues().get(59);
        assertEquals(1536, newest.getY(), 160);
        assertTrue(newest.getX() > 60);
        assertEquals(newest.getX(), upload.getValues().get(59).getX(), 0);
        // The point before the newest is still the 0 b/s sample, so the 1536 bytes landed in a
        // single sample.
        assertEquals(0, download.getValues().get(58).getY(), 0);

        // Once paused and stopped, sampling must halt: after a wait and a looper run, the newest x
        // is unchanged.
        controller.pause().stop();
        Host.await(() -> true);
        float lastX = download.getValues().get(59).getX();
        Thread.sleep(1500);
        Host.await(() -> true);
        assertEquals(lastX, download.getValues().get(59).getX(), 0);
    }

    @Test
    public void formatSpeedStepsBy1024() throws Exception {
        // The activity is only built, not created, and formatSpeed still works on it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // Below 1024 the value stays in bytes with digit grouping, as "1,023". 1500 / 1024 = 1.46
        // shows as "1.5" with one decimal, and 1572864 = 1.5 * 1048576 gives "1.5 Mb/s".
        assertEquals("500 b/s", activity.formatSpeed(500));
        assertEquals("1,023 b/s", activity.formatSpeed(1023));
        assertEquals("1 Kb/s", activity.formatSpeed(1024));
        assertEquals("1.5 Kb/s", activity.formatSpeed(1500));
        assertEquals("1 Mb/s", activity.formatSpeed(1024 * 1024));
        assertEquals("1.5 Mb/s", activity.formatSpeed(1572864));
    }

    @Test
    public void toolbarMenuStartsItsIntents() throws Exception {
        MainActivity activity = open();
        // The binding is read back from the content view's first child, to reach the toolbar in
        // the included title layout.
        ActivityMainBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Menu menu = binding.includedTitle.toolbar.getMenu();

        assertTrue(menu.performIdentifierAction(R.id.menu_wifi_list, 0));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Rate us needs a store that resolves its intent; otherwise it only shows a toast.
        installStore(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URI)));
        assertTrue(menu.performIdentifierAction(R.id.menu_rate_us, 0));
        assertEquals(STORE_URI, shadowOf(activity).getNextStartedActivity().getDataString());

        assertTrue(menu.performIdentifierAction(R.id.menu_share_us, 0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser whose wrapped send intent carries text ending in the
        // package id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
    }

    /**
     * Presses back and checks that it opened a new, showing dialog without finishing the activity.
     */
    private static Dialog backOpensRateDialog(MainActivity activity) {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        return dialog;
    }

    @Test
    public void backShowsTheRateDialogAtMostTwice() throws Exception {
        // Each round opens a fresh screen and declines with tv_no. The activity then finishes,
        // with "user_times" raised by one, to 1 and then 2.
        for (int shown = 1; shown <= 2; shown++) {
            MainActivity activity = open();
            Dialog dialog = backOpensRateDialog(activity);
            dialog.findViewById(R.id.tv_no).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(activity.isFinishing());
            assertEquals(shown, PrefsStore.getInt("user_times", 0));
        }
        // On the third screen, back shows no new dialog and just finishes, because the count has
        // reached 2.
        MainActivity activity = open();
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveStarsWithoutAStoreToastsAndNeverAsksAgain() throws Exception {
        MainActivity activity = open();
        Dialog dialog = backOpensRateDialog(activity);
        TextView sure = dialog.findViewById(R.id.tv_sure);
        assertTrue(sure.getText().toString().contains("5"));
        sure.performClick();
        // With no store registered, rateUs shows a toast and starts nothing.
        assertEquals(activity.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Rating sets "user_times" to 100, past the two declines allowed, so the dialog never
        // returns.
        assertEquals(100, PrefsStore.getInt("user_times", 0));

        MainActivity again = open();
        Dialog before = ShadowDialog.getLatestDialog();
        again.onBackPressed();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fiveStarsOpensThePlayStorePage() throws Exception {
        // The store intent is registered with the store's package set, matching the intent the
        // rate dialog starts.
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URI)).setPackage("com.android.vending");
        installStore(storeIntent);
        MainActivity activity = open();
        backOpensRateDialog(activity).findViewById(R.id.tv_sure).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent names the store package and the app's store page.
        assertEquals("com.android.vending", started.getPackage());
        assertEquals(STORE_URI, started.getDataString());
    }
}

/*
 * Main screen showing the device's addresses and a live traffic chart. loadData registers this
 * activity as the InfoListener of a WifiSignalMonitor, builds a 60-point chart and fills the
 * address rows; onStart and onStop start and stop the monitor. Each onInfoChanged stores the
 * latest IpInfo and posts one shared TrafficUpdater, which slides the chart window by one point.
 * The back button first offers a rating dialog whose outcome is counted in the "user_times"
 * preference, and the copy, refresh and more handlers act on views from the binding.
 */
package com.sylenix.address.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sylenix.address.activity.base.BaseActivity;
import com.sylenix.address.activity.listener.InfoListener;
import com.sylenix.address.common.network.IpService;
import com.sylenix.address.common.network.retrofit.request.IpRequest;
import com.sylenix.address.common.network.retrofit.request.StringCallback;
import com.sylenix.address.common.util.DeviceInfo;
import com.sylenix.address.common.util.Logger;
import com.sylenix.address.common.util.MainThreadPoster;
import com.sylenix.address.common.util.PrefsStore;
import com.sylenix.address.common.util.ToastUtil;
import com.sylenix.address.data.bean.IpInfo;
import com.sylenix.address.databinding.ActivityMainBinding;
import com.sylenix.address.monitor.WifiSignalMonitor;
import com.sylenix.address.monitor.api.SignalMonitor;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements InfoListener {

    /**
     * Latest info from the monitor, written in onInfoChanged and read by TrafficUpdater when it
     * runs, so a run charts the newest value rather than the one current when it was posted.
     */
    private IpInfo ipInfo;
    /**
     * Created on the first onInfoChanged and then reused, so every update posts the same Runnable
     * instance.
     */
    private TrafficUpdater trafficTask;
    private SignalMonitor trafficMonitor;
    private LineDataSet downloadSet;
    private LineDataSet uploadSet;
    private LineData chartData;
    /**
     * Backing lists for the two data sets: initChart fills each with 60 entries, and each update
     * removes one entry before adding one, so the count stays at 60.
     */
    private List<Entry> downloadEntries = new ArrayList<>();
    private List<Entry> uploadEntries = new ArrayList<>();
    /**
     * Next x value for the chart. initChart leaves it at 60 and updateTrafficChart pre-increments
     * it, so the first update plots at x = 61 while x = 0 drops off the left end.
     */
    private int chartIndex = 0;

    @Override
    protected Toolbar getToolbar() {
        return binding.includedTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The monitor must exist before onStart calls start on it; this activity is its
        // InfoListener, whose callback here is onInfoChanged.
        trafficMonitor = new WifiSignalMonitor(this);
        trafficMonitor.setListener(this);
        // The data sets built here must exist before the first updateTrafficChart call; otherwise
        // that update throws and is only logged.
        initChart();
        loadAddresses();
    }

    /**
     * Fills the five address rows. The external IP is requested asynchronously and the loading
     * indicator is hidden in its callback; the internal IPv4, IPv6, MAC and connection type are
     * read synchronously right after the request is issued, without waiting for it.
     */
    private void loadAddresses() {

        showLoading();
        IpService.getInstance().fetchIp(new IpRequest(new StringCallback<String>() {

            @Override
            public void onResult(String ip) {
                hideLoading();
                // isEmpty covers both null and "", so a failed lookup shows N/A, and that text is
                // what the copy handler would then copy.
                if (TextUtils.isEmpty(ip)) {
                    binding.tvExternalIp.setText("N/A");
                } else {
                    binding.tvExternalIp.setText(ip);
                }
            }
        }));

        // getIpAddress(true) feeds the internal IP row and getIpAddress(false) the IPv6 row; a
        // blank result in either case becomes N/A.
        String internalIp = DeviceInfo.getIpAddress(true);
        if (TextUtils.isEmpty(internalIp)) {
            binding.tvInternalIp.setText("N/A");
        } else {
            binding.tvInternalIp.setText(internalIp);
        }

        String ipv6 = DeviceInfo.getIpAddress(false);
        if (TextUtils.isEmpty(ipv6)) {
            binding.tvIpv6.setText("N/A");
        } else {
            binding.tvIpv6.setText(ipv6);
        }

        // MAC and connection type are shown as returned, with no N/A fallback.
        binding.tvMac.setText(DeviceInfo.getMacAddress(this));
        binding.tvType.setText(DeviceInfo.getConnectType(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    /**
     * Handles the three toolbar items from toolbar_menu and returns true for them; any other id is
     * passed to the base class.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_wifi_list: {
                DeviceInfo.openWifiList(this);
                return true;
            }

            case R.id.menu_rate_us: {
                DeviceInfo.rateUs(this);
                return true;
            }
            case R.id.menu_share_us: {
                DeviceInfo.shareApp(this);
                return true;
            }
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // start and stop are paired across onStart and onStop, so the monitor is started again
        // each time the activity comes back to the foreground.
        trafficMonitor.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        trafficMonitor.stop();
    }

    /**
     * Prepares the traffic chart: touch and logging off, no description, 60 zero-valued points per
     * series at x 0 to 59, and two cubic-bezier line sets (download in colorPrimary, upload in
     * origin) that share one LineData.
     */
    private void initChart() {

        binding.trafficChart.setTouchEnabled(false);
        binding.trafficChart.getXAxis().a(false);
        binding.trafficChart.getAxisLeft().a(false);
        binding.trafficChart.getAxisRight().a(false);

        binding.trafficChart.setLogEnabled(false);
        binding.trafficChart.setDescription(null);
        binding.trafficChart.getAxisLeft().a(0f);
        chartIndex = 0;
        // Seeds both series with 60 points at y = 0 so the chart is full width from the start;
        // chartIndex ends at 60.
        while (chartIndex < 60) {
            downloadEntries.add(new Entry(chartIndex, 0));
            uploadEntries.add(new Entry(chartIndex, 0));
            chartIndex++;
        }
        downloadSet = new LineDataSet(downloadEntries, getString(R.string.wifi_download_speed));
        uploadSet = new LineDataSet(uploadEntries, getString(R.string.wifi_upload_speed));
        downloadSet.a(false);
        downloadSet.b(false);
        downloadSet.b(ContextCompat.getColor(this, R.color.colorPrimary));
        downloadSet.c(ContextCompat.getColor(this, R.color.black));
        downloadSet.c(true);
        downloadSet.g(ContextCompat.getColor(this, R.color.colorPrimary));

        uploadSet.a(false);
        uploadSet.b(false);
        uploadSet.b(ContextCompat.getColor(this, R.color.origin));
        uploadSet.c(ContextCompat.getColor(this, R.color.black));
        uploadSet.c(true);
        uploadSet.g(ContextCompat.getColor(this, R.color.origin));

        downloadSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        uploadSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        // Both sets share one LineData, so the single notifyDataChanged in updateTrafficChart
        // refreshes them together.
        chartData = new LineData(downloadSet, uploadSet);
        binding.trafficChart.setData(chartData);
        binding.trafficChart.getLegend().c();
        binding.trafficChart.getLegend().d(12f);
        binding.trafficChart.getLegend().a(DeviceInfo.dpToPx(this, 15));
        // the legend is centered horizontally
        binding.trafficChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        binding.trafficChart.invalidate();
    }

    /**
     * Slides both series one step: the oldest point is dropped and a new one is added at the next
     * x. Download takes ++chartIndex and upload reuses that same x, so the two series stay
     * aligned. Each label carries the current speed, e.g. a download of 1536 gives the download
     * string, a colon and "1.5 Kb/s". Any exception is logged and not rethrown.
     */
    private void updateTrafficChart(double download, double upload) {

        try {
            downloadSet.removeFirst();
            downloadSet.addEntry(new Entry(++chartIndex, (float) download));
            downloadSet.setLabel(getString(R.string.wifi_download_speed) + ":" + formatSpeed(download));

            uploadSet.removeFirst();
            uploadSet.addEntry(new Entry(chartIndex, (float) upload));
            uploadSet.setLabel(getString(R.string.wifi_upload_speed) + ":" + formatSpeed(upload));

            // The data and the chart recompute their state from the changed entries before
            // invalidate redraws.
            chartData.notifyDataChanged();
            binding.trafficChart.notifyDataSetChanged();
            binding.trafficChart.invalidate();
        } catch (Exception e) {
            Logger.error("upDateTrafficChart exception", e);
        }

    }

    /**
     * Turns a speed into text with at most one decimal, using US formatting so the decimal
     * separator is '.' and thousands get commas. The thresholds are powers of 1024: 1000 gives
     * "1,000 b/s", 1536 gives "1.5 Kb/s", 2621440 gives "2.5 Mb/s".
     */
    public String formatSpeed(double speed) {
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        numberInstance.setMaximumFractionDigits(1);
        // Returned unchanged only if formatting throws.
        String resultSpeed = "0 b/s";
        try {
            if (speed >= 1024 * 1024) {
                resultSpeed = numberInstance.format(speed / 1024.0 / 1024.0) + " Mb/s";
            } else if (speed >= 1024) {
                resultSpeed = numberInstance.format(speed / 1024.0) + " Kb/s";
            } else {
                resultSpeed = numberInstance.format(speed) + " b/s";
            }
        } catch (Exception e) {
            Logger.error("WiFiInfoFragment formatSpeed exception", e);
        }
        return resultSpeed;
    }

    /**
     * Called by the monitor. It only records the value and posts work, leaving every chart change
     * to TrafficUpdater.
     */
    @Override
    public void onInfoChanged(IpInfo ipInfo) {
        this.ipInfo = ipInfo;
        if (trafficTask == null) {
            trafficTask = new TrafficUpdater();
        }
        MainThreadPoster.post(trafficTask);
    }

    /**
     * Reused Runnable that reads the outer ipInfo at run time and does nothing when the monitor
     * has reported null.
     */
    class TrafficUpdater implements Runnable {

        @Override
        public void run() {

            if (ipInfo != null) {
                updateTrafficChart(ipInfo.downloadSpeed, ipInfo.uploadSpeed);
            }
        }

    }

    /**
     * Back first tries the rating dialog; the default back handling runs only when showRateDialog
     * returns false.
     */
    @Override
    public void onBackPressed() {
        if (!showRateDialog()) {
            super.onBackPressed();
        }
    }

    /**
     * Decides from the "user_times" count whether to show the dialog: 100, 2 or anything from 103
     * up means no dialog. Tracing from 0: back shows the dialog and "no thanks" stores 1 and
     * finishes; the next time, back shows it again and "no thanks" stores 2, and after that back
     * exits directly. "Sure" stores 100, which stops the dialog from then on. Returns true when
     * the dialog was shown, which consumes the back press.
     */
    private boolean showRateDialog() {
        final int userTimes = PrefsStore.getInt("user_times", 0);
        if (userTimes == 100 || userTimes == 2 || userTimes >= 103) {
            return false;
        }
        PrefsStore.putInt("user_times", userTimes);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.lv_rate_us_guide, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        final TextView tv_no_button = view.findViewById(R.id.tv_no);
        final TextView tv_sure_button = view.findViewById(R.id.tv_sure);
        // Colours the first "5" in the ok_sure text.
        tv_sure_button.setText(highlightText(getString(R.string.ok_sure), "5", R.color.contact_edit_finish));
        tv_no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MainActivity.this, "rate_no_thanks");
                // Counts one refusal, then closes the activity as the back press would have done.
                PrefsStore.putInt("user_times", userTimes + 1);
                dialog.dismiss();
                finish();
            }
        });
        tv_sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before anything else, so the dialog stops appearing even when no app can
                // handle the intent.
                PrefsStore.putInt("user_times", 100);
                MobclickAgent.onEvent(MainActivity.this, "rate_sure");
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Limits the view intent to the com.android.vending package with this app's
                // market: details URI; resolveActivity checks that something can open it before
                // startActivity is called.
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse("market://details?id=com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip"));
                // Any exception from resolving or starting the intent is swallowed, leaving the
                // dialog dismissed with no message.
                try {
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // The hint toast is scheduled 3000 ms later through the button's view, so
                        // it appears after startActivity has been called.
                        tv_sure_button.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(R.string.scrolling_up_to_rating);
                            }
                        }, 3000);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(R.string.google_play_not_found);
                    }
                } catch (Exception e) {
                }
            }
        });
        return true;
    }

    /**
     * Returns msg with a foreground colour span over the first occurrence of searchedText; later
     * matches stay plain and a missing match returns msg uncoloured. For "abc5" and "5" the span
     * covers 3 to 4. EXCLUSIVE_INCLUSIVE means text inserted at the span's end would also take the
     * colour.
     */
    @NonNull
    private SpannableString highlightText(String msg, String searchedText, int colorRes) {
        // la couleur du texte
        SpannableString spannableString = new SpannableString(msg);
        int startIndexToBeColored = msg.indexOf(searchedText);
        if (-1 != startIndexToBeColored) {
            int endIndexToBeColored = startIndexToBeColored + searchedText.length();
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(colorRes)), startIndexToBeColored,
                    endIndexToBeColored, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Copies whatever the row shows at that moment, N/A included, under the clip label "text",
     * then confirms with a toast.
     */
    private void copyToClipboard(String content) {
        final ClipboardManager cmb = (ClipboardManager) getSystemService(
                Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", content));
        ToastUtil.show(R.string.copied_to_clipboard);
    }

    /**
     * These public handlers take a View so they can serve as click handlers; each one copies the
     * current text of its row.
     */
    public void onExternalIpCopyClick(View view) {
        copyToClipboard(binding.tvExternalIp.getText().toString());
    }

    public void onInternalIpCopyClick(View view) {
        copyToClipboard(binding.tvInternalIp.getText().toString());
    }

    public void onIpv6CopyClick(View view) {
        copyToClipboard(binding.tvIpv6.getText().toString());
    }

    public void onMACCopyClick(View view) {
        copyToClipboard(binding.tvMac.getText().toString());
    }

    /**
     * Re-runs the whole address load, including a new external IP request and the loading
     * indicator.
     */
    public void onRefreshClick(View view) {
        loadAddresses();
    }

    public void onMoreClick(View view) {
        Intent intent = new Intent(this, WiFiInfoActivity.class);
        startActivity(intent);
    }

    @Override
    protected void bindListeners() {
    }
}

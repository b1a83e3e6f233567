/*
 * Shows a Wi-Fi details screen: the DHCP gateway, netmask and DNS servers, the access point's
 * BSSID, frequency and channel, the device IP and MAC, the broadcast address, and build model, OS
 * release and CPU ABI, plus the public address fetched over the network. BaseActivity.onCreate
 * calls loadData once, which fills the local fields at once and starts the asynchronous public-IP
 * request that later writes tvNetIp. onResume runs on every return to the screen; each time it
 * shows or hides the Wi-Fi card by connection state and requests an ad into flAdContainer.
 */
package com.sylenix.address.activity;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.sylenix.address.activity.base.BaseActivity;
import com.sylenix.address.common.util.AdLoader;
import com.sylenix.address.common.util.DeviceInfo;
import com.sylenix.address.common.utils.AddressUtils;
import com.sylenix.address.common.utils.ChannelUtils;
import com.sylenix.address.common.utils.WifiUtils;
import com.sylenix.address.common.network.IpService;
import com.sylenix.address.common.network.retrofit.request.IpRequest;
import com.sylenix.address.common.network.retrofit.request.StringCallback;
import com.sylenix.address.databinding.WiFiInfoBinding;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.AdSlotListener;

import java.io.IOException;

public class WiFiInfoActivity extends BaseActivity<WiFiInfoBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_info;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected Toolbar getToolbar() {
        return binding.includedTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // Runs after the base class has set binding, so the views exist. fillDetails fills the
        // Wi-Fi, DHCP and device fields.
        fillDetails();

        // IpRequest is the Subscriber handed to fetchIp, and RetrofitHelper delivers its results
        // on the Android main thread, so writing to binding here is allowed; a null or empty body
        // shows "N/A" after the host label.
        IpService.getInstance().fetchIp(new IpRequest(new StringCallback<String>() {
            @Override
            public void onResult(String result) {
                if (TextUtils.isEmpty(result)) {
                    binding.tvNetIp.setText(getString(R.string.host) + ": N/A");
                } else {
                    binding.tvNetIp.setText(getString(R.string.host) + ": " + result);
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Visibility is recomputed on each resume so the card follows a Wi-Fi connection that
        // dropped or came back while the screen was away, but the fields inside it are only filled
        // once, by loadData.
        if (WifiUtils.isWifiConnected(this)) {
            binding.cvWifiInfo.setVisibility(View.VISIBLE);
        } else {
            binding.cvWifiInfo.setVisibility(View.GONE);
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        // A fresh ad request is made on every resume; the ad card only becomes visible once
        // onLoaded fires, and a failure leaves it as it was.
        AdLoader.getInstance().loadAd(this, binding.flAdContainer, "device_detail_page",
                WiFiADModel.AD_MODEL_LIGHT_MIDDLE, false, new AdSlotListener() {
                    @Override
                    public void onLoaded() {
                        binding.cvAdContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void c() {

                    }
                });
    }

    private void fillDetails() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(
                android.content.Context.WIFI_SERVICE);

        // DhcpInfo holds each IPv4 address as an int, which DeviceInfo.intToIp turns into text;
        // when no DhcpInfo is returned the four DHCP views keep their layout text.
        DhcpInfo info = wifiManager.getDhcpInfo();
        if (info != null) {
            String address = DeviceInfo.intToIp(info.gateway);
            String netmask = DeviceInfo.intToIp(info.netmask);
            String dns1 = DeviceInfo.intToIp(info.dns1);
            String dns2 = DeviceInfo.intToIp(info.dns2);

            binding.tvWifiDns1.setText(getString(R.string.dns) + "1 : " + dns1);
            binding.tvWifiDns2.setText(getString(R.string.dns) + "2 : " + dns2);
            binding.tvWifiGateway.setText(getString(R.string.gate_way) + ": " + address);
            binding.tvWifiNetmask.setText(getString(R.string.subnet_mask) + ": " + netmask);
        }

        // Without connection info the BSSID, frequency, channel, device IP and device MAC views
        // are all left untouched, even though the device IP lookup does not read connectionInfo.
        WifiInfo connectionInfo = WifiUtils.getConnectionInfo(this);
        if (connectionInfo != null) {
            binding.tvWifiMac.setText(getString(R.string.mac_address) + " " + connectionInfo.getBSSID());
            // WifiInfo.getFrequency exists only from API 21, so older devices skip both the
            // frequency and the channel derived from it by ChannelUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.tvWifiFrequency.setText(getString(R.string.frequency) + ": " + connectionInfo.getFrequency() +
                        " MHz");
                binding.tvWifiChannel.setText(getString(R.string.channel) + ": " +
                        ChannelUtils.getChannel(connectionInfo.getFrequency()));
            }

            String localIp = DeviceInfo.getIpAddress(true);
            // A null or empty local address shows "N/A" rather than an empty value.
            if (TextUtils.isEmpty(localIp)) {
                binding.tvDeviceIp.setText(getString(R.string.ip_address) + " N/A");
            } else {
                binding.tvDeviceIp.setText(getString(R.string.ip_address) + " " + localIp);
            }
            binding.tvDeviceMac.setText(getString(R.string.mac_address) + " " + DeviceInfo.getMacAddress(this));
        }

        // A failure to get the broadcast address is only logged; that view keeps its layout text
        // while the build fields below are still filled.
        try {
            binding.tvWifiBroadcastAddress.setText(getString(R.string.broadcast_address) + ": " + AddressUtils
                    .getBroadcastAddress(this).getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Build values are fixed for the device and need no network, so they are filled whatever
        // the Wi-Fi state.
        binding.tvModel.setText(getString(R.string.model) + ": " + Build.MODEL);
        binding.tvOsVersion.setText(getString(R.string.os_version) + ": " + Build.VERSION.RELEASE);
        binding.tvCpu.setText(getString(R.string.cpu) + ": " + Build.CPU_ABI);
    }
}

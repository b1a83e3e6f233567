/*
 * Binds the Wi-Fi information layout to typed fields. Slot 0 is the root LinearLayout, slot 1 the
 * included view_title binding, and slots 2 to 18 come from the id map, covering the network and
 * device text rows plus the ad container card and frame. The constructor has mapBindings fill a
 * 19-element array and casts each slot. With no variables or observed fields, the dirty flags
 * track only this binding's pass and, through invalidateAll and hasPendingBindings, the included
 * title's.
 */
package com.sylenix.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

public class WiFiInfoBinding extends ViewDataBinding {

    /**
     * 19 is one past the highest slot, 18; adding a view means raising this count and the matching
     * mapBindings argument, and adding a cast.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray sViewIdsMap;

    static {
        // The view in slot 0 holds a single view_title include, bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewIdsMap = new SparseIntArray();
        // These slot numbers must agree with the casts in the constructor: tv_cpu maps to 18 and
        // tvCpu reads bindings[18]. If they drift apart, a field receives the wrong view or the
        // cast throws.
        sViewIdsMap.put(R.id.cv_wifi_info, 2);
        sViewIdsMap.put(R.id.tv_net_ip, 3);
        sViewIdsMap.put(R.id.tv_wifi_gateway, 4);
        sViewIdsMap.put(R.id.tv_wifi_netmask, 5);
        sViewIdsMap.put(R.id.tv_wifi_mac, 6);
        sViewIdsMap.put(R.id.tv_wifi_dns1, 7);
        sViewIdsMap.put(R.id.tv_wifi_dns2, 8);
        sViewIdsMap.put(R.id.tv_wifi_broadcast_address, 9);
        sViewIdsMap.put(R.id.tv_wifi_frequency, 10);
        sViewIdsMap.put(R.id.tv_wifi_channel, 11);
        sViewIdsMap.put(R.id.cv_ad_container, 12);
        sViewIdsMap.put(R.id.fl_ad_container, 13);
        sViewIdsMap.put(R.id.tv_device_ip, 14);
        sViewIdsMap.put(R.id.tv_device_mac, 15);
        sViewIdsMap.put(R.id.tv_model, 16);
        sViewIdsMap.put(R.id.tv_os_version, 17);
        sViewIdsMap.put(R.id.tv_cpu, 18);
    }

    @NonNull
    public final CardView cvAdContainer;
    @NonNull
    public final CardView cvWifiInfo;
    @NonNull
    public final FrameLayout flAdContainer;
    @Nullable
    public final ViewTitleBinding includedTitle;
    @NonNull
    public final TextView tvCpu;
    @NonNull
    public final TextView tvDeviceIp;
    @NonNull
    public final TextView tvDeviceMac;
    @NonNull
    public final TextView tvModel;
    @NonNull
    public final TextView tvNetIp;
    @NonNull
    public final TextView tvOsVersion;
    @NonNull
    public final TextView tvWifiBroadcastAddress;
    @NonNull
    public final TextView tvWifiChannel;
    @NonNull
    public final TextView tvWifiDns1;
    @NonNull
    public final TextView tvWifiDns2;
    @NonNull
    public final TextView tvWifiFrequency;
    @NonNull
    public final TextView tvWifiGateway;
    @NonNull
    public final TextView tvWifiMac;
    @NonNull
    public final TextView tvWifiNetmask;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Nonzero means bindings are pending. Only executeBindings() sets it back to 0.
     */
    private long mDirtyFlags;

    public WiFiInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, view, 19, sIncludes, sViewIdsMap);
        // initialize fields
        this.cvAdContainer = (CardView) bindings[12];
        this.cvWifiInfo = (CardView) bindings[2];
        this.flAdContainer = (FrameLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assigned before the closing invalidateAll, which calls into the title binding.
        this.includedTitle = (ViewTitleBinding) bindings[1];
        setContainedBinding(includedTitle);
        this.tvCpu = (TextView) bindings[18];
        this.tvDeviceIp = (TextView) bindings[14];
        this.tvDeviceMac = (TextView) bindings[15];
        this.tvModel = (TextView) bindings[16];
        this.tvNetIp = (TextView) bindings[3];
        this.tvOsVersion = (TextView) bindings[17];
        this.tvWifiBroadcastAddress = (TextView) bindings[9];
        this.tvWifiChannel = (TextView) bindings[11];
        this.tvWifiDns1 = (TextView) bindings[7];
        this.tvWifiDns2 = (TextView) bindings[8];
        this.tvWifiFrequency = (TextView) bindings[10];
        this.tvWifiGateway = (TextView) bindings[4];
        this.tvWifiMac = (TextView) bindings[6];
        this.tvWifiNetmask = (TextView) bindings[5];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the constructor's -1 with 0x2. Either value keeps hasPendingBindings() true.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the title as well makes hasPendingBindings() report pending work until both bindings have
        // run.
        includedTitle.invalidateAll();
        requestRebind();
    }

    // true while this binding or the included title still has pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // clears the dirty flags and runs the included title's bindings
    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means an invalidateAll that lands after the swap
        // marks this binding dirty again and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitle);
    }
}

/*
 * Binds the main screen layout to typed fields. The static tables give each view a slot: slot 0 is
 * the root LinearLayout, slot 1 holds the included view_title binding, and slots 2 to 21 come from
 * the id map. The constructor has mapBindings fill a 22-element array and casts each slot to its
 * field. There are no layout variables or observed fields, so the dirty flags track only this
 * binding's own pass plus the included title's.
 */
package com.sylenix.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

public class ActivityMainBinding extends ViewDataBinding {

    /**
     * 22 must exceed the highest slot used, 21; an extra view needs a new slot, a larger count
     * here and in the mapBindings call, and a matching cast in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        // Declares that the view in slot 0 contains one view_title include whose binding goes into
        // slot 1.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewIdsMap = new SparseIntArray();
        // Each view id is paired with the array slot the constructor reads; for example
        // traffic_chart maps to 5, and trafficChart is cast from bindings[5]. If this table and
        // the casts disagree, a field gets the wrong view or the cast throws ClassCastException.
        viewIdsMap.put(R.id.tv_wifi_name, 2);
        viewIdsMap.put(R.id.cv_traffic, 3);
        viewIdsMap.put(R.id.tv_traffic_speed, 4);
        viewIdsMap.put(R.id.traffic_chart, 5);
        viewIdsMap.put(R.id.cv_speed_test, 6);
        viewIdsMap.put(R.id.cv_external_ip, 7);
        viewIdsMap.put(R.id.tv_external_ip, 8);
        viewIdsMap.put(R.id.im_external_ip_cp, 9);
        viewIdsMap.put(R.id.cv_internal_ip, 10);
        viewIdsMap.put(R.id.tv_internal_ip, 11);
        viewIdsMap.put(R.id.im_internal_ip_cp, 12);
        viewIdsMap.put(R.id.cv_ipv6, 13);
        viewIdsMap.put(R.id.tv_ipv6, 14);
        viewIdsMap.put(R.id.im_ipv6_cp, 15);
        viewIdsMap.put(R.id.cv_mac, 16);
        viewIdsMap.put(R.id.tv_mac, 17);
        viewIdsMap.put(R.id.im_mac_cp, 18);
        viewIdsMap.put(R.id.cv_connect_type, 19);
        viewIdsMap.put(R.id.tv_type, 20);
        viewIdsMap.put(R.id.cv_more, 21);
    }

    @NonNull
    public final CardView cvConnectType;
    @NonNull
    public final CardView cvExternalIp;
    @NonNull
    public final CardView cvInternalIp;
    @NonNull
    public final CardView cvIpv6;
    @NonNull
    public final CardView cvMac;
    @NonNull
    public final CardView cvMore;
    @NonNull
    public final CardView cvSpeedTest;
    @NonNull
    public final CardView cvTraffic;
    @NonNull
    public final ImageView imExternalIpCp;
    @NonNull
    public final ImageView imInternalIpCp;
    @NonNull
    public final ImageView imIpv6Cp;
    @NonNull
    public final ImageView imMacCp;
    /**
     * Binding created for the include in slot 1; MainActivity takes its toolbar from here.
     */
    @Nullable
    public final ViewTitleBinding includedTitle;
    @NonNull
    public final LineChart trafficChart;
    @NonNull
    public final TextView tvExternalIp;
    @NonNull
    public final TextView tvInternalIp;
    @NonNull
    public final TextView tvIpv6;
    @NonNull
    public final TextView tvMac;
    @NonNull
    public final TextView tvTrafficSpeed;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvWifiName;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Nonzero means bindings are pending. hasPendingBindings() reports true until executeBindings() resets it to 0.
     */
    private long mDirtyFlags;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, view, 22, includes, viewIdsMap);
        // initialize fields
        this.cvConnectType = (CardView) bindings[19];
        this.cvExternalIp = (CardView) bindings[7];
        this.cvInternalIp = (CardView) bindings[10];
        this.cvIpv6 = (CardView) bindings[13];
        this.cvMac = (CardView) bindings[16];
        this.cvMore = (CardView) bindings[21];
        this.cvSpeedTest = (CardView) bindings[6];
        this.cvTraffic = (CardView) bindings[3];
        this.imExternalIpCp = (ImageView) bindings[9];
        this.imInternalIpCp = (ImageView) bindings[12];
        this.imIpv6Cp = (ImageView) bindings[15];
        this.imMacCp = (ImageView) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assigned before the invalidateAll at the end of the constructor, which calls into it.
        this.includedTitle = (ViewTitleBinding) bindings[1];
        setContainedBinding(includedTitle);
        this.trafficChart = (LineChart) bindings[5];
        this.tvExternalIp = (TextView) bindings[8];
        this.tvInternalIp = (TextView) bindings[11];
        this.tvIpv6 = (TextView) bindings[14];
        this.tvMac = (TextView) bindings[17];
        this.tvTrafficSpeed = (TextView) bindings[4];
        this.tvType = (TextView) bindings[20];
        this.tvWifiName = (TextView) bindings[2];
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
                // Replaces the constructor's -1 with 0x2. Either value is nonzero, so hasPendingBindings() reports
                // pending work.
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated too, so hasPendingBindings() stays true until the title's own flags are cleared
        // as well.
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
        // The flags are read and cleared together under the lock, so an invalidateAll arriving
        // after the swap marks the binding dirty again for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitle);
    }
}

/*
 * Binds a layout with no variables and no includes. Slot 0 is the root RelativeLayout, and the id
 * map puts lv_container in slot 1 and lv_bottom_content in slot 2 of the 3-element array that
 * mapBindings fills. The dirty flags only track whether its empty binding pass has run.
 */
package com.sylenix.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sylenix.ipaddress.iploaction.myipaddress.showmyip.whatismyip.R;

public class BottomContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIdsMap;

    @NonNull
    public final LinearLayout lvBottomContent;
    @NonNull
    public final RelativeLayout lvContainer;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public BottomContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        mDirtyFlags = -1;
        // 3 must exceed the highest slot, 2; the casts below read slots 1 and 2 exactly as the
        // static id map assigns them.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewIdsMap);
        // initialize fields
        this.lvBottomContent = (LinearLayout) bindings[2];
        this.lvContainer = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // A single flag value is enough since nothing is included. hasPendingBindings() stays true until
                // executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound values
    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a concurrent invalidateAll either lands before
        // and is cleared, or lands after and schedules a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        // With no include table, mapBindings receives null for it. This block sits at the end of
        // the class, but Java runs it during class initialization, before any constructor reads
        // these tables.
        sIncludes = null;
        sViewIdsMap = new SparseIntArray();
        sViewIdsMap.put(R.id.lv_container, 1);
        sViewIdsMap.put(R.id.lv_bottom_content, 2);
    }
}

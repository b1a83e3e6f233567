package com.sylenix.address.databinding;

import android.databinding.f;
import android.databinding.m;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for view_title: a single slot holding the Toolbar, which is also the root. There is no
 * id map and no include.
 */
public class ViewTitleBinding extends m {

    @Nullable
    private static final m.b sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIdsMap = null;

    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags;

    public ViewTitleBinding(@NonNull f bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        // One slot, because the toolbar root is the only bound view.
        Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewIdsMap);
        // initialize fields
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        a(root);
        invalidateAll();
    }

    
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value keeps c() true until b() resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        d();
    }

    // true while bindings are still pending
    @Override
    public boolean c() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound values
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

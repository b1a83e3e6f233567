/*
 * Binds the view_title layout, whose root is itself the Toolbar, into one field. With no include
 * or id tables, mapBindings fills a single slot with the root view. There are no variables, so the
 * dirty flags only record whether the empty binding pass has run. ActivityMainBinding and
 * WiFiInfoBinding hold it as their includedTitle and invalidate and execute it together with
 * themselves.
 */
package com.sylenix.address.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

public class ViewTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIdsMap = null;

    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags;

    public ViewTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        // One slot: the root view sits at index 0 and becomes toolbar, so the layout's root must
        // stay a Toolbar for the cast to hold.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewIdsMap);
        // initialize fields
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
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
                // Any nonzero value keeps hasPendingBindings() true until executeBindings() resets the flags to 0.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

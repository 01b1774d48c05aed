/*
 * Binds the refresh-and-tabs layout, which has no variables and no observed values, so
 * construction only captures its views. mapBindings fills a 4-slot array in which the id table
 * places the included refresh view at index 2 and the tab layout at index 3, and the constructor
 * casts them into the inherited fields. The dirty-flag cycle still runs so the base class can
 * schedule and clear one empty binding pass.
 */
package com.live.fox.databinding;

import android.view.View;

import com.live.fox.R;

public class LayoutRecycleViewWithRefreshBindingImpl extends LayoutRecycleViewWithRefreshBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id are placed at these indices; any change here must match the casts in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_merge_recycle_with_refresh, 2);
        sViewsWithIds.put(R.id.money_tab_layout_title, 3);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public LayoutRecycleViewWithRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutRecycleViewWithRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // A local field count of 0 means no observer slots, matching onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0, (View) bindings[2],
            (com.google.android.material.tabs.TabLayout) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, this only clears the flags, ending the pass that invalidateAll
        // requested.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

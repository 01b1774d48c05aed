/*
 * Binds the home aggregate fragment layout to typed view references and has no data variables. A
 * static table maps twenty view ids to slots in a 21-element array, and the public constructor
 * fills that array by walking the inflated root. The private constructor then passes each slot,
 * cast to its widget type, to the superclass; slot 0 is the root refresh layout, which has no id
 * entry. With nothing to observe, the dirty-flag cycle tracks one bit: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public class FragmentHomeAggregateBindingImpl extends FragmentHomeAggregateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array; every index must
        // stay below 21, the slot count passed to mapBindings, or mapping would index out of
        // range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_coordinator_layout, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.homeConvenientBanner, 3);
        sViewsWithIds.put(R.id.marquee_box, 4);
        sViewsWithIds.put(R.id.marquee_view_content, 5);
        sViewsWithIds.put(R.id.marquee_title, 6);
        sViewsWithIds.put(R.id.game_list_box, 7);
        sViewsWithIds.put(R.id.game_list_title, 8);
        sViewsWithIds.put(R.id.game_list_title_line, 9);
        sViewsWithIds.put(R.id.game_list_more_game, 10);
        sViewsWithIds.put(R.id.game_list_recycler_view, 11);
        sViewsWithIds.put(R.id.live_recommend_box, 12);
        sViewsWithIds.put(R.id.live_recommend_title, 13);
        sViewsWithIds.put(R.id.live_recommend_detail, 14);
        sViewsWithIds.put(R.id.live_recommend_list, 15);
        sViewsWithIds.put(R.id.live_all_title, 16);
        sViewsWithIds.put(R.id.bottom_line, 17);
        sViewsWithIds.put(R.id.live_title_search, 18);
        sViewsWithIds.put(R.id.home_live_room_table, 19);
        sViewsWithIds.put(R.id.home_live_room_container, 20);
    }

    public FragmentHomeAggregateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an Object[21] where each view sits at
        // the slot this table gives it; a null sIncludes means no included layouts are expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomeAggregateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots are reserved. The argument order must
        // match the superclass constructor's parameter order, so for example slot 2 goes in as the
        // AppBarLayout and slot 0 as the SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.marquee.dingrui.marqueeviewlib.MarqueeView) bindings[5]
            );
        // The tag on the refresh layout is cleared once mapping has found it, so the view no
        // longer carries its binding marker.
        this.homeRefreshLayout.setTag(null);
        // Stores this binding on the root view so later bind lookups on the same view can find it.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding and stands for a full invalidate.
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

    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view takes bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

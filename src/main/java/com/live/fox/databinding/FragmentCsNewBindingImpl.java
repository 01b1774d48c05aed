/*
 * Wires a CsFragmentVM into the game RecyclerView through a single
 * MultiRecyclerViewAdapter.bindAdapter call. That call receives the item types, lifecycle owner,
 * converter, child-click listener and observable item list. The item list is registered in slot 0.
 * A change there, a new view model or invalidateAll each sets a bit, and executeBindings re-reads
 * all inputs and rebinds whenever any bit is set.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.CsFragmentVM;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import livedata.ObservableValue;

import ui.recycler.BaseMultiItemEntity;
import ui.recycler.ItemBinder;
import ui.recycler.ItemLayout;

public class FragmentCsNewBindingImpl extends FragmentCsNewBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 item list changed (slot 0), 0x2 new view model, 0x4 invalidateAll; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;
    
    public FragmentCsNewBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // With no id table, the 2-slot array holds just the root refresh layout at 0 and the
        // RecyclerView at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, FragmentCsNewBindingImpl.sIncludes, FragmentCsNewBindingImpl.sViewsWithIds));
    }
    
    private FragmentCsNewBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 1 is the number of observable slots; slot 0 is the only one used.
        super(dataBindingComponent, view, 1, (SmartRefreshLayout)array[0], (RecyclerView)array[1]);
        // -1 sets every bit until invalidateAll replaces it with 0x4 and schedules the first pass.
        this.mDirtyFlags = -1L;
        this.mixRefreshLayout.setTag((Object)null);
        this.rclCsGmae.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * A change id of 0 marks the list dirty and returns true to ask for a rebind; other ids are
     * ignored.
     */
    private boolean onChangeViewModelBindData(final ObservableValue<ArrayList<BaseMultiItemEntity>> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during the pass set
            // bits for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CsFragmentVM mViewModel = this.mViewModel;
        // Any of the three bits re-reads all five inputs, because the single adapter call consumes
        // them together.
        final long n = mDirtyFlags & 0x7L;
        ArrayList<ItemLayout> list;
        ItemBinder<BaseMultiItemEntity> bindConvertListener;
        OnItemChildClickListener bindDetailChildItemClickListener;
        LifecycleOwner lifecycleOwner;
        ObservableValue<ArrayList<BaseMultiItemEntity>> bindData;
        if (n != 0L) {
            Reference lifecycleOwner2;
            if (mViewModel != null) {
                bindData = mViewModel.getBindData();
                list = mViewModel.getBindItemType();
                bindConvertListener = mViewModel.getBindConvertListener();
                bindDetailChildItemClickListener = mViewModel.getBindDetailChildItemClickListener();
                lifecycleOwner2 = mViewModel.getLifecycleOwner();
            }
            else {
                list = null;
                bindData = null;
                bindConvertListener = null;
                bindDetailChildItemClickListener = null;
                lifecycleOwner2 = null;
            }
            // Registers the current list in slot 0 so its changes reach onFieldChange; with no
            // view model, null is registered.
            this.updateLiveDataRegistration(0, bindData);
            if (bindData != null) {
                bindData.getValue();
            }
            // A null or cleared Reference yields a null lifecycle owner for the adapter.
            if (lifecycleOwner2 != null) {
                lifecycleOwner = (LifecycleOwner)lifecycleOwner2.get();
            }
            else {
                lifecycleOwner = null;
            }
        }
        else {
            list = null;
            lifecycleOwner = null;
            bindData = null;
            bindConvertListener = null;
            bindDetailChildItemClickListener = null;
        }
        if (n != 0L) {
            // No item click listener is passed here; clicks arrive through the child-click
            // listener, and the converter binds each item.
            MultiRecyclerViewAdapter.bindAdapter(this.rclCsGmae, list, lifecycleOwner, null, bindData, bindConvertListener, bindDetailChildItemClickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within the 0x7 mask, so the next pass always rebinds.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the only registered field, so any other slot returns false.
        if (n != 0) {
            return false;
        }
        return this.onChangeViewModelBindData((ObservableValue<ArrayList<BaseMultiItemEntity>>)o, n2);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // 6 matches the id that setViewModel reports through notifyPropertyChanged; other ids
        // return false.
        if (6 == n) {
            this.setViewModel((CsFragmentVM)o);
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(final CsFragmentVM mViewModel) {
        // The model is stored before bit 0x2 is set, so the scheduled pass reads the new one.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

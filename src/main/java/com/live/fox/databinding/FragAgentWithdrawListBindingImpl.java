/*
 * Binds an agent withdraw-record list screen to an AgentRecordViewModel. A StateLayout shows a
 * status value, and a RecyclerView gets its item types, lifecycle owner, click listener and record
 * data. A SmartRefreshLayout gets refresh and load-more listeners and states. Five observable
 * fields of the view model are registered in slots 0 to 4. When one reports a change,
 * onFieldChange sets its dirty bit, and executeBindings later reads and clears all bits at once.
 * Each UI call runs only when a bit it depends on is set, and a new view model or invalidateAll
 * sets bits that every one of those calls depends on.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drake.statelayout.StateLayout;
import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.AgentRecordViewModel;
import live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import livedata.ObservableValue;

import ui.recycler.ItemLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FragAgentWithdrawListBindingImpl extends FragAgentWithdrawListBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bit set guarded by synchronized(this): 0x1 refresh state (slot 0), 0x2
     * load-more enable (slot 1), 0x4 record data (slot 2), 0x8 load-more state (slot 3), 0x10
     * status (slot 4), 0x20 new view model, 0x40 invalidateAll.
     */
    private long mDirtyFlags;
    /**
     * Views from slots 0 and 2, kept here because the base constructor has no parameter for a
     * LinearLayout or a StateLayout.
     */
    private final LinearLayout mboundView0;
    private final StateLayout mboundView2;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.itemRerocdTitle, 4);
        FragAgentWithdrawListBindingImpl.sViewsWithIds.put(R.id.item_withdraw_time, 5);
        FragAgentWithdrawListBindingImpl.sViewsWithIds.put(R.id.item_withdraw_status, 6);
        FragAgentWithdrawListBindingImpl.sViewsWithIds.put(R.id.header, 7);
    }
    
    public FragAgentWithdrawListBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings collects 8 views into one array; slots 4 to 7 come from sViewsWithIds, and
        // the private constructor casts every slot by position.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, FragAgentWithdrawListBindingImpl.sIncludes, FragAgentWithdrawListBindingImpl.sViewsWithIds));
    }
    
    private FragAgentWithdrawListBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 5 is the number of observable slots this binding registers, matching slots 0 to 4 in
        // updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, view, 5, (ClassicsHeader)array[7], (TextView)array[4], (TextView)array[6], (TextView)array[5], (RecyclerView)array[3], (SmartRefreshLayout)array[1]);
        // -1 first sets every bit; invalidateAll then replaces it with 0x40 alone and schedules
        // the first executeBindings.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)array[0]).setTag((Object)null);
        this.mboundView2 = (StateLayout)array[2];
        this.mboundView2.setTag((Object)null);
        this.refreshRecyclerView.setTag((Object)null);
        this.refreshRefreshLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * All five onChange methods share one pattern: a change id of 0 sets that field's bit under
     * the lock and returns true to ask for a rebind. Any other id returns false and leaves the
     * flags as they are. This one serves slot 2, bit 0x4.
     */
    private boolean onChangeViewModelBindRecordData(final ObservableValue<ArrayList<AgentRecordItemModel>> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 1, bit 0x2.
     */
    private boolean onChangeViewModelBindRecordLoadMoreEnable(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 3, bit 0x8.
     */
    private boolean onChangeViewModelBindRecordLoadMoreState(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 0, bit 0x1.
     */
    private boolean onChangeViewModelBindRecordRefreshState(final ObservableValue<Boolean> observableValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 4, bit 0x10.
     */
    private boolean onChangeViewModelBindRvStatus(final MutableLiveData<Integer> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        // Copying and clearing under the lock means a change reported while the bindings run sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each bit of the dirty flags marks one observed field or the view model as changed.
        final AgentRecordViewModel mViewModel = this.mViewModel;
        ObservableValue<Boolean> bindRecordRefreshState;
        MutableLiveData<Boolean> bindRecordLoadMoreEnable;
        MutableLiveData<Boolean> bindRecordLoadMoreState;
        Integer progress;
        OnLoadMoreListener bindRecordLoadMoreListener;
        OnRefreshListener bindRecordRefreshListener;
        LifecycleOwner lifecycleOwner;
        ObservableValue<ArrayList<AgentRecordItemModel>> bindRecordData;
        OnItemClickListener bindItemListener;
        ArrayList<ItemLayout> bindItemType;
        // 0x7F covers all seven bits; with none set, every input stays null, and no UI call below
        // runs because each needs one of these bits.
        if ((0x7FL & mDirtyFlags) != 0x0L) {
            // 0x6B is bits 0x1, 0x2 and 0x8 plus 0x20 and 0x40. Example: flags 0x8 (only load-more
            // state changed) pass here and at bindRefreshState. They fail the 0x64, 0x70 and 0x60
            // tests, so the adapter, status view and listeners are left untouched.
            if ((mDirtyFlags & 0x6BL) != 0x0L) {
                if (mViewModel != null) {
                    bindRecordRefreshState = mViewModel.getBindRecordRefreshState();
                    bindRecordLoadMoreEnable = mViewModel.getBindRecordLoadMoreEnable();
                    bindRecordLoadMoreState = mViewModel.getBindRecordLoadMoreState();
                }
                else {
                    bindRecordRefreshState = null;
                    bindRecordLoadMoreEnable = null;
                    bindRecordLoadMoreState = null;
                }
                // Each value is registered in its slot so that later changes reach onFieldChange
                // with that slot number; with no view model, null is registered.
                this.updateLiveDataRegistration(0, bindRecordRefreshState);
                this.updateLiveDataRegistration(1, bindRecordLoadMoreEnable);
                this.updateLiveDataRegistration(3, bindRecordLoadMoreState);
                if ((mDirtyFlags & 0x61L) != 0x0L && bindRecordRefreshState != null) {
                    bindRecordRefreshState.getValue();
                }
                if ((mDirtyFlags & 0x62L) != 0x0L && bindRecordLoadMoreEnable != null) {
                    bindRecordLoadMoreEnable.getValue();
                }
                if ((mDirtyFlags & 0x68L) != 0x0L && bindRecordLoadMoreState != null) {
                    bindRecordLoadMoreState.getValue();
                }
            }
            else {
                bindRecordRefreshState = null;
                bindRecordLoadMoreEnable = null;
                bindRecordLoadMoreState = null;
            }
            // 0x64 is the record-list bit 0x4 plus 0x20 and 0x40. The lifecycle owner, item
            // listener and item types are only re-read on this path.
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                Reference lifecycleOwner2;
                if (mViewModel != null) {
                    lifecycleOwner2 = mViewModel.getLifecycleOwner();
                    bindRecordData = mViewModel.getBindRecordData();
                    bindItemListener = mViewModel.getBindItemListener();
                    bindItemType = mViewModel.getBindItemType();
                }
                else {
                    lifecycleOwner2 = null;
                    bindRecordData = null;
                    bindItemListener = null;
                    bindItemType = null;
                }
                this.updateLiveDataRegistration(2, bindRecordData);
                // The view model exposes its lifecycle owner through a Reference; a null or
                // cleared reference hands null to the adapter.
                lifecycleOwner = lifecycleOwner2 != null ? (LifecycleOwner)lifecycleOwner2.get() : null;
                if (bindRecordData != null) {
                    bindRecordData.getValue();
                }
            }
            else {
                lifecycleOwner = null;
                bindRecordData = null;
                bindItemListener = null;
                bindItemType = null;
            }
            // 0x70 is the status bit 0x10 plus 0x20 and 0x40.
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                LiveData bindRvStatus;
                if (mViewModel != null) {
                    bindRvStatus = mViewModel.getBindRvStatus();
                }
                else {
                    bindRvStatus = null;
                }
                this.updateLiveDataRegistration(4, bindRvStatus);
                if (bindRvStatus != null) {
                    // The status field's current Integer, or null when there is no view model or
                    // no field.
                    progress = (Integer)bindRvStatus.getValue();
                }
                else {
                    progress = null;
                }
            }
            else {
                progress = null;
            }
            // The listeners are not registered in any slot, so they are re-read only for a new
            // view model or invalidateAll (0x60).
            if ((mDirtyFlags & 0x60L) != 0x0L && mViewModel != null) {
                bindRecordLoadMoreListener = mViewModel.getBindRecordLoadMoreListener();
                bindRecordRefreshListener = mViewModel.getBindRecordRefreshListener();
            }
            else {
                bindRecordRefreshListener = null;
                bindRecordLoadMoreListener = null;
            }
        }
        else {
            bindRecordRefreshListener = null;
            bindRecordRefreshState = null;
            bindRecordLoadMoreEnable = null;
            bindRecordLoadMoreState = null;
            progress = null;
            bindRecordLoadMoreListener = null;
            bindItemType = null;
            lifecycleOwner = null;
            bindItemListener = null;
            bindRecordData = null;
        }
        // Each UI call tests the same mask as the block that read its inputs, so it never receives
        // the null placeholders of a skipped block.
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            WidgetBindingsKt.setStatus(this.mboundView2, progress, null);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            MultiRecyclerViewAdapter.bindAdapter(this.refreshRecyclerView, bindItemType, lifecycleOwner, bindItemListener, bindRecordData, null, null);
        }
        if ((mDirtyFlags & 0x60L) != 0x0L) {
            WidgetBindingsKt.setRefreshListeners(this.refreshRefreshLayout, bindRecordRefreshListener, bindRecordLoadMoreListener);
        }
        if ((mDirtyFlags & 0x6BL) != 0x0L) {
            // The refresh states go through a separate call from the listeners, so a state change
            // alone does not reapply the listeners.
            WidgetBindingsKt.bindRefreshState(this.refreshRefreshLayout, bindRecordLoadMoreEnable, null, bindRecordRefreshState, bindRecordLoadMoreState);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x40 is in every mask, so the next pass re-reads and
            // reapplies everything.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot given to updateLiveDataRegistration, and n2 is the change id handed to the
        // matching onChange method; unknown slots return false.
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewModelBindRvStatus((MutableLiveData<Integer>)o, n2);
            }
            case 3: {
                return this.onChangeViewModelBindRecordLoadMoreState((MutableLiveData<Boolean>)o, n2);
            }
            case 2: {
                return this.onChangeViewModelBindRecordData((ObservableValue<ArrayList<AgentRecordItemModel>>)o, n2);
            }
            case 1: {
                return this.onChangeViewModelBindRecordLoadMoreEnable((MutableLiveData<Boolean>)o, n2);
            }
            case 0: {
                return this.onChangeViewModelBindRecordRefreshState((ObservableValue<Boolean>)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // 6 is the id that setViewModel reports through notifyPropertyChanged; other ids return
        // false, and an object of another type throws ClassCastException at the cast.
        if (6 == n) {
            this.setViewModel((AgentRecordViewModel)o);
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(final AgentRecordViewModel mViewModel) {
        // The field is set before bit 0x20, so the next pass reads the new model; with null, that
        // pass registers nulls and passes null to every UI call.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(6);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }
}

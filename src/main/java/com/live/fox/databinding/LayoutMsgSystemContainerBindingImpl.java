/*
 * Binds a system-message list screen to a MessageViewModel: a StateLayout shows the list status, a
 * SwipeMenuRecyclerView gets its items, item types and click listeners, and a SmartRefreshLayout
 * gets a load-more listener and its refresh and load-more switches. Five LiveData values are
 * observed under local field ids 0 to 4, and each change sets one bit in mDirtyFlags. A new view
 * model sets 0x20, and invalidateAll sets 0x40. executeBindings takes and clears the bits under
 * the object lock, then re-reads and rebinds only the groups whose mask overlaps them.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.CommonMsgItemModel;
import live.kotlin.code.viewmodel.MessageViewModel;
import live.kotlin.code.widget.WidgetBindingsKt;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import livedata.ObservableValue;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import ui.recycler.ItemLayout;

public class LayoutMsgSystemContainerBindingImpl extends LayoutMsgSystemContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final StateLayout mboundView2;
    /**
     * Bit map: 0x1 load-more, 0x2 status, 0x4 list data, 0x8 load-more enable, 0x10 refresh
     * enable, 0x20 view model, 0x40 full invalidation. The field starts all-ones until the
     * constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    public LayoutMsgSystemContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's four views (indices 0 to 3); no includes or extra id table are
        // used, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSystemContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed LiveData slots, matching onFieldChange's cases; index 3 is the recycler and
        // index 1 the refresh layout.
        super(bindingComponent, root, 5
            , (SwipeMenuRecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (StateLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvSystem.setTag(null);
        this.srlHome.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns this instance.
        setRootTag(root);
        // Queues the first full bind; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x40 appears in every mask tested in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change after the last pass, means a rebind
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 (the view model) is accepted; other ids return false without side
        // effects.
        if (6 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because 0x20 is in every mask, replacing the view model, even with null, rebinds
            // status, adapter, listener and refresh state.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners of this binding about variable 6 before the rebind is
        // queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order here differs from the notice binding: 0 load-more, 1 status, 2 data, 3
        // load-more enable, 4 refresh enable. True means the matching bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindSystemLoadMore((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindSystemRvStatus((ObservableValue<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBindSystemData((ObservableValue<ArrayList<CommonMsgItemModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelBindSystemLoadMoreEnable((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindSystemRefreshEnable((ObservableValue<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemLoadMore(MutableLiveData<Boolean> ViewModelBindSystemLoadMore, int fieldId) {
        // Only fieldId 0 dirties the bit; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemRvStatus(ObservableValue<Integer> ViewModelBindSystemRvStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemData(ObservableValue<ArrayList<CommonMsgItemModel>> ViewModelBindSystemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemLoadMoreEnable(MutableLiveData<Boolean> ViewModelBindSystemLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemRefreshEnable(ObservableValue<Boolean> ViewModelBindSystemRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes during the update set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all blocks use one view model even if setViewModel runs concurrently.
        MessageViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelBindSystemLoadMore = null;
        MutableLiveData<Boolean> viewModelBindSystemLoadMoreEnable = null;
        OnLoadMoreListener viewModelBindLoadSystemMoreListener = null;
        OnItemClickListener viewModelBindSystemItemClickListener = null;
        ObservableValue<ArrayList<CommonMsgItemModel>> viewModelBindSystemData = null;
        OnItemChildClickListener viewModelBindSystemChildClickListener = null;
        ObservableValue<Boolean> viewModelBindSystemRefreshEnable = null;
        ArrayList<ItemLayout> viewModelBindSystemItemType = null;
        LifecycleOwner viewModelLifecycleOwner = null;
        Integer viewModelBindSystemRvStatusValue = null;
        // With no bit set, no block runs and no view is written, since the later tests reuse these
        // masks.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x79 is load-more 0x1, load-more enable 0x8 and refresh enable 0x10, plus 0x20 and
            // 0x40. For example, a load-more change (0x1) re-reads all three, because
            // bindRefreshState needs them together.
            if ((dirtyFlags & 0x79L) != 0) {
                if (viewModel != null) {
                    viewModelBindSystemLoadMore = viewModel.getBindSystemLoadMore();
                    viewModelBindSystemLoadMoreEnable = viewModel.getBindSystemLoadMoreEnable();
                    viewModelBindSystemRefreshEnable = viewModel.getBindSystemRefreshEnable();
                }
                // Each registration re-points its slot to the current LiveData; with no view
                // model, null is registered and the old observer is dropped.
                updateLiveDataRegistration(0, viewModelBindSystemLoadMore);
                updateLiveDataRegistration(3, viewModelBindSystemLoadMoreEnable);
                updateLiveDataRegistration(4, viewModelBindSystemRefreshEnable);
                // values are only read; the adapter receives the observables themselves
                if ((dirtyFlags & 0x61L) != 0 && viewModelBindSystemLoadMore != null) {
                    viewModelBindSystemLoadMore.getValue();
                }
                if ((dirtyFlags & 0x68L) != 0 && viewModelBindSystemLoadMoreEnable != null) {
                    viewModelBindSystemLoadMoreEnable.getValue();
                }
                if ((dirtyFlags & 0x70L) != 0 && viewModelBindSystemRefreshEnable != null) {
                    viewModelBindSystemRefreshEnable.getValue();
                }
            }
            // 0x64 is data 0x4 plus 0x20 and 0x40; a data change repeats the full bindAdapter
            // call.
            if ((dirtyFlags & 0x64L) != 0) {
                Reference<?> viewModelLifecycleOwnerRef = null;
                if (viewModel != null) {
                    viewModelLifecycleOwnerRef = viewModel.getLifecycleOwner();
                    viewModelBindSystemItemClickListener = viewModel.getBindSystemItemClickListener();
                    viewModelBindSystemItemType = viewModel.getBindSystemItemType();
                    viewModelBindSystemData = viewModel.getBindSystemData();
                    viewModelBindSystemChildClickListener = viewModel.getBindSystemChildClickListener();
                }
                updateLiveDataRegistration(2, viewModelBindSystemData);
                // A cleared Reference yields null, and that null owner is what bindAdapter
                // receives.
                if (viewModelLifecycleOwnerRef != null) {
                    viewModelLifecycleOwner = (LifecycleOwner) viewModelLifecycleOwnerRef.get();
                }
                if (viewModelBindSystemData != null) {
                    // value is only read; the adapter receives the observable itself
                    viewModelBindSystemData.getValue();
                }
            }
            // 0x62 is status 0x2 plus 0x20 and 0x40; a status change alone (0x2) runs only this
            // block and setStatus.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Integer> viewModelBindSystemRvStatus = null;
                if (viewModel != null) {
                    viewModelBindSystemRvStatus = viewModel.getBindSystemRvStatus();
                }
                // Registered under slot 1, so status changes dirty 0x2 through
                // onChangeViewModelBindSystemRvStatus.
                updateLiveDataRegistration(1, viewModelBindSystemRvStatus);
                if (viewModelBindSystemRvStatus != null) {
                    viewModelBindSystemRvStatusValue = viewModelBindSystemRvStatus.getValue();
                }
            }
            // The load-more listener is not observed; it is refreshed only on a new view model or
            // full invalidation.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelBindLoadSystemMoreListener = viewModel.getBindLoadSystemMoreListener();
                }
            }
        }
        // Each view update reuses the mask of its read block, so it writes only values read in
        // this pass; a missing view model or unset status passes null.
        if ((dirtyFlags & 0x62L) != 0) {
            WidgetBindingsKt.setStatus(this.mboundView2, viewModelBindSystemRvStatusValue, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            MultiRecyclerViewAdapter.bindAdapter(this.rvSystem, viewModelBindSystemItemType, viewModelLifecycleOwner, viewModelBindSystemItemClickListener, viewModelBindSystemData, null, viewModelBindSystemChildClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes null as the first listener argument and the view model's load-more listener
            // as the second; without a view model both are null.
            WidgetBindingsKt.setRefreshListeners(this.srlHome, null, viewModelBindLoadSystemMoreListener);
        }
        if ((dirtyFlags & 0x79L) != 0) {
            // The argument order is load-more enable, refresh enable, null, then load-more. If
            // only refresh enable changes (0x10), 0x10 & 0x79 is nonzero, so only this call runs.
            WidgetBindingsKt.bindRefreshState(this.srlHome, viewModelBindSystemLoadMoreEnable, viewModelBindSystemRefreshEnable, null, viewModelBindSystemLoadMore);
        }
    }
}

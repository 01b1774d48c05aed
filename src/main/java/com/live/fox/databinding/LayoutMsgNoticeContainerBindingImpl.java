/*
 * Binds a notice-list screen to a MessageViewModel: a StateLayout shows the list status, a
 * SwipeMenuRecyclerView gets its items, item types and click listeners, and a SmartRefreshLayout
 * gets a load-more listener and its refresh and load-more switches. Five LiveData values from the
 * view model are observed under local field ids 0 to 4, and each change sets one bit in
 * mDirtyFlags. Setting a view model sets 0x20, and full invalidation sets 0x40. executeBindings
 * takes and clears those bits under the object lock, re-reads only the view-model values whose
 * bits are set, and pushes them into the matching views.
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

public class LayoutMsgNoticeContainerBindingImpl extends LayoutMsgNoticeContainerBinding  {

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
     * Bit map: 0x1 status, 0x2 refresh enable, 0x4 list data, 0x8 load-more, 0x10 load-more
     * enable, 0x20 view model, 0x40 full invalidation. The field starts with all bits set until
     * the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public LayoutMsgNoticeContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's four views (indices 0 to 3) from the view tree; this layout has no
        // includes and no extra id table, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMsgNoticeContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching the local field ids handled in
        // onFieldChange; index 3 is the recycler and index 1 the refresh layout.
        super(bindingComponent, root, 5
            , (SwipeMenuRecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (StateLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvNotice.setTag(null);
        this.srlHome.setTag(null);
        // Records this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Queues the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x40 is part of every mask
                // executeBindings tests, so every view is rebound anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a field change after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the view model's variable id; any other id is rejected with false and leaves the
        // binding unchanged.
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
            // 0x20 is part of every mask in executeBindings, so a new view model, or null,
            // re-reads and rebinds all four view groups.
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners of this binding that variable 6 changed before the rebind is
        // queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 status, 1 refresh
        // enable, 2 data, 3 load-more, 4 load-more enable. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindNoticeRvStatus((ObservableValue<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBindNoticeRefreshEnable((ObservableValue<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindNoticeData((ObservableValue<ArrayList<CommonMsgItemModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelBindNoticeLoadMore((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindNoticeLoadMoreEnable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindNoticeRvStatus(ObservableValue<Integer> ViewModelBindNoticeRvStatus, int fieldId) {
        // Only fieldId 0 dirties the status bit; any other id returns false and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindNoticeRefreshEnable(ObservableValue<Boolean> ViewModelBindNoticeRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindNoticeData(ObservableValue<ArrayList<CommonMsgItemModel>> ViewModelBindNoticeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindNoticeLoadMore(MutableLiveData<Boolean> ViewModelBindNoticeLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindNoticeLoadMoreEnable(MutableLiveData<Boolean> ViewModelBindNoticeLoadMoreEnable, int fieldId) {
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
        // Copying and zeroing the flags inside the lock means a change arriving while views are
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block below works on the same view model even if setViewModel runs
        // meanwhile.
        MessageViewModel viewModel = mViewModel;
        Integer viewModelBindNoticeRvStatusValue = null;
        ObservableValue<Boolean> viewModelBindNoticeRefreshEnable = null;
        ObservableValue<ArrayList<CommonMsgItemModel>> viewModelBindNoticeData = null;
        OnItemClickListener viewModelBindNoticeItemClickListener = null;
        MutableLiveData<Boolean> viewModelBindNoticeLoadMore = null;
        OnLoadMoreListener viewModelBindLoadNoticeMoreListener = null;
        ArrayList<ItemLayout> viewModelBindNoticeItemType = null;
        OnItemChildClickListener viewModelBindNoticeChildClickListener = null;
        LifecycleOwner viewModelLifecycleOwner = null;
        MutableLiveData<Boolean> viewModelBindNoticeLoadMoreEnable = null;
        // 0x7f covers every bit; when none is set, all locals stay null and, because the later
        // tests use the same masks, no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is status 0x1 plus 0x20 and 0x40. For example, a status change alone sets only
            // 0x1, so only this block and the setStatus call run.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Integer> viewModelBindNoticeRvStatus = null;
                if (viewModel != null) {
                    viewModelBindNoticeRvStatus = viewModel.getBindNoticeRvStatus();
                }
                // Re-points the slot-0 observer to the current LiveData; with no view model, null
                // is registered, dropping the old observer, and the status value stays null.
                updateLiveDataRegistration(0, viewModelBindNoticeRvStatus);
                if (viewModelBindNoticeRvStatus != null) {
                    viewModelBindNoticeRvStatusValue = viewModelBindNoticeRvStatus.getValue();
                }
            }
            // 0x64 is data 0x4 plus 0x20 and 0x40; a data change repeats the whole adapter call,
            // listeners and item types included.
            if ((dirtyFlags & 0x64L) != 0) {
                Reference<?> viewModelLifecycleOwnerRef = null;
                if (viewModel != null) {
                    viewModelLifecycleOwnerRef = viewModel.getLifecycleOwner();
                    viewModelBindNoticeChildClickListener = viewModel.getBindNoticeChildClickListener();
                    viewModelBindNoticeData = viewModel.getBindNoticeData();
                    viewModelBindNoticeItemType = viewModel.getBindNoticeItemType();
                    viewModelBindNoticeItemClickListener = viewModel.getBindNoticeItemClickListener();
                }
                updateLiveDataRegistration(2, viewModelBindNoticeData);
                // The lifecycle owner is held through a Reference; once cleared, get returns null,
                // and null is what reaches bindAdapter.
                if (viewModelLifecycleOwnerRef != null) {
                    viewModelLifecycleOwner = (LifecycleOwner) viewModelLifecycleOwnerRef.get();
                }
                if (viewModelBindNoticeData != null) {
                    // value is only read; the adapter receives the observable itself
                    viewModelBindNoticeData.getValue();
                }
            }
            // The load-more listener is not observed, so it is re-read only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelBindLoadNoticeMoreListener = viewModel.getBindLoadNoticeMoreListener();
                }
            }
            // 0x7a is refresh enable 0x2, load-more 0x8 and load-more enable 0x10, plus 0x20 and
            // 0x40; any one of the three re-registers all three, since bindRefreshState takes them
            // together.
            if ((dirtyFlags & 0x7aL) != 0) {
                if (viewModel != null) {
                    viewModelBindNoticeRefreshEnable = viewModel.getBindNoticeRefreshEnable();
                    viewModelBindNoticeLoadMore = viewModel.getBindNoticeLoadMore();
                    viewModelBindNoticeLoadMoreEnable = viewModel.getBindNoticeLoadMoreEnable();
                }
                updateLiveDataRegistration(1, viewModelBindNoticeRefreshEnable);
                updateLiveDataRegistration(3, viewModelBindNoticeLoadMore);
                updateLiveDataRegistration(4, viewModelBindNoticeLoadMoreEnable);
                // values are only read; the adapter receives the observables themselves
                if ((dirtyFlags & 0x62L) != 0 && viewModelBindNoticeRefreshEnable != null) {
                    viewModelBindNoticeRefreshEnable.getValue();
                }
                if ((dirtyFlags & 0x68L) != 0 && viewModelBindNoticeLoadMore != null) {
                    viewModelBindNoticeLoadMore.getValue();
                }
                if ((dirtyFlags & 0x70L) != 0 && viewModelBindNoticeLoadMoreEnable != null) {
                    viewModelBindNoticeLoadMoreEnable.getValue();
                }
            }
        }
        // The view updates test the same masks as the reads above, so each view receives only
        // values read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {
            // A null status, from a missing view model or a LiveData with no value yet, is passed
            // to setStatus as is.
            WidgetBindingsKt.setStatus(this.mboundView2, viewModelBindNoticeRvStatusValue, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            MultiRecyclerViewAdapter.bindAdapter(this.rvNotice, viewModelBindNoticeItemType, viewModelLifecycleOwner, viewModelBindNoticeItemClickListener, viewModelBindNoticeData, null, viewModelBindNoticeChildClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes null for the first listener argument and the view model's load-more listener
            // for the second; without a view model both are null.
            WidgetBindingsKt.setRefreshListeners(this.srlHome, null, viewModelBindLoadNoticeMoreListener);
        }
        if ((dirtyFlags & 0x7aL) != 0) {
            // The argument order differs from the read order: load-more enable, refresh enable,
            // null, then load-more. If only load-more enable changes (0x10), 0x10 & 0x7a is
            // nonzero, so only this call runs, with all three observables freshly read.
            WidgetBindingsKt.bindRefreshState(this.srlHome, viewModelBindNoticeLoadMoreEnable, viewModelBindNoticeRefreshEnable, null, viewModelBindNoticeLoadMore);
        }
    }
}

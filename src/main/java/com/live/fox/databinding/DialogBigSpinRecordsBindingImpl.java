/*
 * Keeps a two-tab records dialog layout in step with a BigSpinRecordsViewModel, with one refresh
 * layout, state layout and list per tab. Each of the 13 observed view-model values owns one bit in
 * mDirtyFlags, and onFieldChange sets that bit when the value reports a change. setViewModel and
 * invalidateAll set the wider 0x2000 and 0x4000 bits. executeBindings takes and clears the bits
 * under the object lock, re-reads and re-registers only the values whose bits are set, then pushes
 * them into the views. Taps on the two tab buttons go through ClickCallback instances to
 * _internalCallbackOnClick and on to the view model's onClick.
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

import com.drake.statelayout.StateLayout;
import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;

import livedata.ObservableValue;
import live.kotlin.code.viewmodel.BigSpinRecordItemModel;
import live.kotlin.code.viewmodel.BigSpinRecordsViewModel;
import live.kotlin.code.widget.WidgetBindingsKt;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import callback.ClickCallback;

import ui.recycler.ItemLayout;

/**
 * Implements ClickCallback.Listener so that the click callbacks built in the constructor can
 * report back to _internalCallbackOnClick with their source id.
 */
public class DialogBigSpinRecordsBindingImpl extends DialogBigSpinRecordsBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so
     * mapBindings can still find those views.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The two tab-button click handlers, created once in the constructor and attached on a full
     * rebind only.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback29;
    /**
     * Views found by mapBindings at fixed slots. The slot number in each name is the index into
     * the bindings array that the constructor reads.
     */
    private final LinearLayout mboundView0;
    private final View mboundView2;
    private final View mboundView4;
    private final SmartRefreshLayout mboundView5;
    private final StateLayout mboundView6;
    private final RecyclerView mboundView7;
    private final SmartRefreshLayout mboundView8;
    private final StateLayout mboundView9;
    /**
     * One bit per pending change. Starting at all ones means nothing counts as clean before the
     * first invalidateAll, which the constructor calls right away.
     */
    private long mDirtyFlags = -1L;

    static {
        // Null because this layout includes no other bound layouts.
        sIncludes = null;
        int shifted = 2 >> 4;
        // Slots 11 to 13 are the views that carry ids but no expressions, and they match the
        // indices passed to super for the header and the two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFree, 11);
        sViewsWithIds.put(R.id.tvCoinTab, 12);
        sViewsWithIds.put(R.id.header, 13);
    }

    public DialogBigSpinRecordsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Scans the inflated tree into a 14-slot array (slots 0 to 13) and hands it to the private
        // constructor, which pulls the views out by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private DialogBigSpinRecordsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 13 is the number of observed-field slots, ids 0 to 12, used by
        // updateLiveDataRegistration and onFieldChange. The rest are views from fixed slots passed
        // to the parent binding.
        super(bindingComponent, view, 13, (View) bindings[3], (View) bindings[1], (ClassicsHeader) bindings[13], (RecyclerView) bindings[10], (TextView) bindings[12], (TextView) bindings[11]);
        // Clears the tags that mapBindings used to locate each bound view, so that the tags no
        // longer hold binding markers.
        this.coinSpinReocrdTabBtn.setTag(null);
        this.freeSpinRecordTabBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SmartRefreshLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (StateLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SmartRefreshLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (StateLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvNotice.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(view);
        // Source id 2 (coin tab) and id 1 (free tab) come back as sourceId in
        // _internalCallbackOnClick.
        this.mCallback30 = new ClickCallback(this, 2);
        this.mCallback29 = new ClickCallback(this, 1);
        // Marks everything dirty and schedules the first binding pass, so views get values before
        // any observer fires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000, the full-rebind bit. Every group mask in executeBindings includes
            // it, so all views are rebound, and only this bit also attaches the click handlers.
            this.mDirtyFlags = 16384L;
            int anded = 2 & 3;
        }
        // Runs outside the lock. The rebind is scheduled, not run at once, so several
        // invalidations before the next pass merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a change that arrived during a binding pass,
            // counts as pending.
            if (this.mDirtyFlags != 0L) {
                int anded = 3 & 1;
                return true;
            }
            int zero = 0 | 7;
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int otherIndex) {
        // index is the local field id given to updateLiveDataRegistration, so case n must handle
        // the object registered as slot n. The cast there must match what that slot registered.
        switch (index) {
            // Slots 0 to 12 map to dirty bits 0x1 to 0x1000 in the same order. For example, slot
            // 10 (tab position) sets 0x400.
            case 0:
                return onChangeViewModelBindFreeRecordData((ObservableValue) observable, otherIndex);
            case 1:
                MutableLiveData liveData = (MutableLiveData) observable;
                int shifted = 2 >> 1;
                return onChangeViewModelBindCoinRecordLoadMore(liveData, otherIndex);
            case 2:
                ObservableValue observableValue = (ObservableValue) observable;
                int ored = 0 | 4;
                return onChangeViewModelBindCoinRecordRefreshEnable(observableValue, otherIndex);
            case 3:
                return onChangeViewModelBindCoinRecordRvStatus((ObservableValue) observable, otherIndex);
            case 4:
                return onChangeViewModelBindCoinRecordRefreshState((ObservableValue) observable, otherIndex);
            case 5:
                return onChangeViewModelBindFreeRecordRefreshState((ObservableValue) observable, otherIndex);
            case 6:
                return onChangeViewModelBindFreeRecordRvStatus((ObservableValue) observable, otherIndex);
            case 7:
                return onChangeViewModelBindCoinRecordLoadMoreEnable((MutableLiveData) observable, otherIndex);
            case 8:
                return onChangeViewModelBindFreeRecordRefreshEnable((ObservableValue) observable, otherIndex);
            case 9:
                return onChangeViewModelBindFreeRecordLoadMoreEnable((MutableLiveData) observable, otherIndex);
            case 10:
                return onChangeViewModelBindTabPos((ObservableValue) observable, otherIndex);
            case 11:
                return onChangeViewModelBindFreeRecordLoadMore((MutableLiveData) observable, otherIndex);
            case 12:
                return onChangeViewModelBindCoinRecordData((ObservableValue) observable, otherIndex);
            // Unknown slots report no change, so no rebind is scheduled.
            default:
                return false;
        }
    }

    /**
     * Each of these handlers sets its slot's bit only when otherIndex is 0 and returns true, which
     * tells the base binding to schedule a rebind. Any other otherIndex returns false and leaves
     * the flags alone.
     */
    private boolean onChangeViewModelBindFreeRecordData(ObservableValue<ArrayList<BigSpinRecordItemModel>> observableValue, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    // OR keeps bits already set by other changes that have not yet been bound.
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindCoinRecordLoadMore(MutableLiveData<Boolean> liveData, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    long j = this.mDirtyFlags;
                    int shifted = 1 >> 7;
                    // Slot 1, coin load-more flag, bit 0x2.
                    this.mDirtyFlags = j | 0x2L;
                    int anded = 7 & 1;
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeViewModelBindCoinRecordRefreshEnable(ObservableValue<Boolean> observableValue, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindCoinRecordRvStatus(ObservableValue<Integer> observableValue, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    // Slot 3, coin list status, bit 0x8, which only the coin state layout update
                    // in executeBindings reads.
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindCoinRecordRefreshState(ObservableValue<Boolean> observableValue, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindFreeRecordRefreshState(ObservableValue<Boolean> observableValue, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindFreeRecordRvStatus(ObservableValue<Integer> observableValue, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindCoinRecordLoadMoreEnable(MutableLiveData<Boolean> liveData, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    // Slot 7, coin load-more-enabled flag, bit 0x80. It shares the 0x6096 group
                    // with slots 1, 2 and 4, so any of them rebinds the whole coin refresh layout
                    // state.
                    this.mDirtyFlags |= 0x80L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindFreeRecordRefreshEnable(ObservableValue<Boolean> observableValue, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindFreeRecordLoadMoreEnable(MutableLiveData<Boolean> liveData, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindTabPos(ObservableValue<Integer> observableValue, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    // Slot 10, bit 0x400, drives only the visibility of the four tab views.
                    this.mDirtyFlags |= 0x400L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindFreeRecordLoadMore(MutableLiveData<Boolean> liveData, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBindCoinRecordData(ObservableValue<ArrayList<BigSpinRecordItemModel>> observableValue, int otherIndex) {
        switch (otherIndex) {
            case 0:
                synchronized (this) {
                    // Slot 12, coin list data, bit 0x1000, which also makes executeBindings fetch
                    // the lifecycle owner again.
                    this.mDirtyFlags |= 0x1000L;
                    int shifted = 7 >> 1;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 6 is handled. Any other id returns false so the caller can report an
        // unknown variable.
        if (6 == variableId) {
            setViewModel((BigSpinRecordsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(BigSpinRecordsViewModel viewModel) {
        // The field is written before the lock is taken, and executeBindings reads it after taking
        // and releasing the lock.
        this.mViewModel = viewModel;
        synchronized (this) {
            long j = this.mDirtyFlags;
            int zero = 6 & 0;
            // 0x2000 is part of every group mask except the click-handler one, so a new view model
            // rebinds all values and re-registers every observer on the new objects.
            this.mDirtyFlags = j | 0x2000L;
        }
        // Tells observers of this binding that variable 6 changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // Bits 0x1-0x1000 mark the observed values, 0x2000 a new view model and 0x4000 a full rebind.
    @Override
    public void executeBindings() {
        // j holds the snapshot of changed bits. Each block below runs when j shares a bit with its
        // mask.
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Clearing inside the same lock means a change arriving during this pass sets a fresh
            // bit and triggers another pass, so it is not lost.
            this.mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        // When it is null, every value below stays null or false.
        BigSpinRecordsViewModel viewModel = this.mViewModel;
        boolean bindTabPosGetValue1 = false;
        Boolean bindCoinRecordLoadMoreGetValue = null;
        Boolean bindFreeRecordLoadMoreGetValue = null;
        Boolean bindFreeRecordRefreshStateGetValue = null;
        Boolean bindFreeRecordRefreshEnableGetValue = null;
        Boolean bindFreeRecordLoadMoreEnableGetValue = null;
        Boolean bindCoinRecordLoadMoreEnableGetValue = null;
        MutableLiveData<Boolean> bindFreeRecordLoadMoreEnable = null;
        Boolean bindCoinRecordRefreshEnableGetValue = null;
        Boolean bindCoinRecordRefreshStateGetValue = null;
        MutableLiveData<Boolean> bindCoinRecordLoadMoreEnable = null;
        ObservableValue<Boolean> bindCoinRecordRefreshState = null;
        MutableLiveData<Boolean> bindCoinRecordLoadMore = null;
        MutableLiveData<Boolean> bindFreeRecordLoadMore = null;
        ObservableValue<Boolean> bindCoinRecordRefreshEnable = null;
        ObservableValue<Boolean> bindFreeRecordRefreshState = null;
        ObservableValue<Boolean> bindFreeRecordRefreshEnable = null;
        OnRefreshListener bindFreeRecordRefreshListener = null;
        Integer bindCoinRecordRvStatus = null;
        Integer bindFreeRecordRvStatus = null;
        OnRefreshListener bindCoinRecordRefreshListener = null;
        OnLoadMoreListener bindFreeRecordLoadMoreListener = null;
        OnLoadMoreListener bindCoinRecordLoadMoreListener = null;
        boolean bindTabPosGetValue = false;
        LifecycleOwner lifecycleOwner = null;
        LiveData<Integer> tmpBindFreeRecordRvStatus = null;
        LiveData<Integer> tmpBindCoinRecordRvStatus = null;
        LiveData<Integer> tmpBindTabPos = null;
        ObservableValue<ArrayList<BigSpinRecordItemModel>> bindFreeRecordData = null;
        ArrayList<BigSpinRecordItemModel> bindFreeRecordDataGetValue = null;
        ArrayList<ItemLayout> bindFreeRecordItemType = null;
        ObservableValue<ArrayList<BigSpinRecordItemModel>> bindCoinRecordData = null;
        ArrayList<BigSpinRecordItemModel> bindCoinRecordDataGetValue = null;
        ArrayList<ItemLayout> bindCoinRecordItemType = null;
        // Free list data: bit 0x1 or a view-model or full rebind.
        if ((j & 0x6001L) != 0) {
            if (viewModel != null) {
                bindFreeRecordData = viewModel.getBindFreeRecordData();
                bindFreeRecordItemType = viewModel.getBindFreeRecordItemType();
            }
            // Registering under a slot id moves that slot's observer to the current object. A null
            // object just drops the old observer, so a null view model leaves nothing observed.
            updateLiveDataRegistration(0, bindFreeRecordData);
            if (bindFreeRecordData != null) {
                bindFreeRecordDataGetValue = bindFreeRecordData.getValue();
            }
        }
        // 0x6096 groups the four coin refresh values (bits 0x2, 0x4, 0x10, 0x80). All four are
        // re-registered together even when only one changed.
        if ((j & 0x6096L) != 0) {
            if (viewModel != null) {
                bindCoinRecordLoadMore = viewModel.getBindCoinRecordLoadMore();
                bindCoinRecordRefreshEnable = viewModel.getBindCoinRecordRefreshEnable();
                bindCoinRecordRefreshState = viewModel.getBindCoinRecordRefreshState();
                bindCoinRecordLoadMoreEnable = viewModel.getBindCoinRecordLoadMoreEnable();
            }
            updateLiveDataRegistration(1, bindCoinRecordLoadMore);
            updateLiveDataRegistration(2, bindCoinRecordRefreshEnable);
            updateLiveDataRegistration(4, bindCoinRecordRefreshState);
            updateLiveDataRegistration(7, bindCoinRecordLoadMoreEnable);
            // Inside the group, each value is read only when its own bit or a view-model bit is
            // set.
            if ((j & 0x6002L) != 0) {
                if (bindCoinRecordLoadMore != null) {
                    bindCoinRecordLoadMoreGetValue = bindCoinRecordLoadMore.getValue();
                }
            }
            if ((j & 0x6004L) != 0) {
                if (bindCoinRecordRefreshEnable != null) {
                    bindCoinRecordRefreshEnableGetValue = bindCoinRecordRefreshEnable.getValue();
                }
            }
            if ((j & 0x6010L) != 0) {
                if (bindCoinRecordRefreshState != null) {
                    bindCoinRecordRefreshStateGetValue = bindCoinRecordRefreshState.getValue();
                }
            }
            if ((j & 0x6080L) != 0) {
                if (bindCoinRecordLoadMoreEnable != null) {
                    bindCoinRecordLoadMoreEnableGetValue = bindCoinRecordLoadMoreEnable.getValue();
                }
            }
        }
        // Coin list status, bit 0x8.
        if ((j & 0x6008L) != 0) {
            if (viewModel != null) {
                tmpBindCoinRecordRvStatus = viewModel.getBindCoinRecordRvStatus();
            }
            updateLiveDataRegistration(3, tmpBindCoinRecordRvStatus);
            if (tmpBindCoinRecordRvStatus != null) {
                bindCoinRecordRvStatus = tmpBindCoinRecordRvStatus.getValue();
            }
        }
        // 0x6b20 groups the four free refresh values (bits 0x20, 0x100, 0x200, 0x800), matching
        // the coin group above.
        if ((j & 0x6b20L) != 0) {
            if (viewModel != null) {
                bindFreeRecordRefreshState = viewModel.getBindFreeRecordRefreshState();
                bindFreeRecordRefreshEnable = viewModel.getBindFreeRecordRefreshEnable();
                bindFreeRecordLoadMoreEnable = viewModel.getBindFreeRecordLoadMoreEnable();
                bindFreeRecordLoadMore = viewModel.getBindFreeRecordLoadMore();
            }
            updateLiveDataRegistration(5, bindFreeRecordRefreshState);
            updateLiveDataRegistration(8, bindFreeRecordRefreshEnable);
            updateLiveDataRegistration(9, bindFreeRecordLoadMoreEnable);
            updateLiveDataRegistration(11, bindFreeRecordLoadMore);
            if ((j & 0x6020L) != 0) {
                if (bindFreeRecordRefreshState != null) {
                    bindFreeRecordRefreshStateGetValue = bindFreeRecordRefreshState.getValue();
                }
            }
            if ((j & 0x6100L) != 0) {
                if (bindFreeRecordRefreshEnable != null) {
                    bindFreeRecordRefreshEnableGetValue = bindFreeRecordRefreshEnable.getValue();
                }
            }
            if ((j & 0x6200L) != 0) {
                if (bindFreeRecordLoadMoreEnable != null) {
                    bindFreeRecordLoadMoreEnableGetValue = bindFreeRecordLoadMoreEnable.getValue();
                }
            }
            if ((j & 0x6800L) != 0) {
                if (bindFreeRecordLoadMore != null) {
                    bindFreeRecordLoadMoreGetValue = bindFreeRecordLoadMore.getValue();
                }
            }
        }
        // Free list status, bit 0x40.
        if ((j & 0x6040L) != 0) {
            if (viewModel != null) {
                tmpBindFreeRecordRvStatus = viewModel.getBindFreeRecordRvStatus();
            }
            updateLiveDataRegistration(6, tmpBindFreeRecordRvStatus);
            if (tmpBindFreeRecordRvStatus != null) {
                bindFreeRecordRvStatus = tmpBindFreeRecordRvStatus.getValue();
            }
        }
        // The refresh and load-more listeners are not observed, so they are fetched again only on
        // a new view model or a full rebind.
        if ((j & 0x6000L) != 0) {
            if (viewModel != null) {
                bindCoinRecordLoadMoreListener = viewModel.getBindCoinRecordLoadMoreListener();
                bindFreeRecordLoadMoreListener = viewModel.getBindFreeRecordLoadMoreListener();
                bindCoinRecordRefreshListener = viewModel.getBindCoinRecordRefreshListener();
                bindFreeRecordRefreshListener = viewModel.getBindFreeRecordRefreshListener();
            }
        }
        // Tab position, bit 0x400.
        if ((j & 0x6400L) != 0) {
            if (viewModel != null) {
                tmpBindTabPos = viewModel.getBindTabPos();
            }
            updateLiveDataRegistration(10, tmpBindTabPos);
            // safeUnbox turns a missing value into 0, so with no tab value the free tab's views
            // are shown.
            int tabPos = ViewDataBinding.safeUnbox(tmpBindTabPos != null ? tmpBindTabPos.getValue() : null);
            // Exactly one flag is true for 0 or 1. For example, tabPos 1 shows slots 4 and 8 and
            // hides 2 and 5, while any other number such as 2 hides all four.
            bindTabPosGetValue = tabPos == 1;
            bindTabPosGetValue1 = tabPos == 0;
        }
        // Needed by both list bindings, so it is fetched when either list's data bit (0x1 or
        // 0x1000) or a view-model bit is set.
        if ((j & 0x7001L) != 0) {
            // The owner is held through a Reference. If it has already been cleared, get returns
            // null and the lists are bound without an owner.
            Reference lifecycleOwnerReference = viewModel != null ? viewModel.getLifecycleOwner() : null;
            if (null != lifecycleOwnerReference) {
                lifecycleOwner = (LifecycleOwner) lifecycleOwnerReference.get();
            }
        }
        // Coin list data, bit 0x1000, bound to rvNotice.
        if ((j & 0x7000L) != 0) {
            if (viewModel != null) {
                bindCoinRecordData = viewModel.getBindCoinRecordData();
                bindCoinRecordItemType = viewModel.getBindCoinRecordItemType();
            }
            updateLiveDataRegistration(12, bindCoinRecordData);
            if (bindCoinRecordData != null) {
                bindCoinRecordDataGetValue = bindCoinRecordData.getValue();
            }
        }
        // Only the full-rebind bit attaches the click handlers. A new view model does not need
        // them again, because the handlers read mViewModel at click time.
        if ((j & 0x4000L) != 0) {
            WidgetBindingsKt.setThrottleClick(coinSpinReocrdTabBtn, mCallback30);
            WidgetBindingsKt.setThrottleClick(freeSpinRecordTabBtn, mCallback29);
        }
        // The writes below run in the same order as the reads above and use the same masks, so
        // each view gets only the values that were re-read in this pass.
        if ((j & 0x6400L) != 0) {
            WidgetBindingsKt.setVisibleOrGone(mboundView2, bindTabPosGetValue1);
            WidgetBindingsKt.setVisibleOrGone(mboundView4, bindTabPosGetValue);
            WidgetBindingsKt.setVisibleOrGone(mboundView5, bindTabPosGetValue1);
            WidgetBindingsKt.setVisibleOrGone(mboundView8, bindTabPosGetValue);
        }
        // Slot 5 is the free refresh layout and slot 8 the coin one.
        if ((j & 0x6000L) != 0) {
            WidgetBindingsKt.setRefreshListeners(mboundView5, bindFreeRecordRefreshListener, bindFreeRecordLoadMoreListener);
            WidgetBindingsKt.setRefreshListeners(mboundView8, bindCoinRecordRefreshListener, bindCoinRecordLoadMoreListener);
        }
        if ((j & 0x6b20L) != 0) {
            // Passes the observable objects themselves, not the values read above.
            WidgetBindingsKt.bindRefreshState(mboundView5, bindFreeRecordLoadMoreEnable, bindFreeRecordRefreshEnable, bindFreeRecordRefreshState, bindFreeRecordLoadMore);
        }
        if ((j & 0x6040L) != 0) {
            // Slot 6 is the state layout for the free list. The coin one at slot 9 is updated
            // below.
            WidgetBindingsKt.setStatus(mboundView6, bindFreeRecordRvStatus, null);
        }
        if ((j & 0x6001L) != 0) {
            // Slot 7 is the free records list. It gets the observable list and its item layouts.
            MultiRecyclerViewAdapter.bindItems(mboundView7, bindFreeRecordItemType, lifecycleOwner, null, bindFreeRecordData, null, null);
        }
        if ((j & 0x6096L) != 0) {
            WidgetBindingsKt.bindRefreshState(mboundView8, bindCoinRecordLoadMoreEnable, bindCoinRecordRefreshEnable, bindCoinRecordRefreshState, bindCoinRecordLoadMore);
        }
        if ((j & 0x6008L) != 0) {
            WidgetBindingsKt.setStatus(mboundView9, bindCoinRecordRvStatus, null);
        }
        if ((j & 0x7000L) != 0) {
            // rvNotice takes the coin records, in the same way as the free list above.
            MultiRecyclerViewAdapter.bindItems(rvNotice, bindCoinRecordItemType, lifecycleOwner, null, bindCoinRecordData, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each ClickCallback: 2 for the coin tab button and 1 for the
        // free tab button. Both reach the same onClick with the tapped view, so the view model
        // tells the tabs apart by that view.
        switch (sourceId) {
            case 2:
                BigSpinRecordsViewModel mViewModel = this.mViewModel;
                // When no view model has been set, the tap does nothing.
                if ((mViewModel != null ? 1 : 0) != 0) {
                    mViewModel.onClick(callbackArg_0);
                    break;
                }
            case 1:
                BigSpinRecordsViewModel mViewModel2 = this.mViewModel;
                if ((mViewModel2 != null ? 1 : 0) != 0) {
                    mViewModel2.onClick(callbackArg_0);
                    break;
                }
        }
    }
}

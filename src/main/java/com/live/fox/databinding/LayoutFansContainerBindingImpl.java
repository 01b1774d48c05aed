/*
 * Keeps the fans list views in sync with a FollowFansViewModel. setViewModel and the onChange
 * handlers record what changed as bits in mDirtyFlags, and executeBindings later reads and clears
 * those bits and pushes only the affected values into the search box, status layout, list and
 * refresh layout. Seven view-model observables are watched through local field slots 0 to 6, whose
 * numbers match bit positions 0 to 6; bit 7 marks a new view model and bit 8 a full rebind. Search
 * box edits flow back into bindFansSearchTxt through an inverse listener, and taps on the search
 * text view go to the view model's onClick.
 */
package com.live.fox.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drake.statelayout.StateLayout;
import com.live.fox.R;

import callback.ClickCallback;

import livedata.ObservableValue;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.CommonUserItemModel;

import ui.recycler.ItemLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class LayoutFansContainerBindingImpl extends LayoutFansContainerBinding implements ClickCallback.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; header is placed at slot 6 of the
     * bindings array so the constructor can hand it to the superclass.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root layout (slot 0) and the StateLayout (slot 4) are held here because the superclass
     * exposes no field for them; executeBindings drives the StateLayout through setStatus.
     */
    @androidx.annotation.NonNull
    private final StateLayout mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchFansandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every change to the search box text once setTextWatcher has installed this
        // listener; if the view model or its bindFansSearchTxt is null, the typed text is dropped
        // rather than stored.
        @Override
        public void onChange() {
            // writes the text of etSearchFans back into viewModel.bindFansSearchTxt
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearchFans);
            // localize variables for thread safety
            // viewModel
            live.kotlin.code.viewmodel.FollowFansViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bindFansSearchTxt
            MutableLiveData<java.lang.String> viewModelBindFansSearchTxt = null;
            // viewModel.bindFansSearchTxt != null
            boolean viewModelBindFansSearchTxtJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelBindFansSearchTxt = viewModel.getBindFansSearchTxt();

                viewModelBindFansSearchTxtJavaLangObjectNull = (viewModelBindFansSearchTxt) != (null);
                if (viewModelBindFansSearchTxtJavaLangObjectNull) {
                    // Setting the value marks flag 0 dirty, and the rebind that follows sets the
                    // same text back into the box; TextViewBindingAdapter.setText returns early
                    // when the text is unchanged, so this does not loop.
                    viewModelBindFansSearchTxt.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 8 alone rather than OR-ing it in. Every mask tested
                // in executeBindings includes bit 8, so the next pass recomputes every value and
                // reinstalls the text watcher and the click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled, the same id that setViewModel announces; for any other id
        // false is returned, which tells the caller the variable does not belong to this layout.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.FollowFansViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable live.kotlin.code.viewmodel.FollowFansViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so a rebind triggered by that bit
        // already sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 is in every mask in executeBindings except the listener-only 0x100 test, so a
            // new model re-reads and re-registers every observable.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes made before the next frame are applied in one pass.
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and
        // each case sets the dirty bit with the same number; an unknown slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindFansSearchTxt((ObservableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindFansLoadMoreEnable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindFansData((ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.CommonUserItemModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelBindFansRefreshState((ObservableValue<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindFansLoadMore((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBindFansRvStatus((ObservableValue<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBindFansRefreshEnable((ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindFansSearchTxt(ObservableValue<java.lang.String> ViewModelBindFansSearchTxt, int fieldId) {
        // fieldId 0 means the whole value changed; any other property id is ignored and returns
        // false, so it requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFansLoadMoreEnable(MutableLiveData<java.lang.Boolean> ViewModelBindFansLoadMoreEnable, int fieldId) {
        // Bit 1 is read only by the 0x1da branch, which feeds bindRefreshState.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFansData(ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.CommonUserItemModel>> ViewModelBindFansData, int fieldId) {
        // Bit 2 takes the 0x184 branch, which rebinds the list adapter of rvSystem.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFansRefreshState(ObservableValue<java.lang.Boolean> ViewModelBindFansRefreshState, int fieldId) {
        // Bit 3 also goes to bindRefreshState through mask 0x1da.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFansLoadMore(MutableLiveData<java.lang.Boolean> ViewModelBindFansLoadMore, int fieldId) {
        // Bit 4 likewise reaches bindRefreshState through mask 0x1da.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFansRvStatus(ObservableValue<java.lang.Integer> ViewModelBindFansRvStatus, int fieldId) {
        // Bit 5 refreshes the StateLayout through setStatus, under mask 0x1a0.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFansRefreshEnable(ObservableValue<java.lang.Boolean> ViewModelBindFansRefreshEnable, int fieldId) {
        // Bit 6 is the last of the four refresh-layout bits under mask 0x1da.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public LayoutFansContainerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array: tagged views at their
        // binding index, plus header at slot 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFansContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 search EditText, 6 header, 5 RecyclerView, 3 SmartRefreshLayout and 2
        // search TextView; the 7 passed here is the number of observable slots that onFieldChange
        // handles.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[1]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to locate the bound views, so they do not stay on the
        // views.
        this.etSearchFans.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (StateLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvSystem.setTag(null);
        this.srlHome.setTag(null);
        this.tvFansSearch.setTag(null);
        // setRootTag links the root view back to this binding, which the static bind lookups rely
        // on.
        setRootTag(root);
        // listeners
        mCallback28 = new ClickCallback(this, 1);
        // Must come after mCallback28 is created, because the forced first pass attaches that
        // listener to tvFansSearch.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local below stays null when viewModel is null, and the setters further down then
        // receive null.
        live.kotlin.code.viewmodel.FollowFansViewModel viewModel = mViewModel;
        java.lang.String viewModelBindFansSearchTxtGet = null;
        OnRefreshListener viewModelBindFansRefreshListener = null;
        java.lang.Integer viewModelBindFansRvStatusGet = null;
        MutableLiveData<java.lang.Boolean> viewModelBindFansLoadMoreEnable = null;
        ObservableValue<java.lang.Boolean> viewModelBindFansRefreshEnable = null;
        MutableLiveData<java.lang.Boolean> viewModelBindFansLoadMore = null;
        ObservableValue<java.lang.Boolean> viewModelBindFansRefreshState = null;
        OnItemClickListener viewModelBindFansItemClickListener = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        ObservableValue<ArrayList<CommonUserItemModel>> viewModelBindFansData = null;
        OnItemChildClickListener viewModelBindFansChildClickListener = null;
        ArrayList<ItemLayout> viewModelBindFansItemType = null;
        OnLoadMoreListener viewModelBindLoadSystemMoreListener = null;
        java.lang.String viewModelNoFansTxt = null;

        // 0x1ff covers bits 0 to 8; when none of them is set, nothing is re-read.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x184 is bits 2, 7 or 8: list data, a new model, or a full rebind. For example, if
            // only bindFansData fired, dirtyFlags is 0x4, 0x4 & 0x184 is non-zero, and so this
            // branch and the bindAdapter call run while the search and status branches are
            // skipped.
            if ((dirtyFlags & 0x184L) != 0) {
                // viewModel.lifecycleOwner
                Reference viewModelLifecycleOwner = null;
                if ((viewModel) != (null)) {
                    viewModelBindFansItemClickListener = viewModel.getBindFansItemClickListener();
                    viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                    viewModelBindFansData = viewModel.getBindFansData();
                    viewModelBindFansChildClickListener = viewModel.getBindFansChildClickListener();
                    viewModelBindFansItemType = viewModel.getBindFansItemType();
                }
                // Called even with null, so the slot 2 observer is moved off the previous model's
                // data.
                updateLiveDataRegistration(2, viewModelBindFansData);

                if ((viewModelLifecycleOwner) != (null)) {
                    // A cleared reference yields null, which bindAdapter then receives as the
                    // lifecycle owner.
                    viewModelLifecycleOwnerGet = (androidx.lifecycle.LifecycleOwner) viewModelLifecycleOwner.get();
                }
                if ((viewModelBindFansData) != (null)) {
                    ArrayList<CommonUserItemModel> viewModelBindFansDataGet = viewModelBindFansData.getValue();
                }
            }
            // 0x181 is bits 0, 7 and 8: the search text, a new model, or a full rebind.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData viewModelBindFansSearchTxt = null;
                if ((viewModel) != (null)) {
                    viewModelBindFansSearchTxt = viewModel.getBindFansSearchTxt();
                }
                updateLiveDataRegistration(0, viewModelBindFansSearchTxt);

                if ((viewModelBindFansSearchTxt) != (null)) {
                    viewModelBindFansSearchTxtGet = (java.lang.String) viewModelBindFansSearchTxt.getValue();
                }
            }
            // The two listeners are not observable, so they are fetched again only for a new model
            // or a full rebind (0x180).
            if (((dirtyFlags & 0x180L) != 0) && (viewModel) != (null)) {
                viewModelBindFansRefreshListener = viewModel.getBindFansRefreshListener();
                viewModelBindLoadSystemMoreListener = viewModel.getBindLoadSystemMoreListener();
            }
            // 0x1a0 is bits 5, 7 and 8; noFansTxt is a plain value and is fetched together with
            // the status observable.
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData viewModelBindFansRvStatus = null;
                if ((viewModel) != (null)) {
                    viewModelNoFansTxt = viewModel.getNoFansTxt();
                    viewModelBindFansRvStatus = viewModel.getBindFansRvStatus();
                }
                updateLiveDataRegistration(5, viewModelBindFansRvStatus);

                if ((viewModelBindFansRvStatus) != (null)) {
                    viewModelBindFansRvStatusGet = (java.lang.Integer) viewModelBindFansRvStatus.getValue();
                }
            }
            // 0x1da is bits 1, 3, 4, 6, 7 and 8. A change in any of the four refresh-layout
            // observables fetches and re-registers all four, because bindRefreshState takes them
            // in one call.
            if ((dirtyFlags & 0x1daL) != 0) {
                if ((viewModel) != (null)) {
                    viewModelBindFansLoadMoreEnable = viewModel.getBindFansLoadMoreEnable();
                    viewModelBindFansRefreshState = viewModel.getBindFansRefreshState();
                    viewModelBindFansLoadMore = viewModel.getBindFansLoadMore();
                    viewModelBindFansRefreshEnable = viewModel.getBindFansRefreshEnable();
                }
                // Slots 1, 3, 4 and 6 match the cases in onFieldChange.
                updateLiveDataRegistration(1, viewModelBindFansLoadMoreEnable);
                updateLiveDataRegistration(3, viewModelBindFansRefreshState);
                updateLiveDataRegistration(4, viewModelBindFansLoadMore);
                updateLiveDataRegistration(6, viewModelBindFansRefreshEnable);

                if (((dirtyFlags & 0x182L) != 0) && (viewModelBindFansLoadMoreEnable) != (null)) {
                    java.lang.Boolean viewModelBindFansLoadMoreEnableGet = viewModelBindFansLoadMoreEnable.getValue();
                }
                if (((dirtyFlags & 0x188L) != 0) && (viewModelBindFansRefreshState) != (null)) {
                    java.lang.Boolean viewModelBindFansRefreshStateGet = viewModelBindFansRefreshState.getValue();
                }
                if (((dirtyFlags & 0x190L) != 0) && (viewModelBindFansLoadMore) != (null)) {
                    java.lang.Boolean viewModelBindFansLoadMoreGet = viewModelBindFansLoadMore.getValue();
                }
                if (((dirtyFlags & 0x1c0L) != 0) && (viewModelBindFansRefreshEnable) != (null)) {
                    java.lang.Boolean viewModelBindFansRefreshEnableGet = viewModelBindFansRefreshEnable.getValue();
                }
            }
        }
        // Views are updated only after all reads are done, each under the same mask that was used
        // to compute its values.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.etSearchFans, viewModelBindFansSearchTxtGet);
        }
        // Bit 8 alone: the text watcher and the click listener do not depend on the model, so they
        // are installed only on a full rebind and not on each model change.
        if ((dirtyFlags & 0x100L) != 0) {
            // The inverse listener is the only callback given; the three null arguments add no
            // before, on or after text hooks.
            TextViewBindingAdapter.setTextWatcher(this.etSearchFans, null, null, null, etSearchFansandroidTextAttrChanged);
            live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.tvFansSearch, mCallback28);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setStatus(this.mboundView4, viewModelBindFansRvStatusGet, viewModelNoFansTxt);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The data observable itself, not its current value, is passed along with the item
            // layouts, lifecycle owner and click listeners; the sixth argument is null.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bindAdapter(this.rvSystem, viewModelBindFansItemType, viewModelLifecycleOwnerGet, viewModelBindFansItemClickListener, viewModelBindFansData, null, viewModelBindFansChildClickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setRefreshListeners(this.srlHome, viewModelBindFansRefreshListener, viewModelBindLoadSystemMoreListener);
        }
        if ((dirtyFlags & 0x1daL) != 0) {
            // Receives the four observables themselves rather than their values.
            live.kotlin.code.widget.WidgetBindingsKt.bindRefreshState(this.srlHome, viewModelBindFansLoadMoreEnable, viewModelBindFansRefreshEnable, viewModelBindFansRefreshState, viewModelBindFansLoadMore);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        live.kotlin.code.viewmodel.FollowFansViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback28, with id 1, is the only callback; a tap with
        // no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(callbackArg_0);
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback28;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindFansSearchTxt
        flag 1 (0x2L): viewModel.bindFansLoadMoreEnable
        flag 2 (0x4L): viewModel.bindFansData
        flag 3 (0x8L): viewModel.bindFansRefreshState
        flag 4 (0x10L): viewModel.bindFansLoadMore
        flag 5 (0x20L): viewModel.bindFansRvStatus
        flag 6 (0x40L): viewModel.bindFansRefreshEnable
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}

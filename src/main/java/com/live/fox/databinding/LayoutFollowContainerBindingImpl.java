/*
 * Binds a follow-list screen, made of a search box, a search button, a state layout, a list and a
 * pull-to-refresh container, to a FollowFansViewModel. Each observable of the view model is
 * registered under a local id from 0 to 6. Its change callback sets the matching bit in
 * mDirtyFlags, and the framework then schedules a rebind. executeBindings takes a snapshot of
 * those bits, clears them and pushes only the affected values into the views. Typed search text
 * flows back into the view model through the inverse listener, and search-button taps reach
 * viewModel.onClick through ClickCallback.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drake.statelayout.StateLayout;
import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.recycler.ItemLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.CommonUserItemModel;
import live.kotlin.code.viewmodel.FollowFansViewModel;
import live.kotlin.code.widget.WidgetBindingsKt;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import livedata.ObservableValue;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class LayoutFollowContainerBindingImpl extends LayoutFollowContainerBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for views that have an id but no binding expression, so mapBindings can place
     * them in the bindings array; the header goes to slot 6, matching the cast of bindings[6] in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way binding for the search box: it copies the edit text back into the view model's
     * search LiveData.
     */
    private InverseBindingListener etSearchFollowandroidTextAttrChanged;
    /**
     * Pending-work bits, one per entry in the flag mapping at the end of the class; all nine bits
     * together give 0x1ff. Reads and writes happen inside synchronized(this) because observer
     * callbacks and the rebind pass can touch it.
     */
    private long mDirtyFlags;
    /**
     * The root and the state layout have no public field in the base class, so they are kept here.
     */
    private final LinearLayout mboundView0;
    private final StateLayout mboundView4;
    /**
     * Click listener with source id 1; it forwards taps to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback4;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
    }


    public LayoutFollowContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 7-slot array, using layout tags and sViewsWithIds
        // to decide each view's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFollowContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids (0 to 6) that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 7
            , (EditText) bindings[1]
            , (ClassicsHeader) bindings[6]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.etSearchFollowandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String etSearchFollowText = TextViewBindingAdapter.getTextString(etSearchFollow);
                FollowFansViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> bindFollowSearchTxt = viewModel.getBindFollowSearchTxt();
                    if (bindFollowSearchTxt != null) {
                        // setValue makes the LiveData fire its observer for id 2, so bit 0x4 is
                        // set and the next pass writes the same text back into the box.
                        bindFollowSearchTxt.setValue(etSearchFollowText);
                    }
                }
            }
        };
        // Marks everything dirty, but invalidateAll below overwrites this with 256 before any pass
        // runs.
        this.mDirtyFlags = -1L;
        // Clearing the tags that mapBindings read stops these views from being matched again as
        // binding targets.
        this.etSearchFollow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (StateLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvNotice.setTag(null);
        this.srlHome.setTag(null);
        this.tvFollowSearch.setTag(null);
        // Attaches this binding to the root view so a later bind or getBinding on that view finds
        // it.
        setRootTag(root);
        this.mCallback4 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100 (bit 8). Every mask in executeBindings includes bit 8, so the next
                // pass reads every view-model value and also installs the one-time text watcher
                // and click listener.
                mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the generated id for the viewModel variable. Any other id returns false, which
        // tells the caller that this layout has no such variable.
        if (6 == variableId) {
            setViewModel((FollowFansViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FollowFansViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is also in every mask, so swapping the view model re-registers all
            // observables and refreshes all views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateLiveDataRegistration in executeBindings.
        // An unknown id returns false, and then no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindFollowLoadMore((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindFollowRefreshState((ObservableValue<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindFollowSearchTxt((ObservableValue<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBindMyFollowData((ObservableValue<ArrayList<CommonUserItemModel>>) object, fieldId);
            case 4 :
                return onChangeViewModelBindFollowLoadMoreEnable((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBindFollowRefreshEnable((ObservableValue<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBindFollowRvStatus((ObservableValue<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is how a whole-value LiveData change arrives. It sets this observable's bit,
     * and returning true asks the framework for a rebind. The six handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelBindFollowLoadMore(MutableLiveData<Boolean> ViewModelBindFollowLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowRefreshState(ObservableValue<Boolean> ViewModelBindFollowRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowSearchTxt(ObservableValue<String> ViewModelBindFollowSearchTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindMyFollowData(ObservableValue<ArrayList<CommonUserItemModel>> ViewModelBindMyFollowData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowLoadMoreEnable(MutableLiveData<Boolean> ViewModelBindFollowLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowRefreshEnable(ObservableValue<Boolean> ViewModelBindFollowRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowRvStatus(ObservableValue<Integer> ViewModelBindFollowRvStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemChildClickListener bindFollowChildClickListener = null;
        OnItemClickListener bindFollowItemClickListener = null;
        ArrayList<ItemLayout> bindFollowItemType = null;
        String bindFollowSearchTxtGetValue = null;
        Boolean bindFollowLoadMoreGetValue = null;
        LifecycleOwner lifecycleOwner = null;
        ArrayList<CommonUserItemModel> bindMyFollowDataGetValue = null;
        OnRefreshListener bindFollowRefreshListener = null;
        OnLoadMoreListener bindLoadFollowMoreListener = null;
        Boolean bindFollowRefreshStateGetValue = null;
        LiveData<Integer> bindFollowRvStatus = null;
        Boolean bindFollowLoadMoreEnableGetValue = null;
        Integer bindFollowRvStatusGetValue1 = null;
        ObservableValue<ArrayList<CommonUserItemModel>> bindMyFollowData = null;
        FollowFansViewModel viewModel = mViewModel;
        String noFollowTxt = null;
        ObservableValue<Boolean> bindFollowRefreshState = null;
        MutableLiveData<Boolean> bindFollowLoadMore = null;
        MutableLiveData<Boolean> bindFollowLoadMoreEnable = null;
        ObservableValue<Boolean> bindFollowRefreshEnable = null;
        Boolean bindFollowRefreshEnableGetValue = null;
        LiveData<String> bindFollowSearchTxt = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1b3 covers bits 0, 1, 4 and 5 plus bits 7 and 8. All four refresh-related
            // observables are fetched together because bindRefreshState takes the four of them in
            // a single call.
            if ((dirtyFlags & 0x1b3L) != 0) {
                    if (viewModel != null) {
                        bindFollowLoadMore = viewModel.getBindFollowLoadMore();
                        bindFollowRefreshState = viewModel.getBindFollowRefreshState();
                        bindFollowLoadMoreEnable = viewModel.getBindFollowLoadMoreEnable();
                        bindFollowRefreshEnable = viewModel.getBindFollowRefreshEnable();
                    }
                    // Moves this slot's observer from the previously bound object to the new one;
                    // passing null leaves the slot unobserved.
                    updateLiveDataRegistration(0, bindFollowLoadMore);
                    updateLiveDataRegistration(1, bindFollowRefreshState);
                    updateLiveDataRegistration(4, bindFollowLoadMoreEnable);
                    updateLiveDataRegistration(5, bindFollowRefreshEnable);


                    // 0x181 is bit 0 plus bits 7 and 8. The value is re-read only when its own
                    // LiveData, the view model or the whole binding changed. The next three checks
                    // do the same for bits 1, 4 and 5.
                    if ((dirtyFlags & 0x181L) != 0) {
                            if(bindFollowLoadMore != null) {
                                // read bindFollowLoadMore.getValue()
                                bindFollowLoadMoreGetValue = bindFollowLoadMore.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x182L) != 0) {
                            if(bindFollowRefreshState != null) {
                                // read bindFollowRefreshState.getValue()
                                bindFollowRefreshStateGetValue = bindFollowRefreshState.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x190L) != 0) {
                            if(bindFollowLoadMoreEnable != null) {
                                // read bindFollowLoadMoreEnable.getValue()
                                bindFollowLoadMoreEnableGetValue = bindFollowLoadMoreEnable.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x1a0L) != 0) {
                            if(bindFollowRefreshEnable != null) {
                                // read bindFollowRefreshEnable.getValue()
                                bindFollowRefreshEnableGetValue = bindFollowRefreshEnable.getValue();
                            }
                    }
            }
            // 0x188 is bit 3 (the list data) plus bits 7 and 8. The adapter needs item types,
            // listeners and the lifecycle owner together with the data.
            if ((dirtyFlags & 0x188L) != 0) {
                    Reference lifecycleOwnerCallGetLifecycleOwnerLifecycleOwn = null;
                    if (viewModel != null) {
                        // read bindFollowItemType
                        bindFollowItemType = viewModel.getBindFollowItemType();
                        // read bindFollowChildClickListener
                        bindFollowChildClickListener = viewModel.getBindFollowChildClickListener();
                        // read getLifecycleOwner()
                        lifecycleOwnerCallGetLifecycleOwnerLifecycleOwn = viewModel.getLifecycleOwner();
                        // read bindMyFollowData
                        bindMyFollowData = viewModel.getBindMyFollowData();
                        // read bindFollowItemClickListener
                        bindFollowItemClickListener = viewModel.getBindFollowItemClickListener();
                    }
                    updateLiveDataRegistration(3, bindMyFollowData);
                    // The owner is held through a Reference. If get() returns null, or the view
                    // model supplies none, lifecycleOwner stays null when it is passed to
                    // bindRecyclerView.
                    if(lifecycleOwnerCallGetLifecycleOwnerLifecycleOwn!=null) {
                        // read getLifecycleOwner().get()
                        lifecycleOwner = (LifecycleOwner) lifecycleOwnerCallGetLifecycleOwnerLifecycleOwn.get();
                    }
                    if ((dirtyFlags & 0x188L) != 0) {
                            if(bindMyFollowData != null) {
                                // read bindMyFollowData.getValue()
                                bindMyFollowDataGetValue = bindMyFollowData.getValue();
                            }
                    }
            }
            // These listeners are not observable, so 0x180 refreshes them only when the view model
            // is replaced or on a full invalidation.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read bindFollowRefreshListener
                        bindFollowRefreshListener = viewModel.getBindFollowRefreshListener();
                        // read bindLoadFollowMoreListener
                        bindLoadFollowMoreListener = viewModel.getBindLoadFollowMoreListener();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read bindFollowSearchTxt
                        bindFollowSearchTxt = viewModel.getBindFollowSearchTxt();
                    }
                    // Registered under id 2, so every change to the search text sets bit 0x4
                    // through onFieldChange.
                    updateLiveDataRegistration(2, bindFollowSearchTxt);


                    if ((dirtyFlags & 0x184L) != 0) {
                            if(bindFollowSearchTxt != null) {
                                // read bindFollowSearchTxt.getValue()
                                bindFollowSearchTxtGetValue = bindFollowSearchTxt.getValue();
                            }
                    }
            }
            // 0x1c0 is bit 6 plus bits 7 and 8. The empty-list text is read in the same step
            // because setStatus needs it together with the status value.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read bindFollowRvStatus
                        bindFollowRvStatus = viewModel.getBindFollowRvStatus();
                        // read getNoFollowTxt()
                        noFollowTxt = viewModel.getNoFollowTxt();
                    }
                    updateLiveDataRegistration(6, bindFollowRvStatus);


                    if(bindFollowRvStatus != null) {
                        // read bindFollowRvStatus.getValue()
                        bindFollowRvStatusGetValue1 = bindFollowRvStatus.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.etSearchFollow, bindFollowSearchTxtGetValue);
        }
        // Bit 8 is set only by invalidateAll. The text watcher and the throttled click are
        // therefore installed on the first pass and are not reinstalled when the view model
        // changes.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearchFollow, null, null, null, (InverseBindingListener)etSearchFollowandroidTextAttrChanged);
            WidgetBindingsKt.setThrottleClick(this.tvFollowSearch, this.mCallback4);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            WidgetBindingsKt.setStatus(this.mboundView4, bindFollowRvStatusGetValue1, noFollowTxt);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Receives the observable list object itself rather than its current value.
            MultiRecyclerViewAdapter.bindRecyclerView(this.rvNotice, bindFollowItemType, lifecycleOwner, bindFollowItemClickListener, bindMyFollowData, null, bindFollowChildClickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            WidgetBindingsKt.setRefreshListeners(this.srlHome, bindFollowRefreshListener, bindLoadFollowMoreListener);
        }
        if ((dirtyFlags & 0x1b3L) != 0) {
            // Receives the four LiveData objects themselves rather than the values read above.
            WidgetBindingsKt.bindRefreshState(this.srlHome, bindFollowLoadMoreEnable, bindFollowRefreshEnable, bindFollowRefreshState, bindFollowLoadMore);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FollowFansViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);

        // sourceId is not checked, because mCallback4 is the only callback. With no view model
        // set, the tap is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bindFollowLoadMore
        flag 1 (0x2L): viewModel.bindFollowRefreshState
        flag 2 (0x4L): viewModel.bindFollowSearchTxt
        flag 3 (0x8L): viewModel.bindMyFollowData
        flag 4 (0x10L): viewModel.bindFollowLoadMoreEnable
        flag 5 (0x20L): viewModel.bindFollowRefreshEnable
        flag 6 (0x40L): viewModel.bindFollowRvStatus
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}

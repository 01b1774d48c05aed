/*
 * Connects the message user-list layout to a MessageViewModel by casting the views of the inflated
 * tree into fields and pushing view-model values into them on each rebind. Changes arrive two
 * ways: setViewModel marks the whole model dirty, and the five observed values report through
 * onFieldChange, which sets one bit each in mDirtyFlags. executeBindings takes and clears the
 * flags under the lock and reads only the values whose bits are set. It then re-registers the
 * observed objects and hands the results to the state layout, recycler adapter and refresh layout
 * helpers. After construction, every update of mDirtyFlags is made inside synchronized(this).
 */
package com.live.fox.databinding;

import android.view.View;

public class LayoutMsgUserContainerBindingImpl extends LayoutMsgUserContainerBinding {

    /**
     * Both tables stay null, so no included layouts and no extra id-mapped views are given to
     * mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the recycler status value through setStatus.
     */
    private final com.drake.statelayout.StateLayout mboundView2;

    /**
     * Bits 0x1 to 0x10 mark the five observed values in the order of local field ids 0 to 4, 0x20
     * marks a new view model and 0x40 a full invalidate. Starting at -1 marks everything pending
     * until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public LayoutMsgUserContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        // mapBindings fills a 4-slot array that the private constructor casts: index 0 is the root
        // LinearLayout, 1 the refresh layout, 2 the state layout and 3 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutMsgUserContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The count 5 reserves one observer slot per watched value, matching the ids 0 to 4 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5,
            (com.aitsuki.swipe.SwipeMenuRecyclerView) bindings[3], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout)bindings[0];
        // Tags are cleared once each view is captured, and setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.drake.statelayout.StateLayout)bindings[2];
        this.mboundView2.setTag(null);
        this.rvUserLetter.setTag(null);
        this.srlHome.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so every view is filled even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x40 is set, but every mask in executeBindings includes 0x40, so this alone
            // makes every branch run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MessageViewModel) variable);
        } else {
            // Any other id is left alone and reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(live.kotlin.code.viewmodel.MessageViewModel ViewModel) {
        // Bit 0x20 is in every mask in executeBindings, so swapping the model rereads all its
        // values and moves each observer slot onto the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; true tells the base
        // class a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindUserLetterLoadMoreEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindUserLetterData((livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelBindUserLetterLoadMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBindUserLetterRefreshEnable((livedata.ObservableValue<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindUserLetterRvStatus((livedata.ObservableValue<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    // a field id of 0 means that all properties changed
    private boolean onChangeViewModelBindUserLetterLoadMoreEnable(
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindUserLetterLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 falls in masks 0x6d and 0x61 only, so this change re-runs refresh-state
                // binding without touching the list or status.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single property of the holder are ignored.
        return false;
    }
    private boolean onChangeViewModelBindUserLetterData(
        livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel>> ViewModelBindUserLetterData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 falls only in mask 0x62, so a new list rebinds the adapter but leaves
                // refresh state and status alone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindUserLetterLoadMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindUserLetterLoadMore,
        int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 falls in masks 0x6d and 0x64, re-running only the refresh-state binding.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindUserLetterRefreshEnable(
        livedata.ObservableValue<java.lang.Boolean> ViewModelBindUserLetterRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 falls in masks 0x6d and 0x68, re-running only the refresh-state binding.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindUserLetterRvStatus(
        livedata.ObservableValue<java.lang.Integer> ViewModelBindUserLetterRvStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 falls only in mask 0x70, so just the state layout is updated.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change that arrives while bindings
        // run sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel> viewModelBindUserLetterDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindUserLetterLoadMoreEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindUserLetterLoadMore = null;
        java.lang.Integer viewModelBindUserLetterRvStatusGetValue = null;
        java.lang.Boolean viewModelBindUserLetterLoadMoreGetValue = null;
        com.chad.library.adapter.base.listener.OnItemClickListener viewModelBindUserLetterItemClickListener = null;
        java.lang.Boolean viewModelBindUserLetterRefreshEnableGetValue = null;
        com.chad.library.adapter.base.listener.OnItemChildClickListener viewModelBindUserLetterChildClickListener = null;
        livedata.ObservableValue<java.lang.Integer> viewModelBindUserLetterRvStatus = null;
        java.util.ArrayList<ui.recycler.ItemLayout> viewModelBindUserLetterItemType = null;
        livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel>> viewModelBindUserLetterData = null;
        java.lang.Boolean viewModelBindUserLetterLoadMoreEnableGetValue = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelBindLoadUserLetterMoreListener = null;
        java.lang.ref.Reference<androidx.lifecycle.LifecycleOwner> viewModelLifecycleOwner = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        livedata.ObservableValue<java.lang.Boolean> viewModelBindUserLetterRefreshEnable = null;
        // The model is read once into a local so every branch below works on the same instance.
        live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits; with none set nothing is read, and each view update below
        // then skips on its own mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x6d is 0x40, 0x20, 0x8, 0x4 and 0x1: the three refresh-state objects are fetched
            // together because bindRefreshState takes all three, so a change to any one rereads
            // them all.
            if ((dirtyFlags & 0x6dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindUserLetterLoadMoreEnable
                        viewModelBindUserLetterLoadMoreEnable = viewModel.getBindUserLetterLoadMoreEnable();
                        // read viewModel.bindUserLetterLoadMore
                        viewModelBindUserLetterLoadMore = viewModel.getBindUserLetterLoadMore();
                        // read viewModel.bindUserLetterRefreshEnable
                        viewModelBindUserLetterRefreshEnable = viewModel.getBindUserLetterRefreshEnable();
                    }
                    // Slots 0, 2 and 3 are re-pointed on each pass so the observers follow the
                    // current model's objects; onFieldChange reports them back under these same
                    // ids.
                    updateLiveDataRegistration(0, viewModelBindUserLetterLoadMoreEnable);
                    updateLiveDataRegistration(2, viewModelBindUserLetterLoadMore);
                    updateLiveDataRegistration(3, viewModelBindUserLetterRefreshEnable);


                    // Each value is read only when its own bit, the model bit or the invalidate
                    // bit is set, and only if its holder exists; a null holder leaves the value
                    // null.
                    if(( dirtyFlags & 0x61L) != 0 && viewModelBindUserLetterLoadMoreEnable != null) {
                        // read viewModel.bindUserLetterLoadMoreEnable.getValue()
                        viewModelBindUserLetterLoadMoreEnableGetValue = viewModelBindUserLetterLoadMoreEnable.getValue();
                    }
                    if(( dirtyFlags & 0x64L) != 0 && viewModelBindUserLetterLoadMore != null) {

                            // read viewModel.bindUserLetterLoadMore.getValue()
                            viewModelBindUserLetterLoadMoreGetValue = viewModelBindUserLetterLoadMore.getValue();
                    }
                    if(( dirtyFlags & 0x68L) != 0 && viewModelBindUserLetterRefreshEnable != null) {

                            // read viewModel.bindUserLetterRefreshEnable.getValue()
                            viewModelBindUserLetterRefreshEnableGetValue = viewModelBindUserLetterRefreshEnable.getValue();
                    }
            }
            // 0x62 is 0x40, 0x20 and 0x2: the adapter inputs are read together because
            // MultiRecyclerViewAdapter.bind takes them in one call.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindUserLetterItemType
                        viewModelBindUserLetterItemType = viewModel.getBindUserLetterItemType();
                        // read viewModel.bindUserLetterData
                        viewModelBindUserLetterData = viewModel.getBindUserLetterData();
                        // read viewModel.lifecycleOwner
                        viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                        // read viewModel.bindUserLetterItemClickListener
                        viewModelBindUserLetterItemClickListener = viewModel.getBindUserLetterItemClickListener();
                        // read viewModel.bindUserLetterChildClickListener
                        viewModelBindUserLetterChildClickListener = viewModel.getBindUserLetterChildClickListener();
                    }
                    // Slot 1 observes the list holder, so a new list raises bit 0x2.
                    updateLiveDataRegistration(1, viewModelBindUserLetterData);


                    if (viewModelBindUserLetterData != null) {

                            // read viewModel.bindUserLetterData.getValue()
                            viewModelBindUserLetterDataGetValue = viewModelBindUserLetterData.getValue();
                    }

                        // read (viewModel.lifecycleOwner).get()
                        viewModelLifecycleOwnerGet = (viewModelLifecycleOwner != null) ? viewModelLifecycleOwner.get() : null;
            }
            // 0x60 holds only the model and invalidate bits: the load-more listener is not
            // observed, so it is reread only when the model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindLoadUserLetterMoreListener
                        viewModelBindLoadUserLetterMoreListener = viewModel.getBindLoadUserLetterMoreListener();
                    }
            }
            // 0x70 adds bit 0x10, so a status change alone touches only this branch.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindUserLetterRvStatus
                        viewModelBindUserLetterRvStatus = viewModel.getBindUserLetterRvStatus();
                    }
                    updateLiveDataRegistration(4, viewModelBindUserLetterRvStatus);


                    if (viewModelBindUserLetterRvStatus != null) {

                            // read viewModel.bindUserLetterRvStatus.getValue()
                            viewModelBindUserLetterRvStatusGetValue = viewModelBindUserLetterRvStatus.getValue();
                    }
            }
        }
        // Each view update uses the same mask as its reads above, so a helper receives only values
        // fetched in this pass; flags of 0x10 alone run setStatus and nothing else.
        if ((dirtyFlags & 0x70L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setStatus(this.mboundView2, viewModelBindUserLetterRvStatusGetValue, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The list holder itself, not its current value, is passed along with the item
            // layouts, owner and click listeners.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bind(this.rvUserLetter, viewModelBindUserLetterItemType, viewModelLifecycleOwnerGet, viewModelBindUserLetterItemClickListener, viewModelBindUserLetterData, null, viewModelBindUserLetterChildClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The first listener argument is null; only the model's load-more listener is
            // supplied.
            live.kotlin.code.widget.WidgetBindingsKt.setRefreshListeners(this.srlHome, null, viewModelBindLoadUserLetterMoreListener);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // Receives the holders for load-more enable, refresh enable and load-more rather than
            // their current values, with null in the fourth position.
            live.kotlin.code.widget.WidgetBindingsKt.bindRefreshState(this.srlHome, viewModelBindUserLetterLoadMoreEnable, viewModelBindUserLetterRefreshEnable, null, viewModelBindUserLetterLoadMore);
        }
    }
}

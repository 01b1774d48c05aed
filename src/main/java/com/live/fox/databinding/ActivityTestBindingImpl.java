/*
 * Implements the activity_test binding. It feeds the TestViewModel's item list into the recycler
 * view and shares the view model with a nested layout_test binding inside the LinearLayout at slot
 * 1. List changes, view-model changes and invalidation set bits in mDirtyFlags. executeBindings
 * then applies those bits and runs the nested binding's own pending work. Invalidation, pending
 * checks and the lifecycle owner are all passed down, so both bindings stay in step.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import livedata.ObservableValue;

import ui.recycler.ItemLayout;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array covers four slots, 0 to 3, and the include sits under the slot-1 linear
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // registers the included layout_test as binding 3
        sIncludes.setIncludes(1,
            new String[]{"layout_test"},
            new int[]{3},
            new int[]{R.layout.layout_test});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView1;
    private final LayoutTestBinding mboundView11;

    public ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutTestBinding) bindings[3];
        // Makes this binding the container of the included one.
        setContainedBinding(this.mboundView11);
        this.scrollView.setTag(null);
        this.walletList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full refresh also reaches its views.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.TestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(live.kotlin.code.viewmodel.TestViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the nested binding's LiveData observers follow the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindData((ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.TestItemModel1>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindData(ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.TestItemModel1>> ViewModelBindData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.bindData.getValue()
        java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.TestItemModel1> viewModelBindDataGetValue = null;
        // viewModel.bindData
        ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.TestItemModel1>> viewModelBindData = null;
        // viewModel.bindItemType
        java.util.ArrayList<ItemLayout> viewModelBindItemType = null;
        // viewModel
        live.kotlin.code.viewmodel.TestViewModel viewModel = mViewModel;



        // 0x7 covers every flag, so the list and item types are re-read on any change.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bindData
                    viewModelBindData = viewModel.getBindData();
                }
            updateLiveDataRegistration(0, viewModelBindData);


            if (viewModelBindData != null) {
                // read viewModel.bindData.getValue()
                viewModelBindDataGetValue = viewModelBindData.getValue();
            }
                if (viewModel != null) {
                    // read viewModel.bindItemType
                    viewModelBindItemType = viewModel.getBindItemType();
                }
        }
        // Only a view-model change or a full refresh (0x6) hands the view model to the nested
        // binding. Example: a list change gives 0x1, and 0x1 & 0x6 is 0, so the nested binding is
        // untouched while the recycler view is rebound.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter gets the item layouts and the observable list itself, not its current
            // value; the remaining arguments are null.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bind(this.walletList, viewModelBindItemType, null, null, viewModelBindData, null, null);
        }
        // Runs after the nested setViewModel, so the nested binding uses the view model just
        // passed in.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): static bindings
    flag mapping end*/
}

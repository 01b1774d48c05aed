/*
 * Implements the activity_yongjin_new_bb binding. The YongjinBbViewModel's item list, item types,
 * item click listener and lifecycle owner drive the recycler view. Its choose-text LiveData fills
 * a text view, and a click on the time row goes to the view model. LiveData changes, setViewModel
 * and invalidateAll set bits in mDirtyFlags, and executeBindings snapshots them and updates only
 * the affected views. The masks choose what is re-read: 0xd for the list, 0xe for the text and 0x8
 * for the click listener.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;

import com.live.fox.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import livedata.ObservableValue;

import live.kotlin.code.widget.WidgetBindingsKt;

import ui.recycler.ItemLayout;

public class ActivityYongjinNewBbBindingImpl extends ActivityYongjinNewBbBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The image view has an id but no binding expression, so it is located by id and stored in
        // slot 4 of the five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivll, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    private final View.OnClickListener mCallback9;

    public ActivityYongjinNewBbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityYongjinNewBbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the item list and slot 1 the choose text.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlYjbbTime.setTag(null);
        this.tvYjbbChoose.setTag(null);
        setRootTag(root);
        // The single callback, id 1, is attached to the time row in executeBindings.
        mCallback9 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the static flag is set, but 0x8 is in every mask (0xd, 0xe, 0x8), so a full
            // pass follows.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.YongjinBbViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(live.kotlin.code.viewmodel.YongjinBbViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Flag 0x4 is in both 0xd and 0xe, so a new view model rebinds both the list and the
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindBbData((ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.YJBBItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelYjbbChooseText((ObservableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindBbData(ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.YJBBItemModel>> ViewModelBindBbData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYjbbChooseText(ObservableValue<java.lang.String> ViewModelYjbbChooseText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        // viewModel.bindBbData
        ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.YJBBItemModel>> viewModelBindBbData = null;
        // viewModel.bindBbItemListener
        com.chad.library.adapter.base.listener.OnItemClickListener viewModelBindBbItemListener = null;
        // viewModel.yjbbChooseText.getValue()
        java.lang.String viewModelYjbbChooseTextGetValue = null;
        // viewModel.lifecycleOwner
        java.lang.ref.Reference<androidx.lifecycle.LifecycleOwner> viewModelLifecycleOwner = null;
        // viewModel.bindBbData.getValue()
        java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.YJBBItemModel> viewModelBindBbDataGetValue = null;
        // viewModel.lifecycleOwner.get()
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        // viewModel.yjbbChooseText
        LiveData<java.lang.String> viewModelYjbbChooseText = null;
        // viewModel.bindBbItemType
        java.util.ArrayList<ItemLayout> viewModelBindBbItemType = null;
        // viewModel
        live.kotlin.code.viewmodel.YongjinBbViewModel viewModel = mViewModel;



        // 0xf matches any flag, so this outer test only skips the reads when nothing is dirty.
        // Example: a choose-text change sets 0x2. Then 0x2 & 0xd is 0, so the list and owner are
        // not re-read, while 0x2 & 0xe is nonzero, so the text is re-read and set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.bindBbData
                        viewModelBindBbData = viewModel.getBindBbData();
                        // read viewModel.bindBbItemListener
                        viewModelBindBbItemListener = viewModel.getBindBbItemListener();
                        // read viewModel.lifecycleOwner
                        viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                    }
                // Re-observes slot 0 on the current list LiveData; a null view model clears the
                // observation.
                updateLiveDataRegistration(0, viewModelBindBbData);


                if (viewModelBindBbData != null) {
                    // read viewModel.bindBbData.getValue()
                    viewModelBindBbDataGetValue = viewModelBindBbData.getValue();
                }
                    // Item types are read here but not observed, so they reach the screen only
                    // when another flag runs this block.
                    if (viewModel != null) {
                        // read viewModel.bindBbItemType
                        viewModelBindBbItemType = viewModel.getBindBbItemType();
                    }


                // read viewModel.lifecycleOwner.get()
                viewModelLifecycleOwnerGet = (viewModelLifecycleOwner != null) ? viewModelLifecycleOwner.get() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.yjbbChooseText
                        viewModelYjbbChooseText = viewModel.getYjbbChooseText();
                    }
                updateLiveDataRegistration(1, viewModelYjbbChooseText);


                if (viewModelYjbbChooseText != null) {
                    // read viewModel.yjbbChooseText.getValue()
                    viewModelYjbbChooseTextGetValue = viewModelYjbbChooseText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter receives the observable list, not its value, plus the lifecycle owner,
            // which is null when the reference is absent or cleared.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bind(this.mboundView3, viewModelBindBbItemType, viewModelLifecycleOwnerGet, viewModelBindBbItemListener, viewModelBindBbData, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation; the callback reads mViewModel at click time.
            WidgetBindingsKt.setThrottleClick(this.rlYjbbTime, mCallback9);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvYjbbChoose, viewModelYjbbChooseTextGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull;
        live.kotlin.code.viewmodel.YongjinBbViewModel viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindBbData
        flag 1 (0x2L): viewModel.yjbbChooseText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): static bindings
    flag mapping end*/
}

/*
 * Does the view work for the voice types bottom layout. It keeps a bit set of dirty flags, sets
 * bits when the view model or its observed bindVoiceTypeData changes, and on the next rebind feeds
 * the model's item types, lifecycle owner, item click listener and data into the list through
 * MultiRecyclerViewAdapter.bindItems. The two text buttons get click callbacks 1 and 2, and both
 * forward to viewModel.onClick. mDirtyFlags is read and written only while synchronized on this.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the listener lets each ClickCallback route a click back into
 * _internalCallbackOnClick along with its source id.
 */
public class BottomLayoutLianmaiVoiceTypesBindingImpl extends BottomLayoutLianmaiVoiceTypesBinding implements callback.ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings finds every view by its binding tag alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Both callbacks are built once in the constructor and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback40;

    public BottomLayoutLianmaiVoiceTypesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root container plus ivHead, tvCancel and tvConfirm, which land at
        // indices 0 to 3 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomLayoutLianmaiVoiceTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, slot 0, for the observed bindVoiceTypeData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.ivHead.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        // Tags the root so that a later bind(view) on it returns this binding.
        setRootTag(root);
        // listeners
        mCallback39 = new callback.ClickCallback(this, 1);
        mCallback40 = new callback.ClickCallback(this, 2);
        // Marks everything dirty so the first pass sets up both the list and the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright rather than ORing it in. In executeBindings, 0x4 & 0x7 is
                // nonzero and 0x4 & 0x4 is nonzero, so a full invalidate redoes both the list
                // binding and the click setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is taken; any other id returns false, so the caller knows this layout has no
        // such variable.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.LianMaiSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable live.kotlin.code.viewmodel.LianMaiSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With only 0x2 set, 0x2 & 0x7 is nonzero and the list rebinds, but 0x2 & 0x4 is zero,
            // so the click handlers are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the observable registered through updateLiveDataRegistration(0, ...)
                // in executeBindings.
                return onChangeViewModelBindVoiceTypeData((livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindVoiceTypeData(livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel>> ViewModelBindVoiceTypeData, int fieldId) {
        // Only fieldId 0 sets flag 0x1. Returning true tells the base class a rebind is needed;
        // returning false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once so the null check and the call use the same reference.
        live.kotlin.code.viewmodel.LianMaiSettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Case 1 is tvCancel and case 2 is tvConfirm. Both pass the clicked view to the same
        // onClick, so the model must tell them apart by that view.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so changes arriving during the update set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel>> viewModelBindVoiceTypeData = null;
        androidx.lifecycle.LifecycleOwner lifecycleOwnerGet = null;

        com.chad.library.adapter.base.listener.OnItemClickListener ViewModelBindVoiceTypeItemClickListener = null;

        java.util.ArrayList<ui.recycler.ItemLayout> ViewModelBindVoiceTypeItemType = null;
        live.kotlin.code.viewmodel.LianMaiSettingViewModel viewModel = mViewModel;
        java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel> viewModelBindVoiceTypeDataGet = null;
        java.lang.ref.Reference lifecycleOwnerWeak = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model all these locals stay null, and bindItems still runs with
                // nulls.
                if (viewModel != null) {
                    // read viewModel.bindVoiceTypeItemClickListener
                    ViewModelBindVoiceTypeItemClickListener = viewModel.getBindVoiceTypeItemClickListener();
                    // read viewModel.lifecycleOwner
                    lifecycleOwnerWeak = viewModel.getLifecycleOwner();
                    // read viewModel.bindVoiceTypeItemType
                    ViewModelBindVoiceTypeItemType = viewModel.getBindVoiceTypeItemType();
                    // read viewModel.bindVoiceTypeData
                    viewModelBindVoiceTypeData = viewModel.getBindVoiceTypeData();
                }
                // Re-registering slot 0 on each pass moves the observation to the current model's
                // bindVoiceTypeData, and passing null stops it.
                updateLiveDataRegistration(0, viewModelBindVoiceTypeData);

                // The owner is held through a java.lang.ref.Reference, so get() can return null
                // once the referent has been cleared.
                if (lifecycleOwnerWeak != null) {
                    // read viewModel.lifecycleOwner.get()
                    lifecycleOwnerGet = (androidx.lifecycle.LifecycleOwner) lifecycleOwnerWeak.get();
                }
                if (viewModelBindVoiceTypeData != null) {
                    // read viewModel.bindVoiceTypeData.getValue()
                    viewModelBindVoiceTypeDataGet = viewModelBindVoiceTypeData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter gets the observable itself together with item layouts, owner and
            // listener; the last two arguments are null.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bindItems(this.ivHead, ViewModelBindVoiceTypeItemType, lifecycleOwnerGet, ViewModelBindVoiceTypeItemClickListener, viewModelBindVoiceTypeData, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Done only on a full invalidate, because the callback objects are final and never
            // change.
            live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.tvCancel, mCallback39);
            live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.tvConfirm, mCallback40);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindVoiceTypeData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

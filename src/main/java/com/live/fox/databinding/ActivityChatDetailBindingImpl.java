/*
 * Connects a chat-detail screen's views to a MessageViewModel: a message list, a text box for the
 * message being typed, a send button and a refresh container. Each change is recorded as a bit in
 * mDirtyFlags: a new view model, either of two watched values, or a full invalidation.
 * requestRebind then leads to executeBindings, which takes and clears those bits and updates only
 * the views whose bits are set. Text typed by the user goes back into the view model's message
 * content through an inverse-binding listener. Send clicks reach viewModel.onClick through a
 * ClickCallback.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import java.lang.ref.Reference;

import callback.ClickCallback;

public class ActivityChatDetailBindingImpl extends ActivityChatDetailBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have an ID but no binding expression; mapBindings puts
        // chatRefreshLayout into slot 4 so the constructor can cast it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatRefreshLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ActivityChatDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled: 0 is the root LinearLayout, 1 the RecyclerView, 2 the EditText, 3
        // the send TextView and 4 the refresh layout, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: slot 0 for the letter-detail list and slot 1 for the
        // message content, both registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.etMsgContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvChat.setTag(null);
        this.tvSendMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickCallback(this, 1);
        // Sets only bit 3, which the masks 0xd, 0xe and 0x8 all contain, so the first pass binds
        // every view and attaches the listeners once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any other pending bits are replaced; this is
                // harmless because bit 3 alone already selects every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and leaves the current view
        // model in place.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 falls inside masks 0xd and 0xe but not 0x8, so a new view model re-reads both
            // observables without attaching the text watcher or click listener again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so 0 is the list
        // and 1 is the message text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindLetterDetailData((livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelBindMsgContent((livedata.ObservableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindLetterDetailData(livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel>> ViewModelBindLetterDetailData, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other field id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is covered only by mask 0xd, so just the RecyclerView items are
                    // rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindMsgContent(livedata.ObservableValue<java.lang.String> ViewModelBindMsgContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is covered only by mask 0xe, so just the EditText text is rebound.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the same lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindMsgContentGet = null;
        java.lang.String viewModelBindMsgContentGetValue = null;
        Reference viewModelLifecycleOwner = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        livedata.ObservableValue<java.util.ArrayList<live.kotlin.code.viewmodel.UserLetterItemModel>> viewModelBindLetterDetailData = null;
        java.util.ArrayList<ui.recycler.ItemLayout> viewModelBindLetterDetailItemType = null;
        live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: list changed, view model replaced, or full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindLetterDetailData
                        viewModelBindLetterDetailData = viewModel.getBindLetterDetailData();
                        // read viewModel.lifecycleOwner
                        viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                        // read viewModel.bindLetterDetailItemType
                        viewModelBindLetterDetailItemType = viewModel.getBindLetterDetailItemType();
                    }
                    // Runs even when viewModel is null, so a null view model removes the observer
                    // on the previous list.
                    updateLiveDataRegistration(0, viewModelBindLetterDetailData);

                if (viewModelBindLetterDetailData != null) {
                    // read viewModel.bindLetterDetailData.getValue()
                    viewModelBindLetterDetailData.getValue();
                }
                // the view model holds its lifecycle owner through a reference
                viewModelLifecycleOwnerGet = viewModelLifecycleOwner != null ? (androidx.lifecycle.LifecycleOwner) viewModelLifecycleOwner.get() : null;
            }
            // 0xe is bits 1, 2 and 3: message text changed, view model replaced, or full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindMsgContent
                        viewModelBindMsgContentGet = viewModel.getBindMsgContent();
                    }
                    // With a null view model this removes the observer on the old message content,
                    // and the EditText is then set to null text.
                    updateLiveDataRegistration(1, viewModelBindMsgContentGet);

                if (viewModelBindMsgContentGet != null) {
                    // read viewModel.bindMsgContent.getValue()
                    viewModelBindMsgContentGetValue = viewModelBindMsgContentGet.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal,
            // so the value that the inverse listener just wrote back does not reset the cursor or
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMsgContent, viewModelBindMsgContentGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation, which keeps the watcher and the throttled click
            // listener from being attached on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMsgContent, null, null, null, etMsgContentandroidTextAttrChanged);
            live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.tvSendMsg, mCallback15);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The list is passed as the observable together with the item layouts and the
            // lifecycle owner; the remaining options are null.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.setItems(this.rvChat, viewModelBindLetterDetailItemType, viewModelLifecycleOwnerGet, null, viewModelBindLetterDetailData, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModelNotNull
        boolean viewModelNotNull = false;
        // viewModel
        live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;


        // Clicks made while no view model is set are dropped. sourceId is not checked because this
        // binding creates only one callback.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModel.onClick(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMsgContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the EditText's current text. It is stored only when both the view model and
            // its bindMsgContent are non-null; otherwise the edit goes nowhere.
            java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringEtMsgContent = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMsgContent);
            // viewModel.bindMsgContent != null
            boolean viewModelBindMsgContentJavaLangObjectNull = false;
            // viewModel.bindMsgContent.setValue(Nullable<java.lang.String>)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindMsgContent = null;
            // viewModel.bindMsgContent
            livedata.ObservableValue<java.lang.String> viewModelBindMsgContent1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBindMsgContent1 = viewModel.getBindMsgContent();

                viewModelBindMsgContentJavaLangObjectNull = (viewModelBindMsgContent1) != (null);
                if (viewModelBindMsgContentJavaLangObjectNull) {




                    viewModelBindMsgContent = viewModelBindMsgContent1;
                    // Setting the value makes the slot 1 observer set bit 1, and the next pass
                    // calls setText with the same text.
                    viewModelBindMsgContent.setValue(((java.lang.String) (androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringEtMsgContent)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindLetterDetailData
        flag 1 (0x2L): viewModel.bindMsgContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

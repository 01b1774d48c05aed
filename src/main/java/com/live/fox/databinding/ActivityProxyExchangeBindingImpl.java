/*
 * Connects a layout's views to a ProxyExchangeViewModel through Android Data Binding. One text
 * view shows the current commission, an edit text stays in sync both ways with the input amount,
 * and three views forward clicks to the view model. Updates run through the bit mask mDirtyFlags:
 * setViewModel, the LiveData change handlers and invalidateAll set bits and request a rebind.
 * Later, executeBindings snapshots and clears the mask and updates only the views whose bits are
 * set. Typed edits flow the other way, through the inverse listener, into the view model's input
 * LiveData.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;

import livedata.ObservableValue;

import live.kotlin.code.viewmodel.ProxyExchangeViewModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ActivityProxyExchangeBindingImpl extends ActivityProxyExchangeBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Attached in executeBindings as the edit text's change callback, it pushes the typed string
     * into the view model's input LiveData. With no view model, or a null LiveData, the edit is
     * dropped. While that LiveData is observed, setting it marks flag 0x2 through onFieldChange,
     * so the field is bound again from the same value.
     */
    private InverseBindingListener etDlduihuanandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.bindCommissionInputMoney
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etDlduihuan);
            // viewModel.bindCommissionInputMoney
            MutableLiveData<String> bindCommissionInputMoney = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bindCommissionInputMoney != null
            boolean viewModelBindCommissionInputMoneyJavaLangObjectNull = false;
            // viewModel
            ProxyExchangeViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                bindCommissionInputMoney = viewModel.getBindCommissionInputMoney();

                viewModelBindCommissionInputMoneyJavaLangObjectNull = (bindCommissionInputMoney) != (null);
                if (viewModelBindCommissionInputMoneyJavaLangObjectNull) {




                    bindCommissionInputMoney.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityProxyExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Locates the root and its bound views and places them in a six-slot array, indices 0 to
        // 5, which the private constructor then hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityProxyExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 holds the commission LiveData and slot 1
        // the input-money LiveData, matching the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.btDlduihuan.setTag(null);
        this.etDlduihuan.setTag(null);
        this.ivDlduihuanDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDlduihuanAll.setTag(null);
        this.tvDlduihuanMoney.setTag(null);
        setRootTag(root);
        // Each ClickCallback carries the id that _internalCallbackOnClick switches on: 3 for the
        // button, 2 for the delete icon and 1 for the "all" text view, as wired in
        // executeBindings.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Replaces the all-ones starting mask with just the static flag and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 still gives a full refresh, because the 0xd and 0xe masks in
            // executeBindings both include 0x8.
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
        // Id 6 is the view-model variable; any other id returns false so the caller knows nothing
        // was applied.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.ProxyExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(live.kotlin.code.viewmodel.ProxyExchangeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Flag 0x4 is in both 0xd and 0xe, so the next pass re-reads and re-observes both
            // LiveData fields from the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of this binding that variable 6 changed, then schedules a
        // rebind instead of updating views at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData in slot 0 or 1 changes. It returns true only when the helper
        // set a flag, which happens just for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindCurrentCommission((ObservableValue<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindCommissionInputMoney((ObservableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindCurrentCommission(ObservableValue<java.lang.String> ViewModelBindCurrentCommission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindCommissionInputMoney(ObservableValue<java.lang.String> ViewModelBindCommissionInputMoney, int fieldId) {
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
            // Snapshotting and clearing under the lock means a change arriving mid-update sets
            // fresh bits and gets its own later pass. Example: if only the input money changed,
            // dirtyFlags is 0x2. Then 0x2 & 0xd is 0, so the commission block is skipped, while
            // 0x2 & 0xe is nonzero, so only the edit text is refreshed and no listeners are
            // re-attached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.bindCurrentCommission
        LiveData<String> viewModelBindCurrentCommission = null;
        // viewModel.bindCommissionInputMoney
        LiveData<String> viewModelBindCommissionInputMoney = null;
        // viewModel.bindCurrentCommission.getValue()
        java.lang.String viewModelBindCurrentCommissionGetValue = null;
        // viewModel
        live.kotlin.code.viewmodel.ProxyExchangeViewModel viewModel = mViewModel;
        // viewModel.bindCommissionInputMoney.getValue()
        java.lang.String viewModelBindCommissionInputMoneyGetValue = null;



        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.bindCurrentCommission
                    viewModelBindCurrentCommission = viewModel.getBindCurrentCommission();
                }
            // Moves the slot-0 observer to the current LiveData and drops any earlier one. Without
            // a view model null is passed, leaving the slot unobserved and the commission text set
            // to null below.
            updateLiveDataRegistration(0, viewModelBindCurrentCommission);


            if (viewModelBindCurrentCommission != null) {
                // read viewModel.bindCurrentCommission.getValue()
                viewModelBindCurrentCommissionGetValue = viewModelBindCurrentCommission.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.bindCommissionInputMoney
                    viewModelBindCommissionInputMoney = viewModel.getBindCommissionInputMoney();
                }
            // Same re-registration for slot 1; without a view model the edit text is set to null.
            updateLiveDataRegistration(1, viewModelBindCommissionInputMoney);


            if (viewModelBindCommissionInputMoney != null) {
                // read viewModel.bindCommissionInputMoney.getValue()
                viewModelBindCommissionInputMoneyGetValue = viewModelBindCommissionInputMoney.getValue();
            }
        }
        // Listeners are attached only on full invalidation, since the callbacks and the inverse
        // listener are built once and read mViewModel when they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            WidgetBindingsKt.setThrottleClick(this.btDlduihuan, mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.etDlduihuan, null, null, null, etDlduihuanandroidTextAttrChanged);
            WidgetBindingsKt.setThrottleClick(this.ivDlduihuanDelete, mCallback2);
            WidgetBindingsKt.setThrottleClick(this.tvDlduihuanAll, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etDlduihuan, viewModelBindCommissionInputMoneyGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvDlduihuanMoney, viewModelBindCurrentCommissionGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull;
        live.kotlin.code.viewmodel.ProxyExchangeViewModel viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = false;
                // viewModel
                viewModel = mViewModel;


        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindCurrentCommission
        flag 1 (0x2L): viewModel.bindCommissionInputMoney
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): static bindings
    flag mapping end*/
}

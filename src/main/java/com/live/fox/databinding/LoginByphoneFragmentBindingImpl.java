/*
 * Keeps etPhone and the account LiveData of a LoginViewModel in two-way sync. From model to view,
 * setViewModel or a change in the account data sets bits in mDirtyFlags, and executeBindings
 * reloads the value into etPhone. From view to model, a text watcher installed on a full refresh
 * calls etPhoneAttrChanged, which writes the typed text back into the account LiveData. Flags are
 * read and cleared under the instance lock.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import livedata.ObservableValue;
public class LoginByphoneFragmentBindingImpl extends LoginByphoneFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids only and fill slots 2 to 5 of the six-slot array; slot 0 is the
        // root and slot 1 is etPhone.
        sViewsWithIds.put(R.id.register_type, 2);
        sViewsWithIds.put(R.id.register_tips, 3);
        sViewsWithIds.put(R.id.register_hint, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field text as a String at the moment of the change.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
            boolean viewModelAccountJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Because of both null checks, typing before a view model is set, or while it has no
            // account data, changes nothing in the model.
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    // Setting the value notifies the observer registered in slot 0, which sets bit
                    // 0x1 and schedules a rebind that reads this same text back.
                    viewModelAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags ;

    public LoginByphoneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginByphoneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer slot for the account LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.etPhone.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full refresh: it reloads the text and also installs the text
                // watcher.
                mDirtyFlags = 0x4L;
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
        // Only id 6 is accepted; other ids return false.
        if (6 == variableId) {
            setViewModel((com.live.fox.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((ObservableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(ObservableValue<java.lang.String> ViewModelUsername, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGetValue = null;
        com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;

        // 0x7 covers 0x1 (account changed), 0x2 (new view model) and 0x4 (full refresh). Example:
        // after typing only 0x1 is set, so the value is read and written, while the watcher block
        // below is skipped because 0x1 & 0x4 is zero.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.account
                viewModelAccount = viewModel.getAccount();
            }
            // Passing null when the model or the account is missing drops the previous observer.
            updateLiveDataRegistration(0, viewModelAccount);


            if (viewModelAccount != null) {
                // read viewModel.account.getValue()
                viewModelAccountGetValue = viewModelAccount.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // After the user types, the value read back equals the field text, and the adapter
            // leaves the field unchanged when the text already matches, so the typed value does
            // not bounce back into it.
            TextViewBindingAdapter.setText(this.etPhone, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, which the constructor's invalidateAll ensures on the
            // first pass. The three nulls mean no before-change, on-change or after-change
            // callbacks, only the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneAttrChanged);
        }
    }
}

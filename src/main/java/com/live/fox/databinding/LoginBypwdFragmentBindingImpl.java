/*
 * Keeps the phone-login form in step with a LoginViewModel. The viewModel's phonecode LiveData is
 * shown in the etPhonecode field, and edits are written back through an inverse listener.
 * smsCodeTxt becomes the text of getPhoneCode, and throttled clicks on btnLogin and getPhoneCode
 * go to the viewModel. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the object lock and refreshes
 * just the views whose bits are set. LiveData observer slot 0 follows phonecode and slot 1 follows
 * smsCodeTxt, and onFieldChange maps their callbacks to bits 0x1 and 0x2.
 */
package com.live.fox.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import livedata.ObservableValue;
import live.kotlin.code.widget.WidgetBindingsKt;

public class LoginBypwdFragmentBindingImpl extends LoginBypwdFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_num is located by id, at item index 4; the other four views are located through
        // their binding tags.
        sViewsWithIds.put(com.live.fox.R.id.tv_num, 4);
    }
    // variables
    private com.live.fox.databinding.LoginBypwdFragmentBindingImpl.DoRegisterClickListener doRegisterClickListener;
    /**
     * Both listener objects are created the first time a viewModel is bound and then reused;
     * executeBindings only re-points their viewModel field.
     */
    private com.live.fox.databinding.LoginBypwdFragmentBindingImpl.OnGetPhoneCodeClickListener onGetPhoneCodeClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LoginBypwdFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View ViewInflateRoot) {
        // The 5 is the number of views in the layout; mapBindings returns them by index (root at
        // 0, etPhonecode at 1, getPhoneCode at 2, btnLogin at 3, tv_num at 4), and the private
        // constructor casts them by position.
        this(bindingComponent, ViewInflateRoot, mapBindings(bindingComponent, ViewInflateRoot, 5, sIncludes, sViewsWithIds));
    }
    private LoginBypwdFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] items) {
        // The 2 is the number of observed fields, matching the registration slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.Button) items[3]
                , (com.google.android.material.textfield.TextInputEditText) items[1]
                , (android.widget.TextView) items[2]
                , (android.widget.LinearLayout) items[0]
                , (android.widget.TextView) items[4]
        );
        // Clears the tags that mapBindings used to find these views.
        btnLogin.setTag(null);
        etPhonecode.setTag(null);
        getPhoneCode.setTag(null);
        layoutRoot.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, so the first executeBindings fills every view and installs the text
        // watcher.
        invalidateAll();
    }

    // Click Listeners
    public static final class OnGetPhoneCodeClickListener implements android.view.View.OnClickListener{
        /**
         * Reassigned by executeBindings each time the viewModel bit or a full invalidate is
         * processed; onClick forwards the clicked view to it.
         */
        public com.live.fox.ui.login.LoginViewModel viewModel ;
        @Override
        public void onClick(android.view.View view0) {
            this.viewModel.onGetPhoneCode(view0);
        }
    }

    /**
     * Forwards a click to viewModel.doRegisterApi; executeBindings attaches it to btnLogin.
     */
    public static final class DoRegisterClickListener implements android.view.View.OnClickListener{
        public com.live.fox.ui.login.LoginViewModel viewModel ;
        @Override
        public void onClick(android.view.View view0) {
            this.viewModel.doRegisterApi(view0);
        }
    }

    /**
     * Runs when etPhonecode's text changes (installed in executeBindings under bit 0x10) and
     * copies the text into viewModel.phonecode; nothing is written while the viewModel or its
     * LiveData is null.
     */
    private androidx.databinding.InverseBindingListener etPhonecodeTextAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange() {
            //   Inverse of viewModel.phonecode: writes the edited text back into the LiveData
            final java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhonecode);
            //   Getting ViewModel
            //   viewModel
            com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Getting LiveData from viewModel.phonecode
                MutableLiveData<java.lang.String> phoneCode = viewModel.getPhonecode();
                if ((phoneCode != null ? true : false)) {
                    // Setting the value notifies the slot-0 observer, which marks bit 0x1 and
                    // rebinds; TextViewBindingAdapter.setText leaves text that already matches
                    // alone, so the edit does not echo back into the field.
                    phoneCode.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    // Setters
    @Override
    public void setLoginPageType(@Nullable com.live.fox.ui.login.LoginPageType LoginPageType) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mLoginPageType = LoginPageType;
    }
    @Override
    public void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside every mask tested in executeBindings except the watcher's 0x10.
            // The next pass therefore re-reads both LiveData values and re-points both listeners.
            mDirtyFlags |= 0x8L;
        }
        // 6 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare: id 2 goes to setLoginPageType and id
        // 6 to setViewModel. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setLoginPageType((com.live.fox.ui.login.LoginPageType) variable);
                break;
            case 6 :
                setViewModel((com.live.fox.ui.login.LoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending bits; 0x10 alone falls inside every
            // mask in executeBindings, so all views refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 right after construction, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration, 0 for phonecode and 1
        // for smsCodeTxt; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhonecode((ObservableValue) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCodeTxt((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhonecode(ObservableValue<java.lang.String> ViewModelPhonecode, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; returning true makes the base class
        // schedule a rebind.
        if (fieldId == com.live.fox.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCodeTxt(ObservableValue<java.lang.String> ViewModelSmsCodeTxt, int fieldId) {
        // Same rule as for phonecode, but it marks bit 0x2, so only the getPhoneCode text is
        // refreshed.
        if (fieldId == com.live.fox.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits that the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPhonecodeGet = null;
        OnGetPhoneCodeClickListener androidViewViewOnClickListener1 = null;
        java.lang.String viewModelSmsCodeTxtGet = null;
        DoRegisterClickListener androidViewViewOnClickListener = null;

        // 0x1b is the union of 0x10, 0x8, 0x2 and 0x1, and the nested tests pick the work.
        // Example: only phonecode changed, so dirtyFlags is 0x1; 0x1 & 0x19 is nonzero and
        // phonecode is read, while the 0x18 and 0x1a blocks are skipped.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<java.lang.String> viewModelPhonecode = null;
                    if (viewModel != null) {
                        // read viewModel.phonecode
                        viewModelPhonecode = viewModel.getPhonecode();
                    }
                    // Moves observer slot 0 onto the current LiveData; with a null viewModel it
                    // passes null, which drops the earlier observation.
                    updateLiveDataRegistration(0, viewModelPhonecode);

                    if (viewModelPhonecode != null) {
                        // read viewModel.phonecode.getValue()
                        viewModelPhonecodeGet = viewModelPhonecode.getValue();
                    }
            }

            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null viewModel both listeners stay null, and setThrottleClick below
                    // receives null.
                    if (viewModel != null) {
                        // viewModel::doRegisterApi
                        androidViewViewOnClickListener = doRegisterClickListener;
                        // Reuses the cached instance, so rebinding a new viewModel does not
                        // allocate a new listener.
                        if (androidViewViewOnClickListener == null) {
                            androidViewViewOnClickListener = new DoRegisterClickListener();
                            doRegisterClickListener = androidViewViewOnClickListener;
                        }
                        androidViewViewOnClickListener.viewModel = viewModel;
                        // viewModel::onGetPhoneCode
                        androidViewViewOnClickListener1 = onGetPhoneCodeClickListener;
                        if (androidViewViewOnClickListener1 == null) {
                            androidViewViewOnClickListener1 = new OnGetPhoneCodeClickListener();
                            onGetPhoneCodeClickListener = androidViewViewOnClickListener1;
                        }
                        androidViewViewOnClickListener1.viewModel = viewModel;
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<java.lang.String> viewModelSmsCodeTxt = null;
                    if (viewModel != null) {
                        // read viewModel.smsCodeTxt
                        viewModelSmsCodeTxt = viewModel.getSmsCodeTxt();
                    }
                    // Slot 1 follows smsCodeTxt the same way that slot 0 follows phonecode.
                    updateLiveDataRegistration(1, viewModelSmsCodeTxt);

                    if (viewModelSmsCodeTxt != null) {
                        // read viewModel.smsCodeTxt.getValue()
                        viewModelSmsCodeTxtGet = viewModelSmsCodeTxt.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // Click handling is reapplied only for a viewModel change or a full invalidate; plain
            // LiveData updates leave it untouched.
            WidgetBindingsKt.setThrottleClick(this.btnLogin, androidViewViewOnClickListener);
            WidgetBindingsKt.setThrottleClick(this.getPhoneCode, androidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs for the phonecode, viewModel or full-invalidate bits; null is passed when the
            // viewModel or its LiveData is null.
            TextViewBindingAdapter.setText(this.etPhonecode, viewModelPhonecodeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only under 0x10, which invalidateAll sets. The listener reads mViewModel
            // when it fires, so swapping the viewModel needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.etPhonecode, null, null, null, etPhonecodeTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // getPhoneCode shows smsCodeTxt as its label and is refreshed on bits 0x2, 0x8 or
            // 0x10.
            TextViewBindingAdapter.setText(this.getPhoneCode, viewModelSmsCodeTxtGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phonecode
        flag 1 (0x2L): viewModel.smsCodeTxt
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Wires the find-password form to a LoginViewModel through listeners set up in the constructor.
 * Text watchers push each field's text into the view model's LiveData, and click listeners forward
 * the two button taps. Every listener reads mViewModel at the moment it fires, so the listeners
 * can be attached before setViewModel and take effect once a view model is set. Until then, typing
 * and taps are dropped. The dirty word uses 0x1 for a new view model and 0x2 for invalidateAll,
 * both guarded by the object's lock.
 */
package com.live.fox.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.live.fox.BR;
import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

/**
 * The login_findpwd_fragment binding: the views are found by id (the root by its layout tag). The
 * reset form (step 2) writes into the view model as it is typed: the code, the new password and its
 * confirmation; "get code" sends a reset code to the account and the button checks the form.
 */
public class LoginFindpwdFragmentBindingImpl extends LoginFindpwdFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 are the id'd views. Slot 0 is the ConstraintLayout root, which is passed
        // to the base type as layoutRoot.
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.et_cpwd, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.find_password_tips, 5);
        sViewsWithIds.put(R.id.new_password, 6);
        sViewsWithIds.put(R.id.new_password_confirm, 7);
        sViewsWithIds.put(R.id.new_password_tips, 8);
        sViewsWithIds.put(R.id.new_password_title, 9);
        sViewsWithIds.put(R.id.password_or_verify_box, 10);
        sViewsWithIds.put(R.id.request_verify_code, 11);
        sViewsWithIds.put(R.id.verification_code_tips, 12);
    }

    /**
     * -1 flags every bit until invalidateAll sets 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;

    public LoginFindpwdFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginFindpwdFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the mapping tag left on the root before the root is tagged with this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Codes for writeInto are 0 for the verification code, 1 for the new password and 2 for
        // its confirmation. etPwd gets 1 and etCpwd gets 2, which are not their slot numbers 4 and
        // 3.
        writeInto(etCode, 0);
        writeInto(etPwd, 1);
        writeInto(etCpwd, 2);
        // Taps before a view model is set are ignored. Otherwise the argument 2 and the tapped
        // view are passed on as they are.
        requestVerifyCode.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.sendVerifyCode(2, v);
            }
        });
        // The button has the view model check the reset form. Nothing happens without a view
        // model.
        btnLogin.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.validateResetPassword(v);
            }
        });
        invalidateAll();
    }

    /**
     * which selects the target LiveData: 0 for the code, 1 for the password, and any other value
     * for the confirmation.
     */
    private void writeInto(EditText field, int which) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read on every edit, so after a later setViewModel the text goes to the new view
                // model's LiveData.
                LoginViewModel viewModel = mViewModel;
                if (viewModel == null) {
                    return;
                }
                MutableLiveData<String> target;
                switch (which) {
                    case 0:
                        target = viewModel.getVerifyCode();
                        break;
                    case 1:
                        // For the password and the confirmation, the view model exposes a LiveData
                        // whose value is the MutableLiveData to write. The current inner one is
                        // therefore fetched on every edit.
                        target = viewModel.getLoginPasswordLiveData().getValue();
                        break;
                    default:
                        target = viewModel.getAlternateConfirmLiveData().getValue();
                        break;
                }
                // A null Editable is stored as null. setValue must run on the main thread, which
                // is where an EditText calls afterTextChanged.
                target.setValue(s == null ? null : s.toString());
            }
        });
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if another type is passed under the viewModel id.
            setViewModel((com.live.fox.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the new view model. requestRebind below then schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setViewModel arriving on
            // another thread is not lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}


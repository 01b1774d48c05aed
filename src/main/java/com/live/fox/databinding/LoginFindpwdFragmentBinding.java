/*
 * Declares the view handles and the LoginViewModel variable for the login_findpwd_fragment layout,
 * together with the static factories that produce a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind, so the data binding runtime chooses and constructs the concrete subclass.
 * Subclasses hand their located views to this constructor and implement setViewModel.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Silences lint's WeakerAccess and unused warnings for public fields that callers may never touch.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class LoginFindpwdFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCpwd;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPwd;
    @NonNull
    public final android.widget.TextView findPasswordTips;
    // variable values
    @Nullable
    protected com.live.fox.ui.login.LoginViewModel mViewModel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout newPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout newPasswordConfirm;
    @NonNull
    public final android.widget.TextView newPasswordTips;
    @NonNull
    public final android.widget.TextView newPasswordTitle;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordOrVerifyBox;
    @NonNull
    public final android.widget.TextView requestVerifyCode;
    @NonNull
    public final android.widget.TextView verificationCodeTips;


    // Views arrive already located and cast by the subclass; _localFieldCount tells the base class
    // how many observable fields to track.
    public LoginFindpwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin
        , com.google.android.material.textfield.TextInputEditText etCode
        , com.google.android.material.textfield.TextInputEditText etCpwd
        , com.google.android.material.textfield.TextInputEditText etPwd
        , android.widget.TextView findPasswordTips
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , com.google.android.material.textfield.TextInputLayout newPassword
        , com.google.android.material.textfield.TextInputLayout newPasswordConfirm
        , android.widget.TextView newPasswordTips
        , android.widget.TextView newPasswordTitle
        , com.google.android.material.textfield.TextInputLayout passwordOrVerifyBox
        , android.widget.TextView requestVerifyCode
        , android.widget.TextView verificationCodeTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The references are final, so each view handle stays fixed for the life of the binding.
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etCpwd = etCpwd;
        this.etPwd = etPwd;
        this.findPasswordTips = findPasswordTips;
        this.layoutRoot = layoutRoot;
        this.newPassword = newPassword;
        this.newPasswordConfirm = newPasswordConfirm;
        this.newPasswordTips = newPasswordTips;
        this.newPasswordTitle = newPasswordTitle;
        this.passwordOrVerifyBox = passwordOrVerifyBox;
        this.requestVerifyCode = requestVerifyCode;
        this.verificationCodeTips = verificationCodeTips;
    }

    // Abstract here; getViewModel only returns mViewModel, so it reflects whatever a subclass
    // stores there.
    public abstract void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel viewModel);

    @Nullable
    public com.live.fox.ui.login.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoginFindpwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LoginFindpwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<LoginFindpwdFragmentBinding>inflateInternal(inflater, com.live.fox.R.layout.login_findpwd_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LoginFindpwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ attributes have no parent to
        // resolve against.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LoginFindpwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always passes null as parent and false for attaching, whatever component is given.
        return ViewDataBinding.<LoginFindpwdFragmentBinding>inflateInternal(inflater, com.live.fox.R.layout.login_findpwd_fragment, null, false, component);
    }
    @NonNull
    public static LoginFindpwdFragmentBinding bind(@NonNull View view) {
        // The view must come from login_findpwd_fragment, since that layout id selects the binding
        // class.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static LoginFindpwdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this abstract type, whichever subclass the runtime built.
        return (LoginFindpwdFragmentBinding)bind(component, view, com.live.fox.R.layout.login_findpwd_fragment);
    }
}

/*
 * Holds the views and the LoginViewModel variable for the login_resetpwd_fragment layout. It
 * provides the inflate and bind entry points that create a binding for it. Inflate calls go
 * through ViewDataBinding.inflateInternal and bind calls through ViewDataBinding.bind, each
 * passing this layout's id, so the runtime picks the concrete subclass. That subclass fills the
 * final view fields through this constructor and supplies setViewModel. Its view set differs from
 * the find-password screen: it has forgetPassword and lacks requestVerifyCode and
 * verificationCodeTips.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Silences lint's WeakerAccess and unused warnings for the public view fields.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class LoginResetpwdFragmentBinding extends ViewDataBinding {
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
    @NonNull
    public final android.widget.TextView forgetPassword;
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


    // The subclass passes views already looked up from the layout; _localFieldCount sizes the base
    // class's table of observed fields.
    public LoginResetpwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin
        , com.google.android.material.textfield.TextInputEditText etCode
        , com.google.android.material.textfield.TextInputEditText etCpwd
        , com.google.android.material.textfield.TextInputEditText etPwd
        , android.widget.TextView findPasswordTips
        , android.widget.TextView forgetPassword
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , com.google.android.material.textfield.TextInputLayout newPassword
        , com.google.android.material.textfield.TextInputLayout newPasswordConfirm
        , android.widget.TextView newPasswordTips
        , android.widget.TextView newPasswordTitle
        , com.google.android.material.textfield.TextInputLayout passwordOrVerifyBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each handle is final and set once here.
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etCpwd = etCpwd;
        this.etPwd = etPwd;
        this.findPasswordTips = findPasswordTips;
        this.forgetPassword = forgetPassword;
        this.layoutRoot = layoutRoot;
        this.newPassword = newPassword;
        this.newPasswordConfirm = newPasswordConfirm;
        this.newPasswordTips = newPasswordTips;
        this.newPasswordTitle = newPasswordTitle;
        this.passwordOrVerifyBox = passwordOrVerifyBox;
    }

    // No body here; a subclass decides how the model is stored and when views refresh.
    public abstract void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel viewModel);

    @Nullable
    public com.live.fox.ui.login.LoginViewModel getViewModel() {
        // Returns the field directly, so it is whatever a subclass last assigned.
        return mViewModel;
    }

    @NonNull
    public static LoginResetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with no component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LoginResetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root or root only provides
        // layout parameters.
        return ViewDataBinding.<LoginResetpwdFragmentBinding>inflateInternal(inflater, com.live.fox.R.layout.login_resetpwd_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LoginResetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LoginResetpwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is fixed to null and attaching to false.
        return ViewDataBinding.<LoginResetpwdFragmentBinding>inflateInternal(inflater, com.live.fox.R.layout.login_resetpwd_fragment, null, false, component);
    }
    @NonNull
    public static LoginResetpwdFragmentBinding bind(@NonNull View view) {
        // The view tree must have been inflated from login_resetpwd_fragment.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static LoginResetpwdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this abstract type.
        return (LoginResetpwdFragmentBinding)bind(component, view, com.live.fox.R.layout.login_resetpwd_fragment);
    }
}

/*
 * Declares the views and bindable variables of the login_bypwd_fragment layout: a login button, a
 * code input field, a TextView named getPhoneCode, the LinearLayout root and a tvNum TextView,
 * plus a LoginPageType and a LoginViewModel. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.login_bypwd_fragment.
 * Those calls yield the concrete subclass, which passes the views in and implements both setters.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.live.fox.R;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.login.LoginViewModel;

public abstract class LoginBypwdFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextInputEditText etPhonecode;
    @NonNull
    public final TextView getPhoneCode;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvNum;
    @Bindable
    protected LoginPageType mLoginPageType;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Views arrive from the subclass in this fixed parameter order; _localFieldCount sizes the
     * observer slots kept by the base class.
     */
    public LoginBypwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin,
            TextInputEditText etPhonecode, TextView getPhoneCode, LinearLayout layoutRoot, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPhonecode = etPhonecode;
        this.getPhoneCode = getPhoneCode;
        this.layoutRoot = layoutRoot;
        this.tvNum = tvNum;
    }

    @NonNull
    public static LoginBypwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LoginBypwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (LoginBypwdFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_bypwd_fragment,
                root, attachToRoot, component);
    }

    @NonNull
    public static LoginBypwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false: the root is returned detached for the caller to add.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LoginBypwdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LoginBypwdFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_bypwd_fragment,
                null, false, component);
    }

    public static LoginBypwdFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from login_bypwd_fragment.
        return bind(view, null);
    }

    @Deprecated
    public static LoginBypwdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginBypwdFragmentBinding) ViewDataBinding.bind(component, view, R.layout.login_bypwd_fragment);
    }

    @Nullable
    public LoginPageType getLoginPageType() {
        // Null until setLoginPageType is called.
        return mLoginPageType;
    }

    /**
     * Implemented by the subclass together with setViewModel; both variables can be read back
     * through the getters here.
     */
    public abstract void setLoginPageType(@Nullable LoginPageType LoginPageTypeAssignField);

    @Nullable
    public LoginViewModel getViewModel() {
        // Null until setViewModel is called.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);
}

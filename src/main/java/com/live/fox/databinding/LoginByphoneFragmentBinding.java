/*
 * Declares the views and the bindable LoginViewModel of the login_byphone_fragment layout: a login
 * button, a phone input with its TextInputLayout, the LinearLayout root, a tips TextView and a
 * TabLayout. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.login_byphone_fragment. Those calls yield the concrete
 * subclass, which supplies the views to this constructor and implements setViewModel.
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

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

public abstract class LoginByphoneFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextInputLayout registerHint;
    @NonNull
    public final TextView registerTips;
    @NonNull
    public final TabLayout registerType;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Parameters arrive in the order the subclass passes them from its bindings array, so
     * reordering them here means changing that call too.
     */
    public LoginByphoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin,
            TextInputEditText etPhone, LinearLayout layoutRoot, TextInputLayout registerHint, TextView registerTips,
            TabLayout registerType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPhone = etPhone;
        this.layoutRoot = layoutRoot;
        this.registerHint = registerHint;
        this.registerTips = registerTips;
        this.registerType = registerType;
    }

    @NonNull
    public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (LoginByphoneFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_byphone_fragment,
                root, attachToRoot, component);
    }

    @NonNull
    public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false: the root is returned detached for the caller to add.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LoginByphoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LoginByphoneFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_byphone_fragment,
                null, false, component);
    }

    public static LoginByphoneFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from login_byphone_fragment.
        return bind(view, null);
    }

    @Deprecated
    public static LoginByphoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginByphoneFragmentBinding) ViewDataBinding.bind(component, view, R.layout.login_byphone_fragment);
    }

    @Nullable
    public LoginViewModel getViewModel() {
        // Null until setViewModel is called.
        return mViewModel;
    }

    /**
     * The subclass implementation also registers the model's account data for two-way text
     * binding.
     */
    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);
}

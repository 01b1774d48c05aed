/*
 * Gives typed handles to five views of the activity_account_security layout and holds two bindable
 * variables, an AccountSecurityActivity and an AccountSecurityViewModel. The static inflate and
 * bind methods build an instance from a layout inflater or an existing view; each overload without
 * a component fills in DataBindingUtil's default component and forwards to a deprecated one.
 * Setting the variables is left abstract, so a concrete subclass decides how each change reaches
 * the views.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.ui.main.AccountSecurityActivity;
import live.kotlin.code.viewmodel.AccountSecurityViewModel;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bindCardVerifyPhone;
    @NonNull
    public final TextView bindGetPhoneCode;
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText etPhoneCode;
    @NonNull
    public final TextView tvAccount;
    /**
     * Only subclasses write this field, so callers change it through the abstract setV and read it
     * back with getV.
     */
    @Bindable
    protected AccountSecurityActivity mV;
    @Bindable
    protected AccountSecurityViewModel mViewModel;

    /**
     * Subclasses pass the views in this parameter order; two of them are TextViews, so swapping
     * those arguments would still compile yet store each view under the other's name.
     */
    public ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bindCardVerifyPhone, TextView bindGetPhoneCode, Button btnCommit, EditText etPhoneCode, TextView tvAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindCardVerifyPhone = bindCardVerifyPhone;
        this.bindGetPhoneCode = bindGetPhoneCode;
        this.btnCommit = btnCommit;
        this.etPhoneCode = etPhoneCode;
        this.tvAccount = tvAccount;
    }

    public abstract void setV(@Nullable AccountSecurityActivity v);

    @Nullable
    public AccountSecurityActivity getV() {
        return mV;
    }

    public abstract void setViewModel(@Nullable AccountSecurityViewModel viewModel);

    @Nullable
    public AccountSecurityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityAccountSecurityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_security, null, false, component));
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityAccountSecurityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component));
    }

    /**
     * Binds an already inflated view, which must come from activity_account_security, the layout
     * id passed on to the base bind.
     */
    public static ActivityAccountSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountSecurityBinding) bind(component, view, R.layout.activity_account_security);
    }
}

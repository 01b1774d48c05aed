/*
 * Holds typed handles to the five id'd views of the commission exchange layout. It offers the
 * usual ways to build a binding: inflate with or without a parent, or bind a view already inflated
 * from R.layout.activity_proxy_exchange. Every path ends in a ViewDataBinding call carrying that
 * layout id, and the overloads without a component supply DataBindingUtil.getDefaultComponent().
 * The view model can only be set through the abstract setViewModel, which the concrete class
 * implements, and the getter returns the field directly.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

/**
 * Base type for the activity_proxy_exchange layout (agent commission exchange): the amount field, its
 * clear and "all" buttons, the current commission and the exchange button, bound to a ProxyExchangeViewModel.
 */
public abstract class ActivityProxyExchangeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btDlduihuan;

    @NonNull
    public final android.widget.EditText etDlduihuan;

    @NonNull
    public final android.widget.ImageView ivDlduihuanDelete;

    @NonNull
    public final android.widget.TextView tvDlduihuanAll;

    @NonNull
    public final android.widget.TextView tvDlduihuanMoney;

    @Bindable
    protected live.kotlin.code.viewmodel.ProxyExchangeViewModel mViewModel;

    /**
     * Each view arrives already cast by the subclass from its mapped slot. The constructor only
     * stores them, so the handles stay fixed for the life of the binding.
     */
    protected ActivityProxyExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btDlduihuan
        , android.widget.EditText etDlduihuan
        , android.widget.ImageView ivDlduihuanDelete
        , android.widget.TextView tvDlduihuanAll
        , android.widget.TextView tvDlduihuanMoney
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDlduihuan = btDlduihuan;
        this.etDlduihuan = etDlduihuan;
        this.ivDlduihuanDelete = ivDlduihuanDelete;
        this.tvDlduihuanAll = tvDlduihuanAll;
        this.tvDlduihuanMoney = tvDlduihuanMoney;
    }

    public abstract void setViewModel(@Nullable live.kotlin.code.viewmodel.ProxyExchangeViewModel viewModel);

    @Nullable
    public live.kotlin.code.viewmodel.ProxyExchangeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityProxyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component: the one set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProxyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type. The instance itself is built by the subclass
        // registered for this layout.
        return ViewDataBinding.<ActivityProxyExchangeBinding>inflateInternal(inflater, R.layout.activity_proxy_exchange, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProxyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProxyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add getRoot() itself, for example
        // through setContentView.
        return ViewDataBinding.<ActivityProxyExchangeBinding>inflateInternal(inflater, R.layout.activity_proxy_exchange, null, false, component);
    }

    public static ActivityProxyExchangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProxyExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_proxy_exchange, since the id passed here decides which
        // binding is created.
        return (ActivityProxyExchangeBinding)bind(component, view, R.layout.activity_proxy_exchange);
    }
}

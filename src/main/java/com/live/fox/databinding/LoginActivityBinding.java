/*
 * Declares the views and bindable variables of the login_activity layout: two ImageViews, the
 * ConstraintLayout root, a FrameLayout container and a title TextView, plus a View and a
 * LoginViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.login_activity, and both bind overloads end in ViewDataBinding.bind. Those calls build
 * the concrete subclass, which fills these final fields and implements the two abstract setters.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

public abstract class LoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogin;
    @NonNull
    public final ImageView layoutBack;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final FrameLayout loginFrameLayout;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected View mView;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Receives the views the subclass has already located in its bindings array; _localFieldCount
     * sizes the observer slots the base class keeps for observable fields.
     */
    public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogin,
            ImageView layoutBack, ConstraintLayout layoutRoot, FrameLayout loginFrameLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogin = ivLogin;
        this.layoutBack = layoutBack;
        this.layoutRoot = layoutRoot;
        this.loginFrameLayout = loginFrameLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (LoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, root,
                attachToRoot, component);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the inflated root is returned unattached
        // and without parent layout parameters.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, null, false,
                component);
    }

    public static LoginActivityBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from login_activity instead of inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginActivityBinding) ViewDataBinding.bind(component, view, R.layout.login_activity);
    }

    @Nullable
    public View getView() {
        // Returns whatever setView last stored, or null before any call.
        return mView;
    }

    /**
     * Implemented by the subclass, which decides whether storing the view triggers a rebind.
     */
    public abstract void setView(@Nullable View ViewAssignField);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);
}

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
 * Base type for the view_big_spin layout (the big-spin sheet): the free and coin wheels, the light
 * animation, the two logos and the tab title, with the BigSpinViewModel.
 */
public abstract class ViewBigSpinBinding extends ViewDataBinding {

    @NonNull
    public final live.kotlin.code.widget.BigSpinView coinSpinView;

    @NonNull
    public final live.kotlin.code.widget.BigSpinView freeSpinView;

    @NonNull
    public final android.widget.ImageView ivLightAnim;

    @NonNull
    public final android.widget.ImageView ivLogoTh;

    @NonNull
    public final android.widget.ImageView ivLogoVi;

    @NonNull
    public final android.widget.TextView tvTab;

    @Bindable
    protected live.kotlin.code.viewmodel.BigSpinViewModel mViewModel;

    protected ViewBigSpinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , live.kotlin.code.widget.BigSpinView coinSpinView
        , live.kotlin.code.widget.BigSpinView freeSpinView
        , android.widget.ImageView ivLightAnim
        , android.widget.ImageView ivLogoTh
        , android.widget.ImageView ivLogoVi
        , android.widget.TextView tvTab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinSpinView = coinSpinView;
        this.freeSpinView = freeSpinView;
        this.ivLightAnim = ivLightAnim;
        this.ivLogoTh = ivLogoTh;
        this.ivLogoVi = ivLogoVi;
        this.tvTab = tvTab;
    }

    public abstract void setViewModel(@Nullable live.kotlin.code.viewmodel.BigSpinViewModel viewModel);

    @Nullable
    public live.kotlin.code.viewmodel.BigSpinViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewBigSpinBinding>inflateInternal(inflater, R.layout.view_big_spin, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewBigSpinBinding>inflateInternal(inflater, R.layout.view_big_spin, null, false, component);
    }

    public static ViewBigSpinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBigSpinBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewBigSpinBinding)bind(component, view, R.layout.view_big_spin);
    }
}

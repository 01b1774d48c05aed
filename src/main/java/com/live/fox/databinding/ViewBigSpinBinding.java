/*
 * Declares the public view fields and the view model slot for the view_big_spin layout, plus the
 * static factories that create a binding from it. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with R.layout.view_big_spin. The overloads without a component
 * pass DataBindingUtil's default one. The subclass supplies the views through the protected
 * constructor and implements setViewModel.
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
 * Base type for the view_big_spin layout (the big-spin sheet): the free and coin wheels, the light
 * animation, the two logos and the tab title, the tab, rules and lights buttons, the coin wheel's
 * count and price, the balance, and the count and price pickers, with the BigSpinViewModel.
 */
public abstract class ViewBigSpinBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once by the constructor and never replaced; the subclass passes
     * the view it found for each id.
     */
    @NonNull
    public final live.kotlin.code.widget.BigSpinView coinSpinView;

    @NonNull
    public final android.widget.TextView coinSpinTabBtn;

    @NonNull
    public final android.widget.TextView freeSpinTabBtn;

    @NonNull
    public final android.widget.ImageView ivAnimSwitch;

    @NonNull
    public final android.widget.ImageView ivRules;

    @NonNull
    public final android.widget.LinearLayout llCharge;

    @NonNull
    public final android.widget.LinearLayout timesPopMask;

    @NonNull
    public final android.widget.LinearLayout timesPopMask1;

    @NonNull
    public final android.widget.TextView tvCoin;

    @NonNull
    public final android.widget.TextView tvTimes;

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

    /**
     * The parameter order differs from the field order above and must match the arguments the
     * subclass passes: coinSpinView, then freeSpinView, then ivLightAnim. _localFieldCount is how
     * many observables the subclass tracks.
     */
    protected ViewBigSpinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , live.kotlin.code.widget.BigSpinView coinSpinView
        , live.kotlin.code.widget.BigSpinView freeSpinView
        , android.widget.ImageView ivLightAnim
        , android.widget.ImageView ivLogoTh
        , android.widget.ImageView ivLogoVi
        , android.widget.TextView tvTab
        , android.widget.TextView coinSpinTabBtn
        , android.widget.TextView freeSpinTabBtn
        , android.widget.ImageView ivAnimSwitch
        , android.widget.ImageView ivRules
        , android.widget.LinearLayout llCharge
        , android.widget.LinearLayout timesPopMask
        , android.widget.LinearLayout timesPopMask1
        , android.widget.TextView tvCoin
        , android.widget.TextView tvTimes
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinSpinView = coinSpinView;
        this.freeSpinView = freeSpinView;
        this.ivLightAnim = ivLightAnim;
        this.ivLogoTh = ivLogoTh;
        this.ivLogoVi = ivLogoVi;
        this.tvTab = tvTab;
        this.coinSpinTabBtn = coinSpinTabBtn;
        this.freeSpinTabBtn = freeSpinTabBtn;
        this.ivAnimSwitch = ivAnimSwitch;
        this.ivRules = ivRules;
        this.llCharge = llCharge;
        this.timesPopMask = timesPopMask;
        this.timesPopMask1 = timesPopMask1;
        this.tvCoin = tvCoin;
        this.tvTimes = tvTimes;
    }

    public abstract void setViewModel(@Nullable live.kotlin.code.viewmodel.BigSpinViewModel viewModel);

    @Nullable
    public live.kotlin.code.viewmodel.BigSpinViewModel getViewModel() {
        // Returns whatever setViewModel stored last, or null before the first call.
        return mViewModel;
    }

    @NonNull
    public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, if there is one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding the library creates for R.layout.view_big_spin.
        return ViewDataBinding.<ViewBigSpinBinding>inflateInternal(inflater, R.layout.view_big_spin, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewBigSpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ parameters are not applied and the view is not
        // attached.
        return ViewDataBinding.<ViewBigSpinBinding>inflateInternal(inflater, R.layout.view_big_spin, null, false, component);
    }

    public static ViewBigSpinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBigSpinBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // view_big_spin.
        return (ViewBigSpinBinding)bind(component, view, R.layout.view_big_spin);
    }
}

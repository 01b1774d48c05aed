/*
 * Base binding type for the activity_edituserinfo layout. It exposes the head image, the name, sex
 * and signature rows with their labels, and the password section as final view fields. It also
 * holds an optional UserInfoEditViewModel. The static inflate and bind overloads fall back to the
 * default DataBindingComponent and pass the layout id to ViewDataBinding, which builds the
 * concrete subclass.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.UserInfoEditViewModel;

public abstract class ActivityEdituserinfoBinding extends ViewDataBinding {
    @Nullable
    protected UserInfoEditViewModel mViewModel;

    @NonNull
    public final ShapeableImageView ivHead;
    @NonNull
    public final LinearLayout layoutPassword;
    @NonNull
    public final TextView modifyPs;
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final RelativeLayout rlQianming;
    @NonNull
    public final RelativeLayout rlSex;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQianming;
    @NonNull
    public final TextView tvSex;

    /**
     * Receives views already located by the subclass; _localFieldCount tells ViewDataBinding how
     * many observer slots to allocate.
     */
    public ActivityEdituserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView ivHead, LinearLayout layoutPassword, TextView modifyPs
        , RelativeLayout rlName, RelativeLayout rlQianming, RelativeLayout rlSex, TextView tvName
        , TextView tvQianming, TextView tvSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.layoutPassword = layoutPassword;
        this.modifyPs = modifyPs;
        this.rlName = rlName;
        this.rlQianming = rlQianming;
        this.rlSex = rlSex;
        this.tvName = tvName;
        this.tvQianming = tvQianming;
        this.tvSex = tvSex;
    }

    /**
     * Implemented by the subclass, which decides whether setting the model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable UserInfoEditViewModel viewModel);

    @Nullable
    public UserInfoEditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Chain: this overload calls the (inflater, component) overload, which inflates with a
        // null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edituserinfo, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEdituserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edituserinfo, null, false, component);
    }

    public static ActivityEdituserinfoBinding bind(@NonNull View view) {
        // Wraps an already-inflated view of this layout; the cast assumes the view came from
        // activity_edituserinfo.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEdituserinfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEdituserinfoBinding)bind(component, view, R.layout.activity_edituserinfo);
    }
}

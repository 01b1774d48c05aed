/*
 * Declares typed view handles for the message detail screen and the static ways to get a binding:
 * inflate the layout fresh, or bind a view tree already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding call carrying R.layout.activity_msg_detail, which picks the
 * concrete subclass for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view model is written only through the abstract
 * setViewModel, so the subclass can mark its dirty bit and schedule a rebind. getViewModel just
 * reads the protected field.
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
 * Base type for the activity_msg_detail layout (one notice or system letter): its icon, title, time and
 * text, with the MessageViewModel the screen works with.
 */
public abstract class ActivityMsgDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivLogo;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Read back by getViewModel and written only by the subclass in setViewModel, so it is null
     * until a view model is set.
     */
    @Bindable
    protected live.kotlin.code.viewmodel.MessageViewModel mViewModel;

    /**
     * The subclass passes the four views in slot order after mapping the inflated tree.
     * _localFieldCount is the number of observables the subclass tracks, and the subclass passes
     * zero.
     */
    protected ActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLogo
        , android.widget.TextView tvContent
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable live.kotlin.code.viewmodel.MessageViewModel viewModel);

    @Nullable
    public live.kotlin.code.viewmodel.MessageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root still
        // supplies layout params when it is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, R.layout.activity_msg_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, R.layout.activity_msg_detail, null, false, component);
    }

    public static ActivityMsgDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which concrete binding class to build over the view, so
        // the view must come from activity_msg_detail.
        return (ActivityMsgDetailBinding)bind(component, view, R.layout.activity_msg_detail);
    }
}

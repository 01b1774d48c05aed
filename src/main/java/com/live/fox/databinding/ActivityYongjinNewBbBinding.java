/*
 * Declares the typed binding for the activity_yongjin_new_bb layout: public handles for an image
 * view, a clickable time row and a selection text view, plus a YongjinBbViewModel slot. Static
 * helpers inflate the layout or bind an existing view. Each helper ends in the data-binding
 * library's inflate or bind call for R.layout.activity_yongjin_new_bb, using the default binding
 * component unless one is given.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.live.fox.R;

import live.kotlin.code.viewmodel.YongjinBbViewModel;

public abstract class ActivityYongjinNewBbBinding extends ViewDataBinding {

    public final ImageView ivll;
    public final RelativeLayout rlYjbbTime;
    public final TextView tvYjbbChoose;

    protected YongjinBbViewModel mViewModel;

    /**
     * The views arrive already found and cast by the concrete binding's constructor.
     */
    public ActivityYongjinNewBbBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivll, RelativeLayout rlYjbbTime, TextView tvYjbbChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivll = ivll;
        this.rlYjbbTime = rlYjbbTime;
        this.tvYjbbChoose = tvYjbbChoose;
    }

    /**
     * The concrete binding stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(YongjinBbViewModel viewModel);

    public YongjinBbViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityYongjinNewBbBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so it is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityYongjinNewBbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from this layout.
     */
    public static ActivityYongjinNewBbBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityYongjinNewBbBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (ActivityYongjinNewBbBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_yongjin_new_bb, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityYongjinNewBbBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with false leaves the new root unattached; the caller adds it to a
        // container.
        return (ActivityYongjinNewBbBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_yongjin_new_bb, null, false, bindingComponent);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityYongjinNewBbBinding bind(View view,
            Object bindingComponent) {
        return (ActivityYongjinNewBbBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_yongjin_new_bb);
    }
}

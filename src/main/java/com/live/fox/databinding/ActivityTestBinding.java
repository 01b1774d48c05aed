/*
 * Declares the typed binding for the activity_test layout: public handles for its scroll view and
 * recycler view, a view-model slot, and static helpers that inflate the layout or bind an existing
 * view. Every helper ends in the data-binding library's inflate or bind call for
 * R.layout.activity_test.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

import live.kotlin.code.viewmodel.TestViewModel;

public abstract class ActivityTestBinding extends ViewDataBinding {

    public final androidx.core.widget.NestedScrollView scrollView;
    public final RecyclerView walletList;

    protected TestViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable fields the concrete binding
     * tracks.
     */
    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.core.widget.NestedScrollView scrollView, RecyclerView walletList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.walletList = walletList;
    }

    /**
     * ActivityTestBindingImpl implements this by storing the model, setting a dirty flag and
     * requesting a rebind.
     */
    public abstract void setViewModel(TestViewModel viewModel);

    public TestViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so it is used for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from activity_test; the cast assumes the library returns a
     * binding for that layout.
     */
    public static ActivityTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityTestBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (ActivityTestBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityTestBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with false leaves the inflated root unattached to any container.
        return (ActivityTestBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, null, false, bindingComponent);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityTestBinding bind(View view,
            Object bindingComponent) {
        return (ActivityTestBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_test);
    }
}

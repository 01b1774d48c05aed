/*
 * Holds the views of layout_follow_container for data binding. The constructor stores the search
 * EditText, the refresh header, the RecyclerView, the SmartRefreshLayout and the search TextView
 * handed over by a concrete subclass, which also implements setViewModel. The static inflate and
 * bind helpers fill in DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal or bind with the layout id, which return the matching subclass
 * instance.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.live.fox.R;

public abstract class LayoutFollowContainerBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.EditText etSearchFollow;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.header.ClassicsHeader header;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNotice;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFollowSearch;
    @androidx.databinding.Bindable
    protected live.kotlin.code.viewmodel.FollowFansViewModel mViewModel;

    public LayoutFollowContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearchFollow
        , com.scwang.smart.refresh.header.ClassicsHeader header
        , androidx.recyclerview.widget.RecyclerView rvNotice
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome
        , android.widget.TextView tvFollowSearch
    ) {
        // _localFieldCount is the number of observable slots the subclass watches, passed on so
        // the base class can size its registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchFollow = etSearchFollow;
        this.header = header;
        this.rvNotice = rvNotice;
        this.srlHome = srlHome;
        this.tvFollowSearch = tvFollowSearch;
    }
    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable live.kotlin.code.viewmodel.FollowFansViewModel ViewModel);
    @androidx.annotation.Nullable
    public live.kotlin.code.viewmodel.FollowFansViewModel getViewModel() {
        return mViewModel;
    }
    @androidx.annotation.NonNull
    public static LayoutFollowContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper and passes on the default binding component
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static LayoutFollowContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static LayoutFollowContainerBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // bind with the default component looks up the binding through the
        // R.layout.layout_follow_container id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutFollowContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns its binding, typed here as
        // this class.
        return ViewDataBinding.<LayoutFollowContainerBinding>inflateInternal(inflater, R.layout.layout_follow_container, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutFollowContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<LayoutFollowContainerBinding>inflateInternal(inflater, R.layout.layout_follow_container, null, false, component);
    }
    @Deprecated
    public static LayoutFollowContainerBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // Casts the binding found for view; the layout id tells the lookup which layout the view
        // must belong to.
        return (LayoutFollowContainerBinding)bind(component, view, R.layout.layout_follow_container);
    }
}

/*
 * Abstract data-binding base for the message notice list layout. It exposes the swipe-menu
 * recycler view and the refresh container, and it holds a MessageViewModel for a generated
 * subclass to bind. The short inflate and bind overloads pass a null binding component to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding to inflate the
 * layout or attach to an existing view.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.live.fox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.MessageViewModel;

public abstract class LayoutMsgNoticeContainerBinding extends ViewDataBinding {

    protected MessageViewModel mViewModel;
    public final SwipeMenuRecyclerView rvNotice;
    public final SmartRefreshLayout srlHome;

    /**
     * Implemented by the generated subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(MessageViewModel viewModel);
    public  MessageViewModel getViewModel() {
        return (MessageViewModel) mViewModel;
    }

    public LayoutMsgNoticeContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , SwipeMenuRecyclerView rvNotice
        , SmartRefreshLayout srlHome
        ) {
        // The local field count is the number of observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNotice = rvNotice;
        this.srlHome = srlHome;
    }


    public static LayoutMsgNoticeContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    public static LayoutMsgNoticeContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    public static LayoutMsgNoticeContainerBinding bind(View view) {
        return bind(view, null);
    }


    @Deprecated
    public static LayoutMsgNoticeContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // The layout id is what ViewDataBinding uses to pick which generated subclass to build.
        return ViewDataBinding
            .inflateInternal(inflater, R.layout.layout_msg_notice_container, root, attachToRoot, dataBindingComponent);
    }
    @Deprecated
    public static LayoutMsgNoticeContainerBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return ViewDataBinding
            .<LayoutMsgNoticeContainerBinding>inflateInternal(inflater, R.layout.layout_msg_notice_container, null, false, dataBindingComponent);
    }



    @Deprecated
    public static LayoutMsgNoticeContainerBinding bind(View view, Object dataBindingComponent) {
        // Casts the binding that ViewDataBinding finds or creates for this view and layout id.
        return (LayoutMsgNoticeContainerBinding)bind(dataBindingComponent, view, R.layout.layout_msg_notice_container);
    }
}

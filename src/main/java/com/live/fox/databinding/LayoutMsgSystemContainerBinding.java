package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.live.fox.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.MessageViewModel;

/**
 * Base for the system message container layout. It exposes the list and refresh views and holds
 * the view model that subclasses bind.
 */
public abstract class LayoutMsgSystemContainerBinding extends ViewDataBinding {
    // variables
    protected MessageViewModel mViewModel;
    // views
    @NonNull
    public final SwipeMenuRecyclerView rvSystem;
    @NonNull
    public final SmartRefreshLayout srlHome;

    public LayoutMsgSystemContainerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , SwipeMenuRecyclerView rvSystem
        , SmartRefreshLayout srlHome
        ) {
        // localFieldCount sizes the observer slots; the implementation passes 5.
        super(bindingComponent, root, localFieldCount);
        this.rvSystem = rvSystem;
        this.srlHome = srlHome;
    }
    /**
    * Inflates the views in the layout.
    *
    * @param inflater The LayoutInflater used to inflate the view.
    * @return The new instance.
    */
    @NonNull
    public static LayoutMsgSystemContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null binding component.
        return inflate(inflater, null);
    }
    /**
    * Inflates the views in the layout.
    *
    * @param inflater The LayoutInflater used to inflate the view.
    * @param root Root container to attach views to.
    * @param attachToParent Whether the views are attached to root.
    * @return The new instance.
    */
    @NonNull
    public static LayoutMsgSystemContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Same as the four-argument form with a null binding component.
        return inflate(inflater, root, attachToParent, null);
    }

    /**
    * Inflate a view from XML.
    *
    * @param inflater The LayoutInflater used to inflate the view.
    * @param bindingComponent A binding component to allow explicit binding in included layouts.
    * @return The new instance.
    */
    @NonNull
    @Deprecated
    public static LayoutMsgSystemContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is not attached and the root's layout params are
        // not applied.
        return (LayoutMsgSystemContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_system_container, null, false, bindingComponent);
    }
    /**
    * Inflate a view from XML attached to root.
    *
    * @param inflater The LayoutInflater used to inflate the view.
    * @param root The parent that the view will be attached to.
    * @param attachToRoot Whether the view is attached to root.
    * @param bindingComponent A binding component to allow explicit binding in included layouts.
    * @return The new instance.
    */
    @NonNull
    @Deprecated
    public static LayoutMsgSystemContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutMsgSystemContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_system_container, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the view model associated with the layout.
     */
    @Nullable
    public MessageViewModel getViewModel() {
        // Null until setViewModel is called, and again after it is called with null.
        return this.mViewModel;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MessageViewModel ViewModel);

    /**
    * Bind a view to an instantiated {@link LayoutMsgSystemContainerBinding}.
    *
    * @param view The view to which to bind.
    * @return A binding.
    */
    @Nullable
    public static LayoutMsgSystemContainerBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    /**
     * Bind a view to an instantiated {@link LayoutMsgSystemContainerBinding}.
     *
     * @param view The view to which to bind.
     * @param bindingComponent A binding component to allow explicit binding in included layouts.
     * @return A binding.
     */
     @Nullable
    @Deprecated
    public static LayoutMsgSystemContainerBinding bind(@NonNull View view,
                                                                     @Nullable Object bindingComponent) {
        // The cast holds only when the view is the root of layout_msg_system_container.
        return (LayoutMsgSystemContainerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_msg_system_container);
    }
}

package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.MessageViewModel;

/**
 * This class holds all of the variable/view bindings for the layout.
 */
public abstract class LayoutMsgUserContainerBinding extends ViewDataBinding {
    /**
     * Swipe-menu list view, taken from the layout and kept for the life of this binding.
     */
    public final SwipeMenuRecyclerView rvUserLetter;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome;
    /**
     * Holds the last value passed to setViewModel. It is null until one is set and may be set back
     * to null.
     */
    protected MessageViewModel mViewModel;

    /**
     * The views arrive already looked up. The base class receives only the count of observable
     * fields the subclass tracks.
     */
    public LayoutMsgUserContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeMenuRecyclerView rvUserLetter, com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUserLetter = rvUserLetter;
        this.srlHome = srlHome;
    }

    /**
     * This method will bind an instance of {@link LayoutMsgUserContainerBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param root The view to bind to.
     * @return A {@link LayoutMsgUserContainerBinding} containing the binding.
     */
    public static LayoutMsgUserContainerBinding bind(View root) {
        // Delegates with a null binding component.
        return bind(root, null);
    }

    /**
     * This method will bind an instance of {@link LayoutMsgUserContainerBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param root      The view to bind to.
     * @param component The binding component to use to bind the expression.
     * @return A {@link LayoutMsgUserContainerBinding} containing the binding.
     */
    @Deprecated
    public static LayoutMsgUserContainerBinding bind(View root, Object component) {
        // The cast assumes root was inflated from layout_msg_user_container.
        return (LayoutMsgUserContainerBinding)ViewDataBinding.bind(component, root, R.layout.layout_msg_user_container);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutMsgUserContainerBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater The inflater to use for inflating the view.
     * @return A {@link LayoutMsgUserContainerBinding} containing the binding.
     */
    public static LayoutMsgUserContainerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutMsgUserContainerBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater  The inflater to use for inflating the view.
     * @param component The binding component to use to bind the expression.
     * @return A {@link LayoutMsgUserContainerBinding} containing the binding.
     */
    @Deprecated
    public static LayoutMsgUserContainerBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false flag mean the caller must add the returned root to a hierarchy
        // itself.
        return (LayoutMsgUserContainerBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_msg_user_container, null, false, component);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutMsgUserContainerBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater      The inflater to use for inflating the view.
     * @param root          The parent view group of the inflated view.
     * @param _attachToRoot Whether the inflated view is attached to the parent.
     * @return A {@link LayoutMsgUserContainerBinding} containing the binding.
     */
    public static LayoutMsgUserContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean _attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, _attachToRoot, null);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutMsgUserContainerBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater      The inflater to use for inflating the view.
     * @param root          The parent view group of the inflated view.
     * @param _attachToRoot Whether the inflated view is attached to the parent.
     * @param component     The binding component to use to bind the expression.
     * @return A {@link LayoutMsgUserContainerBinding} containing the binding.
     */
    @Deprecated
    public static LayoutMsgUserContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean _attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root at once. With false, root only
        // supplies layout params.
        return (LayoutMsgUserContainerBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_msg_user_container, root, _attachToRoot, component);
    }

    /**
     * Returns the variable value for viewModel in the expression.
     *
     * @return the variable value that was set.
     * @see #setViewModel
     */
    public MessageViewModel getViewModel() {
        // Returns whatever was last set, without re-reading it or rebinding.
        return mViewModel;
    }

    /**
     * This sets the variable for viewModel in the expression.
     *
     * @param viewModel the parameter to set, can be {@code null}
     */
    public abstract void setViewModel(MessageViewModel viewModel);
}

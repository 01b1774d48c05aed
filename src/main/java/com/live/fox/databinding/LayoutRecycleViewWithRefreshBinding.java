package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;

/**
 * This class holds all of the variable/view bindings for the layout.
 */
public abstract class LayoutRecycleViewWithRefreshBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so a caller that needs a specific type must cast it.
     */
    public final View includeMergeRecycleWithRefresh;
    /**
     * Tab row taken from the layout; the field is final for the life of this binding.
     */
    public final TabLayout moneyTabLayoutTitle;

    /**
     * The views arrive already looked up. The base class receives only the observable field count.
     */
    public LayoutRecycleViewWithRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View includeMergeRecycleWithRefresh, TabLayout moneyTabLayoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeMergeRecycleWithRefresh = includeMergeRecycleWithRefresh;
        this.moneyTabLayoutTitle = moneyTabLayoutTitle;
    }

    /**
     * This method will bind an instance of {@link LayoutRecycleViewWithRefreshBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param root The view to bind to.
     * @return A {@link LayoutRecycleViewWithRefreshBinding} containing the binding.
     */
    public static LayoutRecycleViewWithRefreshBinding bind(View root) {
        // Delegates with a null binding component.
        return bind(root, null);
    }

    /**
     * This method will bind an instance of {@link LayoutRecycleViewWithRefreshBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param root      The view to bind to.
     * @param component The binding component to use to bind the expression.
     * @return A {@link LayoutRecycleViewWithRefreshBinding} containing the binding.
     */
    @Deprecated
    public static LayoutRecycleViewWithRefreshBinding bind(View root, Object component) {
        // The cast assumes root was inflated from layout_recycle_view_with_refresh.
        return (LayoutRecycleViewWithRefreshBinding)ViewDataBinding.bind(component, root,
            R.layout.layout_recycle_view_with_refresh);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutRecycleViewWithRefreshBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater The inflater to use for inflating the view.
     * @return A {@link LayoutRecycleViewWithRefreshBinding} containing the binding.
     */
    public static LayoutRecycleViewWithRefreshBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params and is not attached.
        return inflate(inflater, null);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutRecycleViewWithRefreshBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater  The inflater to use for inflating the view.
     * @param component The binding component to use to bind the expression.
     * @return A {@link LayoutRecycleViewWithRefreshBinding} containing the binding.
     */
    @Deprecated
    public static LayoutRecycleViewWithRefreshBinding inflate(LayoutInflater inflater, Object component) {
        // The caller must add the returned root to a hierarchy itself.
        return (LayoutRecycleViewWithRefreshBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_recycle_view_with_refresh, null, false, component);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutRecycleViewWithRefreshBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater      The inflater to use for inflating the view.
     * @param root          The parent view group of the inflated view.
     * @param _attachToRoot Whether the inflated view is attached to the parent.
     * @return A {@link LayoutRecycleViewWithRefreshBinding} containing the binding.
     */
    public static LayoutRecycleViewWithRefreshBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean _attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, _attachToRoot, null);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutRecycleViewWithRefreshBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater      The inflater to use for inflating the view.
     * @param root          The parent view group of the inflated view.
     * @param _attachToRoot Whether the inflated view is attached to the parent.
     * @param component     The binding component to use to bind the expression.
     * @return A {@link LayoutRecycleViewWithRefreshBinding} containing the binding.
     */
    @Deprecated
    public static LayoutRecycleViewWithRefreshBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean _attachToRoot, Object component) {
        // With attachToRoot true the view joins root at once. With false, root only supplies
        // layout params.
        return (LayoutRecycleViewWithRefreshBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_recycle_view_with_refresh, root, _attachToRoot, component);
    }
}

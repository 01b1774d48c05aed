package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

import live.kotlin.code.viewmodel.LiveGameViewModel;

/**
 * This class holds all of the variable/view bindings for the layout.
 */
public abstract class LayoutRecyclerViewNewBinding extends ViewDataBinding {
    /**
     * List view taken from the layout; the field is final for the life of this binding.
     */
    public final RecyclerView recyclerViewList;
    /**
     * Small empty-state text view from the same layout.
     */
    public final TextView tvEmptySmall;
    /**
     * Holds the last value passed to setViewModel. It is null until one is set and may be set back
     * to null.
     */
    protected LiveGameViewModel mViewModel;

    /**
     * The views arrive already looked up. The base class receives only the count of observable
     * fields the subclass tracks.
     */
    public LayoutRecyclerViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerViewList, TextView tvEmptySmall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewList = recyclerViewList;
        this.tvEmptySmall = tvEmptySmall;
    }

    /**
     * This method will bind an instance of {@link LayoutRecyclerViewNewBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param root The view to bind to.
     * @return A {@link LayoutRecyclerViewNewBinding} containing the binding.
     */
    public static LayoutRecyclerViewNewBinding bind(View root) {
        // Delegates with a null binding component.
        return bind(root, null);
    }

    /**
     * This method will bind an instance of {@link LayoutRecyclerViewNewBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param root      The view to bind to.
     * @param component The binding component to use to bind the expression.
     * @return A {@link LayoutRecyclerViewNewBinding} containing the binding.
     */
    @Deprecated
    public static LayoutRecyclerViewNewBinding bind(View root, Object component) {
        // The cast assumes root was inflated from layout_recycler_view_new.
        return (LayoutRecyclerViewNewBinding)ViewDataBinding.bind(component, root, R.layout.layout_recycler_view_new);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutRecyclerViewNewBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater The inflater to use for inflating the view.
     * @return A {@link LayoutRecyclerViewNewBinding} containing the binding.
     */
    public static LayoutRecyclerViewNewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params and is not attached.
        return inflate(inflater, null);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutRecyclerViewNewBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater  The inflater to use for inflating the view.
     * @param component The binding component to use to bind the expression.
     * @return A {@link LayoutRecyclerViewNewBinding} containing the binding.
     */
    @Deprecated
    public static LayoutRecyclerViewNewBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false flag mean the caller must add the returned root to a hierarchy
        // itself.
        return (LayoutRecyclerViewNewBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_recycler_view_new, null, false, component);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutRecyclerViewNewBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater      The inflater to use for inflating the view.
     * @param root          The parent view group of the inflated view.
     * @param _attachToRoot Whether the inflated view is attached to the parent.
     * @return A {@link LayoutRecyclerViewNewBinding} containing the binding.
     */
    public static LayoutRecyclerViewNewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean _attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, _attachToRoot, null);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutRecyclerViewNewBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater      The inflater to use for inflating the view.
     * @param root          The parent view group of the inflated view.
     * @param _attachToRoot Whether the inflated view is attached to the parent.
     * @param component     The binding component to use to bind the expression.
     * @return A {@link LayoutRecyclerViewNewBinding} containing the binding.
     */
    @Deprecated
    public static LayoutRecyclerViewNewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean _attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root at once. With false, root only
        // supplies layout params.
        return (LayoutRecyclerViewNewBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_recycler_view_new, root, _attachToRoot, component);
    }

    /**
     * Returns the variable value for viewModel in the expression.
     *
     * @return the variable value that was set.
     * @see #setViewModel
     */
    public LiveGameViewModel getViewModel() {
        // Returns whatever was last set, without re-reading it or rebinding.
        return mViewModel;
    }

    /**
     * This sets the variable for viewModel in the expression.
     *
     * @param viewModel the parameter to set, can be {@code null}
     */
    public abstract void setViewModel(LiveGameViewModel viewModel);
}

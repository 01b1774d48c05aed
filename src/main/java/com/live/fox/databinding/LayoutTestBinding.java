package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.TestViewModel;

/**
 * This class holds all of the variable/view bindings for the layout.
 */
public abstract class LayoutTestBinding extends ViewDataBinding {
    /**
     * Scroll container taken from the layout; the field is final for the life of this binding.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    public final TextView walletSubmit;
    /**
     * Holds the last value passed to setViewModel. It is null until one is set and may be set back
     * to null.
     */
    protected TestViewModel mViewModel;

    /**
     * The views arrive already looked up. The base class receives only the observable field count.
     */
    public LayoutTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.core.widget.NestedScrollView scrollView, TextView walletSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.walletSubmit = walletSubmit;
    }

    /**
     * This method will bind an instance of {@link LayoutTestBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param root The view to bind to.
     * @return A {@link LayoutTestBinding} containing the binding.
     */
    public static LayoutTestBinding bind(View root) {
        // Delegates with a null binding component.
        return bind(root, null);
    }

    /**
     * This method will bind an instance of {@link LayoutTestBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param root      The view to bind to.
     * @param component The binding component to use to bind the expression.
     * @return A {@link LayoutTestBinding} containing the binding.
     */
    @Deprecated
    public static LayoutTestBinding bind(View root, Object component) {
        // The cast assumes root was inflated from layout_test.
        return (LayoutTestBinding)ViewDataBinding.bind(component, root, R.layout.layout_test);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutTestBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater The inflater to use for inflating the view.
     * @return A {@link LayoutTestBinding} containing the binding.
     */
    public static LayoutTestBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params and is not attached.
        return inflate(inflater, null);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutTestBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater  The inflater to use for inflating the view.
     * @param component The binding component to use to bind the expression.
     * @return A {@link LayoutTestBinding} containing the binding.
     */
    @Deprecated
    public static LayoutTestBinding inflate(LayoutInflater inflater, Object component) {
        // The caller must add the returned root to a hierarchy itself.
        return (LayoutTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_test, null, false, component);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutTestBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater      The inflater to use for inflating the view.
     * @param root          The parent view group of the inflated view.
     * @param _attachToRoot Whether the inflated view is attached to the parent.
     * @return A {@link LayoutTestBinding} containing the binding.
     */
    public static LayoutTestBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean _attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, _attachToRoot, null);
    }

    /**
     * This method will inflate and bind an instance of {@link LayoutTestBinding} for use in an
     * activity, fragment or other utility class
     *
     * @param inflater      The inflater to use for inflating the view.
     * @param root          The parent view group of the inflated view.
     * @param _attachToRoot Whether the inflated view is attached to the parent.
     * @param component     The binding component to use to bind the expression.
     * @return A {@link LayoutTestBinding} containing the binding.
     */
    @Deprecated
    public static LayoutTestBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean _attachToRoot, Object component) {
        // With attachToRoot true the view joins root at once. With false, root only supplies
        // layout params.
        return (LayoutTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_test, root,
            _attachToRoot, component);
    }

    /**
     * Returns the variable value for viewModel in the expression.
     *
     * @return the variable value that was set.
     * @see #setViewModel
     */
    public TestViewModel getViewModel() {
        // Returns whatever was last set, without rebinding.
        return mViewModel;
    }

    /**
     * This sets the variable for viewModel in the expression.
     *
     * @param viewModel the parameter to set, can be {@code null}
     */
    public abstract void setViewModel(TestViewModel viewModel);
}

/*
 * Holds the frame container, the root layout and a MainViewModel variable for main_activity_new,
 * plus the inflate and bind factories for it. All factories route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and a subclass
 * implements setViewModel.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Silences lint's WeakerAccess and unused warnings on the public fields.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class MainActivityNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flMain;
    // variable values
    @Nullable
    protected live.kotlin.code.viewmodel.MainViewModel mViewModel;

    @NonNull
    public final android.widget.RelativeLayout layoutRoot;


    // The subclass supplies both views already cast; _localFieldCount sizes the base class's
    // observed-field table.
    public MainActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flMain
        , android.widget.RelativeLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMain = flMain;
        this.layoutRoot = layoutRoot;
    }

    // Abstract here; a subclass decides what happens to the model, and getViewModel reads
    // mViewModel.
    public abstract void setViewModel(@Nullable live.kotlin.code.viewmodel.MainViewModel viewModel);

    @Nullable
    public live.kotlin.code.viewmodel.MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes no component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the inflated tree.
        return ViewDataBinding.<MainActivityNewBinding>inflateInternal(inflater, com.live.fox.R.layout.main_activity_new, root, attachToRoot, component);
    }
    @NonNull
    public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainActivityNewBinding>inflateInternal(inflater, com.live.fox.R.layout.main_activity_new, null, false, component);
    }
    @NonNull
    public static MainActivityNewBinding bind(@NonNull View view) {
        // The view must have been inflated from main_activity_new.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static MainActivityNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the runtime-chosen binding to this abstract type.
        return (MainActivityNewBinding)bind(component, view, com.live.fox.R.layout.main_activity_new);
    }
}

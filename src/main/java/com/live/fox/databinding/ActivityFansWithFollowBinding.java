/*
 * Base binding type for the activity_fans_with_follow layout. It holds the back icon, the system
 * button, two tab labels, the notice and system containers, and the bindings of two included
 * layouts for fans and follows. It also holds an optional FollowFansViewModel. The static inflate
 * and bind overloads fall back to the default DataBindingComponent and pass this layout's id to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.FollowFansViewModel;

public abstract class ActivityFansWithFollowBinding extends ViewDataBinding {
    @Nullable
    protected FollowFansViewModel mViewModel;

    @NonNull
    public final ImageView actionLeft;
    @NonNull
    public final Button btnSystem;
    /**
     * A nested binding object for an included layout, not a plain view, so its own views are
     * reached through it.
     */
    @NonNull
    public final LayoutFansContainerBinding llFansContainer;
    @NonNull
    public final LayoutFollowContainerBinding llFollowContainer;
    @NonNull
    public final ConstraintLayout llNotice;
    @NonNull
    public final ConstraintLayout llSystem;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;

    /**
     * Stores the views and nested bindings located by the subclass; _localFieldCount sets the
     * number of observer slots in ViewDataBinding.
     */
    public ActivityFansWithFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView actionLeft, Button btnSystem, LayoutFansContainerBinding llFansContainer
        , LayoutFollowContainerBinding llFollowContainer, ConstraintLayout llNotice
        , ConstraintLayout llSystem, TextView tvTab1, TextView tvTab2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLeft = actionLeft;
        this.btnSystem = btnSystem;
        this.llFansContainer = llFansContainer;
        this.llFollowContainer = llFollowContainer;
        this.llNotice = llNotice;
        this.llSystem = llSystem;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
    }

    /**
     * Implemented by the subclass, which decides what rebinding a new model triggers.
     */
    public abstract void setViewModel(@Nullable FollowFansViewModel viewModel);

    @Nullable
    public FollowFansViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFansWithFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the (inflater, component) overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFansWithFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFansWithFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_fans_with_follow, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityFansWithFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_fans_with_follow, null, false, component);
    }

    public static ActivityFansWithFollowBinding bind(@NonNull View view) {
        // Wraps an already-inflated view; the cast assumes it was inflated from
        // activity_fans_with_follow.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFansWithFollowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFansWithFollowBinding)bind(component, view, R.layout.activity_fans_with_follow);
    }
}

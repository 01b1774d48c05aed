/*
 * Declares typed handles for the grade screen's six id'd views and the static factories that
 * produce a binding. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated twins. Those twins call into
 * ViewDataBinding with R.layout.activity_my_grade, so the matching subclass is built. The view
 * model field is filled only by the subclass's setViewModel. getViewModel returns whatever was set
 * last, or null before that.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

/**
 * Base type for the activity_my_grade layout (user level): the title, the progress track with its filled
 * part and the small and big markers the screen moves, with the MyGradeViewModel.
 */
public abstract class ActivityMyGradeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnTest;

    @NonNull
    public final android.widget.ImageView ivBigPro;

    @NonNull
    public final android.widget.ImageView ivProgressBg;

    @NonNull
    public final android.widget.ImageView ivSamllPro;

    @NonNull
    public final android.view.View progressBefore;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Protected so the subclass's executeBindings can read it when it rebinds. It is null until
     * setViewModel runs.
     */
    @Bindable
    protected live.kotlin.code.viewmodel.MyGradeViewModel mViewModel;

    /**
     * The subclass passes 5 as _localFieldCount, one slot per LiveData it watches. It passes the
     * six views in the order of their slots, 1 to 6.
     */
    protected ActivityMyGradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnTest
        , android.widget.ImageView ivBigPro
        , android.widget.ImageView ivProgressBg
        , android.widget.ImageView ivSamllPro
        , android.view.View progressBefore
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTest = btnTest;
        this.ivBigPro = ivBigPro;
        this.ivProgressBg = ivProgressBg;
        this.ivSamllPro = ivSamllPro;
        this.progressBefore = progressBefore;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable live.kotlin.code.viewmodel.MyGradeViewModel viewModel);

    @Nullable
    public live.kotlin.code.viewmodel.MyGradeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the returned root still takes layout params from root if root
        // is non-null.
        return ViewDataBinding.<ActivityMyGradeBinding>inflateInternal(inflater, R.layout.activity_my_grade, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root view comes back detached and without parent layout params.
        return ViewDataBinding.<ActivityMyGradeBinding>inflateInternal(inflater, R.layout.activity_my_grade, null, false, component);
    }

    public static ActivityMyGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyGradeBinding bind(@NonNull View view, @Nullable Object component) {
        // Needs a view inflated from activity_my_grade, because this layout id selects the
        // subclass built over it.
        return (ActivityMyGradeBinding)bind(component, view, R.layout.activity_my_grade);
    }
}

package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.BR;
import com.live.fox.R;

/**
 * The activity_my_grade binding: the views are found by id; the progress fill and the small and big
 * markers are shown or gone as viewModel.bindForProgessShow / bindSmallProShow / bindBigProShow say
 * (the activity sets them when it lays the bar out).
 */
public class ActivityMyGradeBindingImpl extends ActivityMyGradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_test, 1);
        sViewsWithIds.put(R.id.iv_big_pro, 2);
        sViewsWithIds.put(R.id.iv_progress_bg, 3);
        sViewsWithIds.put(R.id.iv_samll_pro, 4);
        sViewsWithIds.put(R.id.progress_before, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public ActivityMyGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MyGradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MyGradeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0..2: the three LiveData; a change of the value marks its own bit
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean forProgessShow = null;
        Boolean smallProShow = null;
        Boolean bigProShow = null;
        live.kotlin.code.viewmodel.MyGradeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.lifecycle.LiveData<Boolean> forProgess = null;
            androidx.lifecycle.LiveData<Boolean> smallPro = null;
            androidx.lifecycle.LiveData<Boolean> bigPro = null;
            if (viewModel != null) {
                forProgess = viewModel.getBindForProgessShow();
                smallPro = viewModel.getBindSmallProShow();
                bigPro = viewModel.getBindBigProShow();
            }
            updateLiveDataRegistration(0, forProgess);
            updateLiveDataRegistration(1, smallPro);
            updateLiveDataRegistration(2, bigPro);
            if (forProgess != null) {
                forProgessShow = forProgess.getValue();
            }
            if (smallPro != null) {
                smallProShow = smallPro.getValue();
            }
            if (bigPro != null) {
                bigProShow = bigPro.getValue();
            }
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.progressBefore, forProgessShow);
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.ivSamllPro, smallProShow);
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.ivBigPro, bigProShow);
        }
    }
}


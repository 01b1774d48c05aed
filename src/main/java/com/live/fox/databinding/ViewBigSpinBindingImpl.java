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
 * The view_big_spin binding: the views are found by id, the variables are held for the code
 * that reads them; the records button sends its click to the view model's onClick, and a won
 * free prize (viewModel.bindFreeWinPrize) turns the free wheel to it.
 */
public class ViewBigSpinBindingImpl extends ViewBigSpinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coin_spin_view, 1);
        sViewsWithIds.put(R.id.free_spin_view, 2);
        sViewsWithIds.put(R.id.iv_light_anim, 3);
        sViewsWithIds.put(R.id.iv_logo_th, 4);
        sViewsWithIds.put(R.id.iv_logo_vi, 5);
        sViewsWithIds.put(R.id.tv_tab, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView7;

    private long mDirtyFlags = -1;

    public ViewBigSpinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewBigSpinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (live.kotlin.code.widget.BigSpinView) bindings[1]
            , (live.kotlin.code.widget.BigSpinView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((live.kotlin.code.viewmodel.BigSpinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.BigSpinViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // viewModel.bindFreeWinPrize (local field 0) has a new prize
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        live.kotlin.code.viewmodel.BigSpinViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView7.setOnClickListener(viewModel == null ? null : viewModel::onClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            livedata.ObservableValue<live.kotlin.code.entity.BigSpinWinPrizeEntity> win =
                    viewModel != null ? viewModel.getBindFreeWinPrize() : null;
            updateLiveDataRegistration(0, win);
            live.kotlin.code.entity.BigSpinWinPrizeEntity prize = win != null ? win.getValue() : null;
            // only a prize that has just arrived turns the wheel, not a rebind
            if ((dirtyFlags & 0x4L) != 0 && prize != null) {
                this.freeSpinView.setData(this.freeSpinView.getPrizes(), prize.getWinIndex(), true);
            }
        }
    }
}


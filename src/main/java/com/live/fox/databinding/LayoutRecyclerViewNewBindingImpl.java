/*
 * Connects a LiveGameViewModel to the game list. When the view model is set or everything is
 * invalidated, executeBindings hands the view model's item types, lifecycle owner, click listener
 * and data to MultiRecyclerViewAdapter.bindAdapter for the RecyclerView. Changes are tracked in
 * one dirty word under the object's lock: 0x1 for a new view model and 0x2 for invalidateAll.
 * Nothing observable is registered with the binding, so onFieldChange always declines and the list
 * is rebound only on those two events.
 */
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
 * The layout_recycler_view_new binding: the views are found by id, the variables are held for the code
 * that reads them.
 */
public class LayoutRecyclerViewNewBindingImpl extends LayoutRecyclerViewNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the list and slot 2 is the empty-state text. Slot 0 is the FrameLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_list, 1);
        sViewsWithIds.put(R.id.tv_empty_small, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public LayoutRecyclerViewNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the list and the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRecyclerViewNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding observes nothing.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // A value of the wrong type under the viewModel id fails here with ClassCastException.
            setViewModel((live.kotlin.code.viewmodel.LiveGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.LiveGameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 alone meets the 0x3 mask, so setting a view model always reaches bindAdapter
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a setViewModel on another
            // thread keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.LiveGameViewModel viewModel = mViewModel;
        // The page's game tiles, tapped through the view-model's item listener.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The owner is null when no Reference is stored or when the Reference has already been
            // cleared.
            androidx.lifecycle.LifecycleOwner owner = viewModel.getLifecycleOwner() == null ? null
                    : viewModel.getLifecycleOwner().get();
            // With a null view model this call is skipped and the list keeps whatever it showed
            // before. The last two arguments are passed as null.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bindAdapter(this.recyclerViewList,
                    viewModel.getBindGameItemType(), owner, viewModel.getBindGameItemClickListener(),
                    viewModel.getBindGameData(), null, null);
        }
    }
}


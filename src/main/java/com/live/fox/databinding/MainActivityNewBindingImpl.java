/*
 * Binds main_activity_new and hands its MainViewModel on to the bottom tab layout included inside
 * it. The included layout gets its own binding, mboundView0. Invalidation, pending-state checks
 * and lifecycle owner are forwarded to it. executeBindings passes the viewModel down and then runs
 * the child's bindings in the same pass. Nothing here is observed for change, so only setViewModel
 * and invalidateAll set the dirty bits 0x1 and 0x2.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MainActivityNewBindingImpl extends MainActivityNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots, one per bound item; the include sits inside item 0 (layoutRoot), and its
        // binding lands at item 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"main_bottom_tab_new"},
            new int[] {1},
            new int[] {com.live.fox.R.layout.main_bottom_tab_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_main has no expressions and is found by id at item index 2.
        sViewsWithIds.put(com.live.fox.R.id.fl_main, 2);
    }
    // views
    @NonNull
    private final com.live.fox.databinding.MainBottomTabNewBinding mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public MainActivityNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View ViewInflateRoot) {
        // 3 is the item count: layoutRoot at 0, the bottom tab binding at 1 and flMain at 2.
        this(bindingComponent, ViewInflateRoot, mapBindings(bindingComponent, ViewInflateRoot, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] items) {
        // No observed fields, so onFieldChange has no slots to handle and returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) items[2]
                , (android.widget.RelativeLayout) items[0]
        );
        this.layoutRoot.setTag(null);
        this.mboundView0 = (com.live.fox.databinding.MainBottomTabNewBinding) items[1];
            // Registers this binding as the container, so rebind requests from the bottom tab go
            // through this binding.
            setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    // Setters
    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 covers the viewModel, whose only use here is passing it to the bottom tab.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 exists; any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setViewModel((live.kotlin.code.viewmodel.MainViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask, so the next pass sends the viewModel again; the bottom
            // tab is invalidated as well so that its own views refresh.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bottom tab counts as pending here, because executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed inside the bottom tab follows the same lifecycle
        // owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setViewModel arriving mid-pass is
            // left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.MainViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                {
                    // pass viewModel on to the included bottom tab layout
                    mboundView0.setViewModel(viewModel);
                }
        }

        // Runs the bottom tab's pending bindings now, after it has received the viewModel, instead
        // of waiting for a separate pass.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

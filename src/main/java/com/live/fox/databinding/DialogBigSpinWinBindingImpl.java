/*
 * Concrete binding for dialog_big_spin_win that locates its views once and passes them to the
 * abstract parent. The constructor turns the view tree into a seven-slot array, clears the root's
 * tag, records itself as the root tag and marks itself dirty. No variables or expressions are
 * bound, so a rebind does nothing but clear mDirtyFlags. That field is the only mutable state and
 * is read and written while synchronized on this.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public class DialogBigSpinWinBindingImpl extends DialogBigSpinWinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an index in the array filled by mapBindings. Index 0 is reserved for the
        // root, so the six ids use 1 to 6 and the array size is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.llGiftContainer, 2);
        sViewsWithIds.put(R.id.llGiftContainerRoot, 3);
        sViewsWithIds.put(R.id.llGiftContainer1, 4);
        sViewsWithIds.put(R.id.llGiftContainer2, 5);
        sViewsWithIds.put(R.id.llGiftContainer3, 6);

    }

    public DialogBigSpinWinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBigSpinWinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not taken in order. llGiftContainerRoot comes from slot 3 but is the last
        // parameter, while llGiftContainer1 to 3 come from slots 4 to 6. Editing the id map means
        // updating these indexes as well.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags, including the all-ones start value, with one flag
                // before asking for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. After the constructor this is true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Does the view work for the select photo layout. Setting the fragment with setV marks flag 0x1
 * and requests a rebind, and executeBindings then installs that fragment as the click target of
 * the three text views. No observable fields are tracked, so onFieldChange never asks for a
 * rebind. mDirtyFlags is guarded by synchronizing on this.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public class DailogSelectPhotoBindingImpl extends DailogSelectPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rvHead is found by its id, so it is listed here with index 4 instead of carrying a
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvHead, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;

    public DailogSelectPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0, tvPhotograph at 1, tvPhotoAlbum at 2, tvCancel at 3 and
        // rvHead at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DailogSelectPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are reserved, since nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        // rvHead is skipped here because it was matched by id and carries no binding tag to clear.
        this.tvCancel.setTag(null);
        this.tvPhotoAlbum.setTag(null);
        this.tvPhotograph.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2; the mask 0x3 in executeBindings still catches it, so a full
                // invalidate attaches the clicks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setV((live.kotlin.code.ui.dialog.SelectPhotoDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setV(@Nullable live.kotlin.code.ui.dialog.SelectPhotoDialogFragment V) {
        this.mV = V;
        synchronized(this) {
            // Flag 0x1 alone also passes the 0x3 mask, so a new fragment is attached to all three
            // text views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.ui.dialog.SelectPhotoDialogFragment v = mV;

        // Runs when either bit is set, so a null v is passed on too after setV(null).
        if ((dirtyFlags & 0x3L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setClick(this.tvCancel, v);
            com.drake.engine.databinding.ViewBindingAdapter.setClick(this.tvPhotoAlbum, v);
            com.drake.engine.databinding.ViewBindingAdapter.setClick(this.tvPhotograph, v);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): v
        flag 1 (0x2L): null
    flag mapping end*/
}

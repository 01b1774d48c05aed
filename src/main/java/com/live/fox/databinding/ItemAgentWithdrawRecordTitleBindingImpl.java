/*
 * Binds the title row by setting only the amount view's text from the item's left title; the time
 * and status views are looked up by id and never written. Bit 0x1 marks a new item and bit 0x2 a
 * full invalidate. executeBindings snapshots and clears both bits under the lock, then sets the
 * text when either was set. Nothing is observed, so field changes never trigger a pass.
 */
package com.live.fox.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public class ItemAgentWithdrawRecordTitleBindingImpl extends ItemAgentWithdrawRecordTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Time and status are mapped by id to slots 2 and 3; the amount view at slot 1 and the
        // root at slot 0 are found by their binding tags.
        sViewsWithIds.put(R.id.item_withdraw_time, 2);
        sViewsWithIds.put(R.id.item_withdraw_status, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAgentWithdrawRecordTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the amount view, the time view and the status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAgentWithdrawRecordTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots are reserved.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the bound amount view and the root have their tags cleared, because time and status
        // have no expressions.
        this.itemWithdrawAmount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass always sets the amount text.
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
        // Variable id 1 is the item; any other id returns false.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 alone is enough to rerun the text update on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel item = mItem;
        java.lang.String itemLeftTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemLeftTitle null.
                if (item != null) {
                    // read item.leftTitle
                    itemLeftTitle = item.getLeftTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setItem(null) the amount view's text is cleared because
            // itemLeftTitle stayed null.
            TextViewBindingAdapter.setText(this.itemWithdrawAmount, itemLeftTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

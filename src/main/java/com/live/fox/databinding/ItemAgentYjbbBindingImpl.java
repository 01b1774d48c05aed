/*
 * Binds one YJBBItemModel to a row item: a left title text and a right value text, each with its
 * own color, a background on the root layout and the visibility of an icon. setItem stores the
 * model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the object lock, reads every model value
 * once and writes all six view properties. The dirty bits are the only state shared between setter
 * calls and the binding pass, so every read and write of them is synchronized.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.viewmodel.uimodel.YJBBItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemAgentYjbbBindingImpl extends ItemAgentYjbbBinding  {

        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = null;
        }
        // views
        private final TextView mboundView1;

    public ItemAgentYjbbBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings filled four slots. Indices 3, 0 and 2 go to the base constructor as an
     * ImageView, a RelativeLayout and a TextView, and index 1, the left title view, is kept here.
     */
    private ItemAgentYjbbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivva.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlYjbbPtfy.setTag(null);
        this.tvYjbbPtfy.setTag(null);
        setRootTag(root);
        // Marks bit 0x2, so a first binding pass runs even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: bit 0x2 alone passes the 0x3 test in
                // executeBindings, so any pending 0x1 bit is not needed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is routed to setItem, and an object of another type fails the cast. Any other
        // id returns false so the caller knows the variable was not handled.
        if (1 == variableId) {
            setItem((YJBBItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(YJBBItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock, so a setItem that races with this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRightValue = null;
        int itemBackgroundColor = 0;
        java.lang.String itemLeftTitle = null;
        int itemLeftTitleColor = 0;
        live.kotlin.code.viewmodel.uimodel.YJBBItemModel item = mItem;
        int itemRightValueColor = 0;
        int itemShowJumpPage = 0;

        // Example: after invalidateAll and then setItem the flags are 0x3, and 0x3 & 0x3 is
        // nonzero, so the values are read. With a null item the strings stay null and the ints
        // stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.rightValue
                    itemRightValue = item.getRightValue();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.showJumpPage
                    itemShowJumpPage = item.getShowJumpPage();
                    // read item.leftTitleColor
                    itemLeftTitleColor = item.getLeftTitleColor();
                    // read item.leftTitle
                    itemLeftTitle = item.getLeftTitle();
                    // read item.rightValueColor
                    itemRightValueColor = item.getRightValueColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten on each pass, not only those whose value changed. With a
            // null item the texts are cleared and the visibility, background and color calls all
            // receive 0.
            WidgetBindingsKt.setVisibilityValue(itemShowJumpPage, this.ivva);
            TextViewBindingAdapter.setText(this.mboundView1, itemLeftTitle);
            this.mboundView1.setTextColor(itemLeftTitleColor);
            com.drake.engine.databinding.ViewBindingAdapter.setBackgroundRes(itemBackgroundColor, this.rlYjbbPtfy);
            TextViewBindingAdapter.setText(this.tvYjbbPtfy, itemRightValue);
            this.tvYjbbPtfy.setTextColor(itemRightValueColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

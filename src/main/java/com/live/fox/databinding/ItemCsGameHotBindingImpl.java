/*
 * Binds a CsHotItemModel to the hot-game cell: the model's icon goes into the image view, its name
 * into the text view, and its background resource onto the container. No observable fields are
 * watched, so a rebind only follows setItem or invalidateAll. executeBindings reads every value
 * from the item and its data, then writes all three views in one step.
 */
package com.live.fox.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemCsGameHotBindingImpl extends ItemCsGameHotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCsGameHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: slot 0 is the root LinearLayout, slot 1 the image and slot 2 the
        // text, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCsGameHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCsHotgame.setTag(null);
        this.llCsHotgame.setTag(null);
        this.tvCsHotgame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable but falls inside the 0x3 mask, so invalidation forces a
                // full pass.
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
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.CsHotItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; notifyPropertyChanged(1) then tells observers of
            // this binding that item changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock so that a change during the pass
            // triggers a new one.
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.CsHotItemModel item = mItem;
        int itemBindImageCorner = 0;
        java.lang.String itemDataIcon = null;
        int itemBindBackground = 0;
        com.live.fox.data.entity.xusdt.HotSonbean itemData = null;
        java.lang.String itemDataName = null;

        // Mask 0x3 covers both bits, so either a new item or an invalidation recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, corner and background stay 0 and icon and name stay null, and
                // those defaults are handed to the views unchanged.
                if (item != null) {
                    // read Item.bindImageCorner
                    itemBindImageCorner = item.getBindImageCorner();
                    // read Item.bindBackground
                    itemBindBackground = item.getBindBackground();
                    // read Item.data
                    itemData = item.getData();
                }


                // Icon and name are read only when the item's data is present; otherwise they
                // remain null.
                if (itemData != null) {
                    // read Item.data.icon
                    itemDataIcon = itemData.getIcon();
                    // read Item.data.name
                    itemDataName = itemData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage receives the icon and the corner value, with three null arguments between
            // them.
            WidgetBindingsKt.loadImage(this.ivCsHotgame, itemDataIcon, null, null, null, itemBindImageCorner);
            // This adapter takes the resource id first and the view second, unlike the other two
            // calls.
            com.drake.engine.databinding.ViewBindingAdapter.setBackgroundRes(itemBindBackground, this.llCsHotgame);
            TextViewBindingAdapter.setText(this.tvCsHotgame, itemDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a CsHotCPItemModel to a two-game cell: the left data fills the left image and text, the
 * right data fills the right ones, and one background and one corner value are shared by both.
 * Only setItem and invalidateAll mark the binding dirty, because no observable fields are
 * registered. executeBindings reads both sides independently and then writes all five targets
 * together.
 */
package com.live.fox.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemCsGameHotCpBindingImpl extends ItemCsGameHotCpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two side containers carry ids but no binding expressions, so they are mapped by id
        // into slots 5 and 6, after the expression views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cs_hotgame_left, 5);
        sViewsWithIds.put(R.id.ll_cs_hotgame_right, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCsGameHotCpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, two images, two texts and the two id-only containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCsGameHotCpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is root 0, left image 1, left text 2, right image 3, right text 4, left
        // container 5 and right container 6, which is why the casts pick slots out of sequence.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivCsHotgameLeft.setTag(null);
        this.ivCsHotgameRight.setTag(null);
        // The root is not a field of the base class, so it is kept here to receive the background.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCsHotgameLeft.setTag(null);
        this.tvCsHotgameRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable but lies inside mask 0x3, so invalidation rebinds every
                // view.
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
            setItem((live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and notifyPropertyChanged(1) reports it to
            // observers of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots registered, no field change can arrive that needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel item = mItem;
        int itemBindImageCorner = 0;
        java.lang.String itemRightDataIcon = null;
        java.lang.String itemLeftDataIcon = null;
        java.lang.String itemLeftDataName = null;
        com.live.fox.data.entity.xusdt.HotSonbean itemRightData = null;
        java.lang.String itemRightDataName = null;
        int itemBindBackground = 0;
        com.live.fox.data.entity.xusdt.HotSonbean itemLeftData = null;

        // Mask 0x3 covers both bits, so any dirty state recomputes both sides.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves corner and background at 0 and both data references null, so
                // every image and text receives null.
                if (item != null) {
                    // read Item.bindImageCorner
                    itemBindImageCorner = item.getBindImageCorner();
                    // read Item.rightData
                    itemRightData = item.getRightData();
                    // read Item.leftData
                    itemLeftData = item.getLeftData();
                    // read Item.bindBackground
                    itemBindBackground = item.getBindBackground();
                }


                // Each side is checked on its own: if only the right data is null, its icon and
                // name stay null while the left side is still filled.
                if (itemRightData != null) {
                    // read Item.rightData.icon
                    itemRightDataIcon = itemRightData.getIcon();
                    // read Item.rightData.name
                    itemRightDataName = itemRightData.getName();
                }
                if (itemLeftData != null) {
                    // read Item.leftData.name
                    itemLeftDataName = itemLeftData.getName();
                    // read Item.leftData.icon
                    itemLeftDataIcon = itemLeftData.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images use the same corner value taken from the item.
            WidgetBindingsKt.loadImage(this.ivCsHotgameLeft, itemLeftDataIcon, null, null, null, itemBindImageCorner);
            WidgetBindingsKt.loadImage(this.ivCsHotgameRight, itemRightDataIcon, null, null, null, itemBindImageCorner);
            // The background goes on the root view, not on either side container.
            com.drake.engine.databinding.ViewBindingAdapter.setBackgroundRes(itemBindBackground, this.mboundView0);
            TextViewBindingAdapter.setText(this.tvCsHotgameLeft, itemLeftDataName);
            TextViewBindingAdapter.setText(this.tvCsHotgameRight, itemRightDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}

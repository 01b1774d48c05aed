/*
 * Binds a hot-game title item to a row layout by loading the item's data image into ivgg and
 * putting its data name on tvItemHotgame. setItem stores the model, sets dirty bit 0x1 and asks
 * for a rebind. executeBindings then takes and clears the dirty bits under the lock, reads
 * item.data with null checks and pushes the values to the views. The "more" TextView and the
 * second ImageView are only looked up by id and get no bound values.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.live.fox.R;
import com.live.fox.data.entity.xusdt.HotGameBean;

import live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemCsGameTopBindingImpl extends ItemCsGameTopBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get fixed slots in the bindings array.
        // Here they take slots 3 and 4, after the root in 0 and the two bound views in 1 and 2.
        sViewsWithIds.put(R.id.hot_game_tv_more, 3);
        sViewsWithIds.put(R.id.iv_mmgg, 4);
    }
    private final FrameLayout mboundView0;

    public ItemCsGameTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of slots mapBindings fills: the root, two bound views and two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCsGameTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is watched, so onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers the layout put on the bound views, which
        // leaves the views' tags free after mapping.
        this.ivgg.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemHotgame.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are updated even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag. executeBindings tests the mask 0x3, so this flag
                // rebinds everything.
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
        // Id 1 is the only variable this layout declares. Any other id returns false, which tells
        // the caller that nothing was set.
        if (1 == variableId) {
            setItem((CsHotTitleItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(CsHotTitleItemModel Item) {
        // The model is stored before the dirty bit is set, so the rebind requested below reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        java.lang.String itemDataImg = null;
        CsHotTitleItemModel item = mItem;
        java.lang.String itemDataName = null;
        HotGameBean itemData = null;

        // Either bit in mask 0x3 (item 0x1 or invalidate 0x2) leads here. If the item or its data
        // is null, both strings stay null, so the text is cleared and loadImage gets a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }


                if (itemData != null) {
                    // read item.data.name
                    itemDataName = itemData.name;
                    // read item.data.img
                    itemDataImg = itemData.img;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            WidgetBindingsKt.loadImage(this.ivgg, itemDataImg, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvItemHotgame, itemDataName);
        }
    }
    /**
     * Starts with every bit set, so any mask check passes until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

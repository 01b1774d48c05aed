/*
 * Fills four text views inside a frame layout from a BigSpinRecordItemModel: its time, title and
 * coin string, plus the view content of its nested info entity. setItem stores the model, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the object lock and, if either bit is set, reads all four values and
 * writes all four texts. The view references are fixed in the constructor, and the synchronized
 * dirty bits are the only state shared between setters and the binding pass.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.viewmodel.BigSpinRecordItemModel;

public class ItemBigSpinRecordBindingImpl extends ItemBigSpinRecordBinding  {

        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = null;
        }
        // views
        private final android.widget.FrameLayout mboundView0;
        private final android.widget.TextView mboundView1;
        private final android.widget.TextView mboundView2;
        private final android.widget.TextView mboundView3;
        private final android.widget.TextView mboundView4;

    public ItemBigSpinRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings returned five slots. Index 0 is the root frame layout and indices 1 to 4 are the
     * text views for time, title, coin string and info content. The base constructor receives no
     * views.
     */
    private ItemBigSpinRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that data binding used to locate this view during
        // mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set. This call narrows the flags to 0x2 and
        // schedules the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this class accepts, and every other id returns false.
        if (1 == variableId) {
            setItem((BigSpinRecordItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(BigSpinRecordItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // Reading and zeroing the flags together means a setItem arriving mid-pass sets a new
            // bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCoinStr = null;
        java.lang.String itemInfoViewContent = null;
        live.kotlin.code.viewmodel.BigSpinRecordItemModel item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemTimeUi = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, so every text view is cleared.
                if (item != null) {
                    // read item.coinStr
                    itemCoinStr = item.getCoinStr();
                    // read item.info
                    live.kotlin.code.entity.BigSpinRecordEntity itemInfo = item.getInfo();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.timeUi
                    itemTimeUi = item.getTimeUi();


                    // The info entity is checked separately. When it is null, only the fourth text
                    // is cleared and the other three still come from the item.
                    if (itemInfo != null) {
                        // read item.info.viewContent
                        itemInfoViewContent = itemInfo.getViewContent();
                    }
                }
        }
        // Example: setItem on an idle binding makes the flags 0x1, and 0x1 & 0x3 is 1, so all four
        // texts are rewritten, not only the changed ones.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemTimeUi);
            TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView3, itemCoinStr);
            TextViewBindingAdapter.setText(this.mboundView4, itemInfoViewContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

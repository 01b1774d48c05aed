/*
 * Binds a selectable ball row. The title text comes from item.title, while the item's bindSelect
 * observable drives the selected state of the title and an extra unnamed view, and also the bold
 * text of the title. executeBindings registers bindSelect as local field 0, so its changes come
 * back through onFieldChange. That sets bit 0x1, which rebinds only the selection-dependent views.
 * setItem (0x2) and invalidateAll (0x4) refresh everything.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import livedata.ObservableValue;

import live.kotlin.code.viewmodel.uimodel.BallItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemFbBallBindingImpl extends ItemFbBallBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    /**
     * A bound view without an id, so it is held privately rather than exposed on the base class.
     */
    private final View mboundView2;

    public ItemFbBallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the title and the extra view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFbBallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the registration slot used by bindSelect.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 0x7 and 0x6 masks, so every view is rebound.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setItem((BallItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(BallItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is also in both masks, because a new item changes both the title and the
            // selection source.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is bindSelect, matching the updateLiveDataRegistration call in
                // executeBindings.
                return onChangeItemBindSelect((ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindSelect(ObservableValue<java.lang.Boolean> ItemBindSelect, int fieldId) {
        // Only fieldId 0 marks the selection dirty. Any other id returns false and nothing is
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String itemTitle = null;
        ObservableValue<java.lang.Boolean> itemBindSelect = null;
        BallItemModel item = mItem;
        java.lang.Boolean itemBindSelectValue = null;

        // A follow-up on bit 0x1, item or invalidate. A null item registers null, which replaces
        // the earlier subscription. The value stays a nullable Boolean and is passed to the
        // adapters as is, with no unboxing.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.bindSelect
                    itemBindSelect = item.getBindSelect();
                }
                updateLiveDataRegistration(0, itemBindSelect);


                if (itemBindSelect != null) {
                    // read item.bindSelect.value
                    itemBindSelectValue = itemBindSelect.getValue();
                }
        }
        // The title is read only for item or invalidate (0x6), so a selection change alone leaves
        // the text untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // All three selection setters take the same value, which keeps the extra view, the title
        // state and the bold text in step.
        if ((dirtyFlags & 0x7L) != 0) {

            WidgetBindingsKt.setSelectedState(this.mboundView2, itemBindSelectValue);
            WidgetBindingsKt.setSelectedState(this.tvTitle, itemBindSelectValue);
            WidgetBindingsKt.setBoldText(this.tvTitle, itemBindSelectValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    /**
     * Starts with every bit set, so every mask passes until the constructor's invalidateAll sets
     * it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.bindSelect
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

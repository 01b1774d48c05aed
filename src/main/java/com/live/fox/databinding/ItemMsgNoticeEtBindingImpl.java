/*
 * Turns a CommonMsgItemModel's NoticeBean into the notice row. Title, time text and content go to
 * three TextViews, and whether the status is zero decides the flag sent to setVisibleOrGone for a
 * plain View. setItem sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags under the object
 * lock, and each requests a rebind. executeBindings takes and clears the flags, walks from item to
 * info with null checks, and writes every view when either bit was set.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemMsgNoticeEtBindingImpl extends ItemMsgNoticeEtBinding {

    /**
     * With both tables null, the five views, root included, are all found by their slots in
     * bindings rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public ItemMsgNoticeEtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes bindings: slot 0 is itemRoot, and slots 1 to 4 are the View given to
        // setVisibleOrGone, then title, time and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMsgNoticeEtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        // These four views have no public field, so they are kept here and used only by
        // executeBindings.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, so any pending 0x1 is lost, but 0x2 still passes
                // the 0x3 mask and the item is reread anyway.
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
        // Only id 1 maps to a variable here. Other ids return false, and a value of another type
        // for id 1 throws ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.CommonMsgItemModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.CommonMsgItemModel Item) {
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
            // Copying and zeroing under one lock means a setItem during this pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoContent = null;
        java.lang.String itemInfoTimeUi = null;
        live.kotlin.code.viewmodel.CommonMsgItemModel item = mItem;
        java.lang.String itemInfoTitle = null;
        live.kotlin.code.entity.NoticeBean itemInfo = null;
        boolean itemInfoStatusIntZero = false;
        java.lang.Integer itemInfoStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read item != null
                    if (item != null) {


                        // read item.info
                        itemInfo = item.getInfo();
                    }
                    // If item is null, itemInfo stays null and this branch is skipped, leaving all
                    // four values at their null defaults.
                    if (itemInfo != null) {


                        // read item.info.title
                        itemInfoTitle = itemInfo.getTitle();
                        // read item.info.timeUi
                        itemInfoTimeUi = itemInfo.getTimeUi();
                        // read item.info.status
                        itemInfoStatus = itemInfo.getStatus();
                        // read item.info.content
                        itemInfoContent = itemInfo.getContent();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.info.status) == 0
                    itemInfoStatusIntZero = ViewDataBinding.safeUnbox(itemInfoStatus) == 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox maps a null status to 0, so a missing item, info or status yields true
            // here; a status of 1 yields false.
            WidgetBindingsKt.setVisibleOrGone(this.mboundView1, itemInfoStatusIntZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemInfoTimeUi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemInfoContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

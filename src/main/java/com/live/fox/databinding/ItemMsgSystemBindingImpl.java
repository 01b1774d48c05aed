/*
 * Binds a CommonMsgItemModel's NoticeBean to a SwipeLayout row. Title, time text and content fill
 * three TextViews, and whether the status is zero decides the flag sent to setVisibleOrGone for
 * both a plain View and tvMarkRead. tvDelMsg and itemRoot are found by id and carry no bindings.
 * setItem and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind,
 * and executeBindings takes and clears those bits and then writes all five bound views.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemMsgSystemBindingImpl extends ItemMsgSystemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are looked up by id; this table tells mapBindings which
     * slot in bindings each id fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids take slots 6 and 7, past slots 0 to 5 used by the root and the bound views, so
        // the bindings array needs 8 entries.
        sViewsWithIds.put(R.id.tvDelMsg, 6);
        sViewsWithIds.put(R.id.itemRoot, 7);
    }
    // views
    @NonNull
    private final com.aitsuki.swipe.SwipeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    private long mDirtyFlags = -1L;

    public ItemMsgSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads all 8 slots: 0 is the SwipeLayout root, 1 is tvMarkRead, 2
        // to 5 are the status View and the three texts, and 6 and 7 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMsgSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is itemRoot, tvDelMsg, tvMarkRead, so slots 7, 6 and 1 are passed
        // in that order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.aitsuki.swipe.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvMarkRead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 can drop a pending 0x1, but executeBindings still
                // rereads the item because 2 & 0x3 is nonzero.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step leaves any bit set by a concurrent
            // setItem for the next pass.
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
                    // A null item leaves itemInfo null, so this check also covers the missing item
                    // and keeps all four fields null.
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

            // The same flag drives mboundView2 and tvMarkRead. Status 0, or a null status (which
            // safeUnbox turns into 0), sends true to both, and any other status sends false.
            WidgetBindingsKt.setVisibleOrGone(this.mboundView2, itemInfoStatusIntZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemInfoTimeUi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemInfoContent);
            WidgetBindingsKt.setVisibleOrGone(this.tvMarkRead, itemInfoStatusIntZero);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.entity.NoticeBean;
import live.kotlin.code.viewmodel.CommonMsgItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

import livedata.ObservableValue;

/**
 * Binds a CommonMsgItemModel to a six-view row. The item's bindSelect is observed, so a selection
 * change refreshes only the image in slot 1. The info views refresh only when the item is replaced
 * or everything is invalidated.
 */
public class ItemMsgSystemEditBindingImpl extends ItemMsgSystemEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemMsgSystemEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, one per view cast below; the count must match the layout's
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMsgSystemEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observer slot 0, which holds bindSelect.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag served only to locate the view during mapping; clearing it leaves the tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks used in executeBindings (0x7 and 0x6), so both branches
                // run. Overwriting the other bits loses nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item. Any other id is refused with false and changes nothing.
        if (1 == variableId) {
            setItem((CommonMsgItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CommonMsgItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 refreshes the info views and also re-reads and re-registers bindSelect, since a
            // new item may carry a different observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBindSelect((ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindSelect(ObservableValue<java.lang.Boolean> ItemBindSelect, int fieldId) {
        // Only field id 0, the value as a whole, triggers a rebind. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes the 0x7 mask but not 0x6. Example: flags 0x1 gives 0x1 & 0x6 = 0,
                    // so the texts and view 2 keep their old values.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonMsgItemModel Item = mItem;
        ObservableValue<java.lang.Boolean> itemBindSelect = null;
        java.lang.String itemTimeUi = null;
        java.lang.String itemContent = null;
        java.lang.String itemTitle = null;
        java.lang.Integer itemStatus = null;
        NoticeBean itemInfo = null;
        boolean itemStatusJavaLangIntegerByte0 = false;
        java.lang.Boolean itemBindSelectGet2 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                        if (Item != null) {
                            // read Item.info
                            itemInfo = Item.getInfo();
                        }

                        // With no item or no info, the strings and status stay null. safeUnbox
                        // turns a null status into 0, so view 2 is shown.
                        if(itemInfo != null) {
                            // read Item.info.title
                            itemTitle = itemInfo.getTitle();
                            // read Item.info.timeUi
                            itemTimeUi = itemInfo.getTimeUi();
                            // read Item.info.status
                            itemStatus = itemInfo.getStatus();
                            // read Item.info.content
                            itemContent = itemInfo.getContent();
                        }


                        // read Item.info.status == 0
                        itemStatusJavaLangIntegerByte0 = ViewDataBinding.safeUnbox(itemStatus) == 0;
                }

                if (Item != null) {
                    // read Item.bindSelect
                    itemBindSelect = Item.getBindSelect();
                }
                // Runs on every pass so the listener follows the current bindSelect object. A null
                // here drops the slot-0 observer.
                updateLiveDataRegistration(0, itemBindSelect);


                if (itemBindSelect != null) {
                    // read Item.bindSelect.getValue()
                    itemBindSelectGet2 = itemBindSelect.getValue();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when the item, bindSelect or its value is missing.
            WidgetBindingsKt.setSelectedState(this.mboundView1, itemBindSelectGet2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visible only when status is 0, which includes a missing status.
            WidgetBindingsKt.setVisibleOrGone(this.mboundView2, itemStatusJavaLangIntegerByte0);
            TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView4, itemTimeUi);
            TextViewBindingAdapter.setText(this.mboundView5, itemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item.bindSelect
        flag 1 (0x2L): Item
        flag 2 (0x4L): null
    flag mapping end*/
}

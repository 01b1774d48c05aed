package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.entity.UserLetterInfo;
import live.kotlin.code.viewmodel.UserLetterItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

import livedata.ObservableValue;

/**
 * Edit variant of the user row. It adds a selection image driven by the observed bindSelect and
 * has no read-status view.
 */
public class ItemMsgUserEditBindingImpl extends ItemMsgUserEditBinding  {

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
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemMsgUserEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots; tvNickName sits in slot 3 and is handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMsgUserEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observer slot 0 for bindSelect.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x6 masks, so the first pass fills every view.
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
        if (1 == variableId) {
            setItem((UserLetterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UserLetterItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 refreshes the info views and re-registers bindSelect for the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable.
                return onChangeItemBindSelect((ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindSelect(ObservableValue<java.lang.Boolean> ItemBindSelect, int fieldId) {
        // Only field id 0 counts; anything else returns false with no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes 0x7 but not 0x6. Example: flags 0x1 redraws only the selection
                    // image.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change during binding schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemInfoGetUnReadShow = false;
        java.lang.String itemInfoGetTimeUi = null;
        UserLetterItemModel Item = mItem;
        java.lang.String itemInfoGetContent = null;
        java.lang.String itemInfoGetAvatar = null;
        java.lang.String itemInfoGetNickname = null;
        java.lang.Boolean itemBindSelectGet2 = null;
        java.lang.String itemInfoGetUnReadNumUi = null;
        ObservableValue<java.lang.Boolean> itemBindSelect = null;
        UserLetterInfo itemInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                        if (Item != null) {
                            // read Item.info
                            itemInfo = Item.getInfo();
                        }

                        // With no item or info, the strings stay null and unread stays hidden.
                        if(itemInfo != null) {
                            // read Item.info.getUnReadShow()
                            itemInfoGetUnReadShow = itemInfo.getUnReadShow();
                            // read Item.info.getTimeUi()
                            itemInfoGetTimeUi = itemInfo.getTimeUi();
                            // read Item.info.getContent()
                            itemInfoGetContent = itemInfo.getContent();
                            // read Item.info.getAvatar()
                            itemInfoGetAvatar = itemInfo.getAvatar();
                            // read Item.info.getNickname()
                            itemInfoGetNickname = itemInfo.getNickname();
                            // read Item.info.getUnReadNumUi()
                            itemInfoGetUnReadNumUi = itemInfo.getUnReadNumUi();
                        }
                }

                if (Item != null) {
                    // read Item.bindSelect
                    itemBindSelect = Item.getBindSelect();
                }
                // Re-registered on every pass so the listener tracks the current bindSelect. A
                // null drops it.
                updateLiveDataRegistration(0, itemBindSelect);


                if (itemBindSelect != null) {
                    // read Item.bindSelect.getValue()
                    itemBindSelectGet2 = itemBindSelect.getValue();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the item, bindSelect or its value is missing.
            WidgetBindingsKt.setSelectedState(this.mboundView1, itemBindSelectGet2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            WidgetBindingsKt.loadImage(this.mboundView2, itemInfoGetAvatar, null, null, null, null);
            // Unread text is still written while the view is hidden.
            WidgetBindingsKt.setVisibleOrGone(this.mboundView4, itemInfoGetUnReadShow);
            TextViewBindingAdapter.setText(this.mboundView4, itemInfoGetUnReadNumUi);
            TextViewBindingAdapter.setText(this.mboundView5, itemInfoGetTimeUi);
            TextViewBindingAdapter.setText(this.mboundView6, itemInfoGetContent);
            TextViewBindingAdapter.setText(this.tvNickName, itemInfoGetNickname);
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

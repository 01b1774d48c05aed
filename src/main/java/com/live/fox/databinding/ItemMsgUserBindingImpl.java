package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aitsuki.swipe.SwipeLayout;
import com.live.fox.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.entity.UserLetterInfo;
import live.kotlin.code.viewmodel.UserLetterItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

/**
 * Binds a UserLetterItemModel to a swipe row. Nothing inside the item is observed, so views
 * refresh only on setItem or invalidateAll.
 */
public class ItemMsgUserBindingImpl extends ItemMsgUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get slots after the bound ones, 7 and 8. This is why
        // the binding array has nine slots.
        sViewsWithIds.put(R.id.tvDelMsg, 7);
        sViewsWithIds.put(R.id.itemRoot, 8);
    }
    // views
    @NonNull
    private final SwipeLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemMsgUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: bound views 0 to 6 plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMsgUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The views go in the base constructor's parameter order (itemRoot,
        // tvDelMsg, tvMarkRead, tvNickName), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Only views with expressions have their tags cleared; tvDelMsg and itemRoot keep theirs.
        this.tvMarkRead.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the single 0x3 mask, so all bound views refresh.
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
            // There is one mask, so any set bit rewrites all seven bound views together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields. Changes inside the item show only after setItem or invalidateAll.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so concurrent setItem calls trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoGetTimeUi = null;
        boolean itemInfoGetUnReadShow = false;
        java.lang.Integer itemInfoGetStatus = null;
        java.lang.String itemInfoGetUnReadNumUi = null;
        java.lang.String itemInfoGetContent = null;
        java.lang.String itemInfoGetAvatar = null;
        java.lang.String itemInfoGetNickname = null;
        UserLetterItemModel Item = mItem;
        boolean itemInfoGetStatusByte2ItemInfoStatusInt0 = false;
        UserLetterInfo itemInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (Item != null) {
                    // read Item.info
                    itemInfo = Item.getInfo();
                }


                // With no item or info, the strings stay null, unread is hidden, and status is
                // null.
                if (itemInfo != null) {
                    // read Item.info.getTimeUi()
                    itemInfoGetTimeUi = itemInfo.getTimeUi();
                    // read Item.info.getUnReadShow()
                    itemInfoGetUnReadShow = itemInfo.getUnReadShow();
                    // read Item.info.getStatus()
                    itemInfoGetStatus = itemInfo.getStatus();
                    // read Item.info.getUnReadNumUi()
                    itemInfoGetUnReadNumUi = itemInfo.getUnReadNumUi();
                    // read Item.info.getContent()
                    itemInfoGetContent = itemInfo.getContent();
                    // read Item.info.getAvatar()
                    itemInfoGetAvatar = itemInfo.getAvatar();
                    // read Item.info.getNickname()
                    itemInfoGetNickname = itemInfo.getNickname();
                }


                // read Item.info.status == 0
                itemInfoGetStatusByte2ItemInfoStatusInt0 = ViewDataBinding.safeUnbox(itemInfoGetStatus) == 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The four trailing nulls leave loadImage's remaining options unset.
            WidgetBindingsKt.loadImage(this.mboundView2, itemInfoGetAvatar, null, null, null, null);
            // View 4 gets both visibility and text; while hidden its text is still updated.
            WidgetBindingsKt.setVisibleOrGone(this.mboundView4, itemInfoGetUnReadShow);
            TextViewBindingAdapter.setText(this.mboundView4, itemInfoGetUnReadNumUi);
            TextViewBindingAdapter.setText(this.mboundView5, itemInfoGetTimeUi);
            TextViewBindingAdapter.setText(this.mboundView6, itemInfoGetContent);
            // safeUnbox maps a null status to 0, so tvMarkRead shows when info is missing.
            WidgetBindingsKt.setVisibleOrGone(this.tvMarkRead, itemInfoGetStatusByte2ItemInfoStatusInt0);
            TextViewBindingAdapter.setText(this.tvNickName, itemInfoGetNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

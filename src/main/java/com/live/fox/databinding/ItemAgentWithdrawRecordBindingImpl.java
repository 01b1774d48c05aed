/*
 * Binds one withdraw record row. setItem stores the model and marks the item bit, the item's
 * bindFailReasonShow LiveData is observed in local field slot 0, and executeBindings snapshots the
 * dirty bits before writing text, color, visibility and rotation to the views. Three input bits
 * guard the work: 0x1 for the LiveData, 0x2 for the item and 0x4 for a full invalidate. The record
 * fields are refreshed on 0x2 or 0x4, while the reason visibility and arrow rotation are refreshed
 * on any of the three. All reads and writes of the flags happen under the instance lock.
 */
package com.live.fox.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.live.fox.R;

public class ItemAgentWithdrawRecordBindingImpl extends ItemAgentWithdrawRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only llStatus is found by id, at slot 6; slots 1 to 5 and the root at slot 0 are found
        // through their binding tags.
        sViewsWithIds.put(R.id.llStatus, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemAgentWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 are the bound views, and 6 is llStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAgentWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the bindFailReasonShow LiveData observer.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags on the bound views are cleared after mapping; llStatus is left alone because it has
        // no binding expressions.
        this.itemWithdrawAmount.setTag(null);
        this.itemWithdrawReason.setTag(null);
        this.itemWithdrawStatus.setTag(null);
        this.itemWithdrawTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks, so a full invalidate runs every
                // branch of executeBindings.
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
        // Variable id 1 is the item. Other ids return false so the caller knows the variable was
        // not handled, and a value of the wrong type throws ClassCastException on the cast.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The 0x2 bit runs both the record branch (mask 0x6) and the LiveData branch (mask
            // 0x7), so a new item also re-registers the observer on its own LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners for id 1 before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeItemBindFailReasonShow((livedata.ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindFailReasonShow(livedata.ObservableValue<java.lang.Boolean> ItemBindFailReasonShow, int fieldId) {
        // Field id 0 is treated as a change to the LiveData value; it sets only 0x1, so the next
        // pass updates visibility and rotation and skips re-reading the record texts.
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
            // Copying and zeroing the flags together under the lock means a change that arrives
            // during the pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel item = mItem;
        java.lang.String  itemWithdrawalRecordFailReasonUi = null;
        int itemBindFailReasonShowItemShowRbItem180RbItem0 = 0;
        live.kotlin.code.entity.WithDrawRecordModel.WithDrawRecord itemWithdrawalRecord = null;
        boolean itemWithdrawalRecordFail = false;
        java.lang.String itemWithdrawalRecordTimeUi = null;
        LiveData<java.lang.Boolean> ItemBindFailReasonShow = null;
        int itemWithdrawalRecordStatusColor = 0;
        java.lang.Boolean javaLangBooleanItemBindFailReasonShow = null;
        boolean javaLangBooleanItemBindFailReasonShowViewDataBindingSafeUnboxJavaLangBooleanItemBindFailReasonShow = false;
        java.lang.String itemWithdrawalRecordMoneyUi = null;
        java.lang.String itemWithdrawalRecordStatusTxt = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null item leaves the LiveData null, so the reason visibility gets a null value
                // and the rotation falls back to 0.
                if (item != null) {
                    // read item.bindFailReasonShow
                    ItemBindFailReasonShow = item.getBindFailReasonShow();
                }
                // Replaces whatever slot 0 observed before, so switching items stops observing the
                // previous item's LiveData, and registering null leaves nothing observed.
                updateLiveDataRegistration(0, ItemBindFailReasonShow);


                if (ItemBindFailReasonShow != null) {
                    // read item.bindFailReasonShow.getValue()
                    javaLangBooleanItemBindFailReasonShow = ItemBindFailReasonShow.getValue();
                }


                // read ViewDataBinding.safeUnbox(item.bindFailReasonShow.getValue())
                javaLangBooleanItemBindFailReasonShowViewDataBindingSafeUnboxJavaLangBooleanItemBindFailReasonShow = ViewDataBinding.safeUnbox(javaLangBooleanItemBindFailReasonShow);
            if((dirtyFlags & 0x7L) != 0) {
                // The 0x8 and 0x10 bits only record which branch was taken; nothing later in this
                // method reads them.
                if(javaLangBooleanItemBindFailReasonShowViewDataBindingSafeUnboxJavaLangBooleanItemBindFailReasonShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(item.bindFailReasonShow.getValue()) ? 180 : 0
                itemBindFailReasonShowItemShowRbItem180RbItem0 = ((javaLangBooleanItemBindFailReasonShowViewDataBindingSafeUnboxJavaLangBooleanItemBindFailReasonShow) ? (180) : (0));
        }
        // A LiveData-only change (0x1) skips this branch, so the record getters are not called
        // again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.withdrawalRecord
                    itemWithdrawalRecord = item.getWithdrawalRecord();
                }


                // With a null record the defaults stay: null texts, color 0 and fail false.
                if (itemWithdrawalRecord != null) {
                    // read item.withdrawalRecord.fail
                    itemWithdrawalRecordFail = itemWithdrawalRecord.isFail();
                    // read item.withdrawalRecord.failReasonUi
                    itemWithdrawalRecordFailReasonUi = itemWithdrawalRecord.getFailReasonUi();
                    // read item.withdrawalRecord.statusTxt
                    itemWithdrawalRecordStatusTxt = itemWithdrawalRecord.getStatusTxt();
                    // read item.withdrawalRecord.moneyUi
                    itemWithdrawalRecordMoneyUi = itemWithdrawalRecord.getMoneyUi();
                    // read item.withdrawalRecord.timeUi
                    itemWithdrawalRecordTimeUi = itemWithdrawalRecord.getTimeUi();
                    // read item.withdrawalRecord.statusColor
                    itemWithdrawalRecordStatusColor = itemWithdrawalRecord.getStatusColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // These writes happen even with defaults, so a row rebound to a null record has its
            // old texts cleared and its status color set to 0, which is fully transparent as an
            // ARGB color.
            TextViewBindingAdapter.setText(this.itemWithdrawAmount, itemWithdrawalRecordMoneyUi);
            TextViewBindingAdapter.setText(this.itemWithdrawReason, itemWithdrawalRecordFailReasonUi);
            TextViewBindingAdapter.setText(this.itemWithdrawStatus, itemWithdrawalRecordStatusTxt);
            this.itemWithdrawStatus.setTextColor(itemWithdrawalRecordStatusColor);
            TextViewBindingAdapter.setText(this.itemWithdrawTime, itemWithdrawalRecordTimeUi);
            // The image at slot 4 is shown only when the record is marked as failed, and otherwise
            // it is gone.
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.mboundView4, itemWithdrawalRecordFail);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The reason text's visibility follows the boxed LiveData value, not the unboxed copy.
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.itemWithdrawReason, javaLangBooleanItemBindFailReasonShow);
            // View.setRotation exists from API 11, so the rotation is applied only when the build
            // SDK is 11 or higher.
            if(getBuildSdkInt() >= 11) {
                this.mboundView4.setRotation(itemBindFailReasonShowItemShowRbItem180RbItem0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.bindFailReasonShow
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.bindFailReasonShow.getValue() is false, rotation 0
        flag 4 (0x10L): item.bindFailReasonShow.getValue() is true, rotation 180
    flag mapping end*/
}

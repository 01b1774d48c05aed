/*
 * Fills the three text views of a login-device row from the item's bound device info: the model
 * name, the IP string and the time string. setItem records the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the dirty bits under the lock, reads
 * item.bindData and its three getters with null checks, then sets all three texts together.
 * Nothing is observed for changes, so the views update only through setItem or invalidateAll.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.entity.DeviceInfo;
import live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel;

public class ItemDeviceMangerInfoBindingImpl extends ItemDeviceMangerInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every view here that has an id also has a binding expression, so no id-only
        // lookup table is needed.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public ItemDeviceMangerInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceMangerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in argument order: tvDeviceName is slot 1, tvTime is slot 2 and tvIp
        // is slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIp.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the texts are set even if no item is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag and falls inside the 0x3 mask that
                // executeBindings checks.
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
        // Id 1 is the layout's only variable. Other ids return false so callers can detect a
        // mismatch.
        if (1 == variableId) {
            setItem((LoginDeviceItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(LoginDeviceItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records that the item changed. It is ORed in so that a pending invalidate
            // bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable ever calls in, so this always returns false.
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
        java.lang.String deviceInfoModel = null;
        java.lang.String deviceInfoIpString = null;
        DeviceInfo deviceInfo = null;
        java.lang.String deviceInfoTimeString = null;
        LoginDeviceItemModel item = mItem;

        // Either flag (item 0x1 or invalidate 0x2) triggers the reads. When the item or its
        // bindData is null, all three strings stay null and the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.bindData
                    deviceInfo = item.getBindData();
                }


                if (deviceInfo != null) {
                    // read item.bindData.ipString
                    deviceInfoIpString = deviceInfo.getIpString();
                    // read item.bindData.model
                    deviceInfoModel = deviceInfo.getModel();
                    // read item.bindData.timeString
                    deviceInfoTimeString = deviceInfo.getTimeString();
                }
        }
        // The three texts are written in one block under the same mask, so they always come from
        // the same device info.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDeviceName, deviceInfoModel);
            TextViewBindingAdapter.setText(this.tvIp, deviceInfoIpString);
            TextViewBindingAdapter.setText(this.tvTime, deviceInfoTimeString);
        }
    }
    /**
     * Starts with every bit set, so the first check passes before invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

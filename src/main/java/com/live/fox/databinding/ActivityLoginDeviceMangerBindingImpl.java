/*
 * Binds the login-device layout to a LoginDeviceViewModel. Three text views show the model, IP and
 * time strings of the device in bindLoginDevice. The RecyclerView is handed the item types, the
 * lifecycle owner and the bindData source. Each of the two LiveData sources is observed in its own
 * slot, and a change there only sets a dirty bit. executeBindings then takes and clears the bits
 * and refreshes the text group, the list group or both. There are no included layouts or click
 * handlers, so all pending state lives in mDirtyFlags.
 */
package com.live.fox.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import live.kotlin.code.entity.DeviceInfo;
import live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel;

import livedata.ObservableValue;

public class ActivityLoginDeviceMangerBindingImpl extends ActivityLoginDeviceMangerBinding  {

    /**
     * There are no includes and no id-only views, so every entry of the 5-slot array is a view
     * with bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * Slots are 0 for the root, 1 for the device name, 2 for the time, 3 for the IP and 4 for the
     * list. The super call lists them in field order, not slot order.
     */
    public ActivityLoginDeviceMangerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginDeviceMangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for bindLoginDevice and slot 1 for bindData.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDevice.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIp.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is part of both masks used in executeBindings, so
                // this one value refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, pending work means any nonzero dirty bit.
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.LoginDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.LoginDeviceViewModel ViewModel) {
        // 0x4 is in both 0xd and 0xe, so a new view model refreshes the texts and rebinds the
        // list.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot 0 change sets 0x1 for the text group, and a slot 1 change sets 0x2 for the list
        // group. Only fieldId 0 counts; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindLoginDevice((ObservableValue<DeviceInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelBindData((ObservableValue<ArrayList<LoginDeviceItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindLoginDevice(ObservableValue<DeviceInfo> ViewModelBindLoginDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindData(ObservableValue<ArrayList<LoginDeviceItemModel>> ViewModelBindData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a change that arrives mid-pass sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.LoginDeviceViewModel viewModel = mViewModel;
        java.lang.ref.Reference<androidx.lifecycle.LifecycleOwner> viewModelGetLifecycleOwner = null;
        java.lang.String viewModelBindLoginDeviceGetModel = null;
        java.lang.String viewModelBindLoginDeviceGetIpString = null;
        java.util.ArrayList<ui.recycler.ItemLayout> viewModelGetBindItemType = null;
        ObservableValue<ArrayList<LoginDeviceItemModel>> viewModelBindData = null;
        java.lang.String viewModelBindLoginDeviceGetTimeString = null;

        // 0xf covers all four bits. The masks 0xd and 0xe split the work into the text group and
        // the list group.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.bindLoginDevice
                        LiveData<DeviceInfo> viewModelBindLoginDevice = viewModel != null ? viewModel.getBindLoginDevice() : null;
                        // Registering slot 0 routes later device changes through onFieldChange.
                        // With a null view model, null is registered.
                        updateLiveDataRegistration(0, viewModelBindLoginDevice);

                        // read viewModel.bindLoginDevice.value
                        DeviceInfo viewModelBindLoginDeviceValue = viewModelBindLoginDevice != null ? viewModelBindLoginDevice.getValue() : null;
                        // Without a device value, the three strings stay null, and those nulls are
                        // still passed to the text views below.
                        if (viewModelBindLoginDeviceValue != null) {
                            // read ViewModelBindLoginDeviceValue.getModel()
                            viewModelBindLoginDeviceGetModel = viewModelBindLoginDeviceValue.getModel();
                            // read ViewModelBindLoginDeviceValue.getIpString()
                            viewModelBindLoginDeviceGetIpString = viewModelBindLoginDeviceValue.getIpString();
                            // read ViewModelBindLoginDeviceValue.getTimeString()
                            viewModelBindLoginDeviceGetTimeString = viewModelBindLoginDeviceValue.getTimeString();
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {

                    // The three list inputs are read only when a view model is present. Otherwise
                    // the list is bound with nulls and slot 1 is registered with null.
                    if (viewModel != null) {
                        // read viewModel.lifecycleOwner
                        viewModelGetLifecycleOwner = viewModel.getLifecycleOwner();
                        // read viewModel.bindData
                        viewModelBindData = viewModel.getBindData();
                        // read viewModel.bindItemType
                        viewModelGetBindItemType = viewModel.getBindItemType();
                    }
                    updateLiveDataRegistration(1, viewModelBindData);

                if (viewModelBindData != null) {
                    // read viewModel.bindData.value
                    viewModelBindData.getValue();
                }

                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // getLifecycleOwner returns a Reference that is unwrapped here. A cleared reference or
            // a missing view model gives a null owner. The observable bindData itself is passed,
            // not its current value.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bind(this.rvDevice, viewModelGetBindItemType, (androidx.lifecycle.LifecycleOwner) ((viewModelGetLifecycleOwner != null) ? viewModelGetLifecycleOwner.get() : null), null, viewModelBindData, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The texts refresh on a device change (0x1), a view model change (0x4) or a full
            // rebind (0x8).
            TextViewBindingAdapter.setText(this.tvDeviceName, viewModelBindLoginDeviceGetModel);
            TextViewBindingAdapter.setText(this.tvIp, viewModelBindLoginDeviceGetIpString);
            TextViewBindingAdapter.setText(this.tvTime, viewModelBindLoginDeviceGetTimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

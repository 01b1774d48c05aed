/*
 * Concrete binding for activity_account_security that puts throttled click handling on the
 * phone-code view and the commit button. Setters record changes as bits in mDirtyFlags and request
 * a rebind; executeBindings takes and clears those bits under the object's lock and reapplies the
 * handlers when the activity bit or the full-refresh bit is set. The view model is stored but sets
 * no bit.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.ui.main.AccountSecurityActivity;
import live.kotlin.code.viewmodel.AccountSecurityViewModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Lists views that carry an id but no binding expression, giving each its slot in the
        // bindings array; slots 0 to 2 hold the root and the two views the constructor untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAccount, 3);
        sViewsWithIds.put(R.id.bind_card_verify_phone, 4);
        sViewsWithIds.put(R.id.etPhoneCode, 5);
    }

    @NonNull
    private final LinearLayoutCompat mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags used to find these views during mapping, now that the references are
        // held.
        this.bindGetPhoneCode.setTag(null);
        this.btnCommit.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is a full refresh and is one of the two bits executeBindings tests (0x6), so
            // the first pass after construction sets the click handlers even before setV runs,
            // passing a null activity.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 4 select the view model and the activity; any other id is ignored and reported
        // as false.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.AccountSecurityViewModel) variable);
        } else if (4 == variableId) {
            setV((live.kotlin.code.ui.main.AccountSecurityActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setV(@Nullable AccountSecurityActivity V) {
        this.mV = V;
        synchronized (this) {
            // Bit 0x2 tracks the activity; notifyPropertyChanged(4) uses the same id that
            // setVariable maps to setV.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AccountSecurityViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountSecurityActivity v = mV;

        if ((dirtyFlags & 0x6L) != 0) {
            WidgetBindingsKt.setThrottleClick(this.bindGetPhoneCode, v);
            WidgetBindingsKt.setThrottleClick(this.btnCommit, v);
        }
    }
}

/*
 * Declares the withdraw record row binding: it holds the five views the layout exposes and the
 * AgentRecordItemModel variable, while the subclass supplies setItem and the update logic. Every
 * inflate overload ends in inflateInternal with the item_agent_withdraw_record layout. The bind
 * overloads attach to a view that is already inflated, and overloads without a component pass
 * null.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel;

public abstract class ItemAgentWithdrawRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemWithdrawAmount;
    @NonNull
    public final TextView itemWithdrawReason;
    @NonNull
    public final TextView itemWithdrawStatus;
    @NonNull
    public final TextView itemWithdrawTime;
    @NonNull
    public final LinearLayout llStatus;

    /**
     * Only the subclass's setItem writes this field, so getItem returns null until an item has
     * been set.
     */
    protected AgentRecordItemModel mItem;

    public ItemAgentWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView itemWithdrawAmount, TextView itemWithdrawReason, TextView itemWithdrawStatus,
                                             TextView itemWithdrawTime, LinearLayout llStatus) {
        // The local field count tells the base class how many observable slots to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemWithdrawAmount = itemWithdrawAmount;
        this.itemWithdrawReason = itemWithdrawReason;
        this.itemWithdrawStatus = itemWithdrawStatus;
        this.itemWithdrawTime = itemWithdrawTime;
        this.llStatus = llStatus;
    }

    /**
     * Implementations store the item in mItem, mark it dirty and request a rebind.
     */
    public abstract void setItem(@Nullable AgentRecordItemModel item);

    @Nullable
    public AgentRecordItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAgentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null component, which inflates the layout without a parent and without
        // attaching it.
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemAgentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemAgentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for it,
        // typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_agent_withdraw_record, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemAgentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root with attachToRoot false leaves the caller to add the row view to a
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_agent_withdraw_record, null, false, component);
    }

    public static ItemAgentWithdrawRecordBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemAgentWithdrawRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_agent_withdraw_record.
        return (ItemAgentWithdrawRecordBinding) bind(component, view, R.layout.item_agent_withdraw_record);
    }
}

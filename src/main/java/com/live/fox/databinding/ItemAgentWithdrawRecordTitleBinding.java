/*
 * Declares the withdraw record title row binding. It uses the same AgentRecordItemModel type as
 * the record row but exposes only the amount, status and time text views. Every inflate overload
 * ends in inflateInternal with item_agent_withdraw_record_title, the bind overloads wrap an
 * existing view of that layout, and the subclass implements setItem.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel;

public abstract class ItemAgentWithdrawRecordTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemWithdrawAmount;
    @NonNull
    public final TextView itemWithdrawStatus;
    @NonNull
    public final TextView itemWithdrawTime;

    /**
     * Only the subclass's setItem writes this field, so it stays null until an item is set.
     */
    protected AgentRecordItemModel mItem;

    public ItemAgentWithdrawRecordTitleBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, TextView itemWithdrawAmount, TextView itemWithdrawStatus,
                                                  TextView itemWithdrawTime) {
        // The local field count passed up sets how many observable slots the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemWithdrawAmount = itemWithdrawAmount;
        this.itemWithdrawStatus = itemWithdrawStatus;
        this.itemWithdrawTime = itemWithdrawTime;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind.
     */
    public abstract void setItem(@Nullable AgentRecordItemModel item);

    @Nullable
    public AgentRecordItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAgentWithdrawRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null component, so the title row is inflated without a parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemAgentWithdrawRecordTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemAgentWithdrawRecordTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type directly.
        return ViewDataBinding.<ItemAgentWithdrawRecordTitleBinding>inflateInternal(inflater, R.layout.item_agent_withdraw_record_title, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemAgentWithdrawRecordTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAgentWithdrawRecordTitleBinding>inflateInternal(inflater, R.layout.item_agent_withdraw_record_title, null, false, component);
    }

    public static ItemAgentWithdrawRecordTitleBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemAgentWithdrawRecordTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_agent_withdraw_record_title.
        return (ItemAgentWithdrawRecordTitleBinding) bind(component, view, R.layout.item_agent_withdraw_record_title);
    }
}

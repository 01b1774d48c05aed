/*
 * Gives typed handles to eighteen views of the activity_agent_withdrawal_new layout and holds one
 * bindable variable, an AgentWithdrawViewModel. The static inflate and bind methods build an
 * instance by handing that layout id to ViewDataBinding; the overloads without a component fill in
 * DataBindingUtil's default and forward to the deprecated ones. How a new view model reaches the
 * views is left to the subclass that implements setViewModel.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.view.EditTextMoney;

import live.kotlin.code.viewmodel.AgentWithdrawViewModel;

public abstract class ActivityAgentWithdrawalNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addCard;
    @NonNull
    public final ImageView addCardArrow;
    /**
     * Declared as plain View, so only generic View calls are available on it without a cast.
     */
    @NonNull
    public final View addCardBackground;
    @NonNull
    public final TextView addCardTips;
    @NonNull
    public final ImageView cardArrow;
    /**
     * Typed as Material's ShapeableImageView rather than ImageView, so its shape settings can be
     * changed through this handle.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView cardAvatar;
    @NonNull
    public final TextView cardName;
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBankInfo;
    @NonNull
    public final TextView classification;
    @NonNull
    public final TextView itemWithdrawCurrencySymbol;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView tvWithdrawPwdSet;
    @NonNull
    public final TextView withdrawAmountAvailable;
    @NonNull
    public final TextView withdrawAmountAvailableAllin;
    @NonNull
    public final View withdrawCardBackground;
    /**
     * Typed as the app's EditTextMoney, so its own methods are callable on this handle without a
     * cast.
     */
    @NonNull
    public final EditTextMoney withdrawMoneyInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText withdrawPassword;
    /**
     * Only subclasses write this field, through setViewModel; getViewModel returns whatever was
     * last stored, or null before any value is set.
     */
    @Bindable
    protected AgentWithdrawViewModel mViewModel;

    /**
     * Each argument is stored under the handle of the same name; many share the TextView or
     * ImageView type, so subclasses must pass them in exactly this order, since a swap of two
     * same-typed views still compiles.
     */
    public ActivityAgentWithdrawalNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addCard, ImageView addCardArrow, View addCardBackground, TextView addCardTips, ImageView cardArrow, com.google.android.material.imageview.ShapeableImageView cardAvatar, TextView cardName, TextView cardNumber, androidx.constraintlayout.widget.ConstraintLayout clBankInfo, TextView classification, TextView itemWithdrawCurrencySymbol, TextView submit, TextView tvWithdrawPwdSet, TextView withdrawAmountAvailable, TextView withdrawAmountAvailableAllin, View withdrawCardBackground, EditTextMoney withdrawMoneyInput, androidx.appcompat.widget.AppCompatEditText withdrawPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCard = addCard;
        this.addCardArrow = addCardArrow;
        this.addCardBackground = addCardBackground;
        this.addCardTips = addCardTips;
        this.cardArrow = cardArrow;
        this.cardAvatar = cardAvatar;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.clBankInfo = clBankInfo;
        this.classification = classification;
        this.itemWithdrawCurrencySymbol = itemWithdrawCurrencySymbol;
        this.submit = submit;
        this.tvWithdrawPwdSet = tvWithdrawPwdSet;
        this.withdrawAmountAvailable = withdrawAmountAvailable;
        this.withdrawAmountAvailableAllin = withdrawAmountAvailableAllin;
        this.withdrawCardBackground = withdrawCardBackground;
        this.withdrawMoneyInput = withdrawMoneyInput;
        this.withdrawPassword = withdrawPassword;
    }

    public abstract void setViewModel(@Nullable AgentWithdrawViewModel viewModel);

    @Nullable
    public AgentWithdrawViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates into root when attachToRoot is true; when it is false, root only supplies layout
     * params and the caller adds the view.
     */
    @NonNull
    public static ActivityAgentWithdrawalNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so layout params from the XML root are not applied until the view is added
     * somewhere.
     */
    @NonNull
    public static ActivityAgentWithdrawalNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAgentWithdrawalNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityAgentWithdrawalNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_agent_withdrawal_new, null, false, component));
    }

    @NonNull
    @Deprecated
    public static ActivityAgentWithdrawalNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityAgentWithdrawalNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_agent_withdrawal_new, root, attachToRoot, component));
    }

    /**
     * The view must be the root of activity_agent_withdrawal_new, the layout id passed on to the
     * base bind.
     */
    public static ActivityAgentWithdrawalNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAgentWithdrawalNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAgentWithdrawalNewBinding) bind(component, view, R.layout.activity_agent_withdrawal_new);
    }
}

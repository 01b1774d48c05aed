/*
 * Binds the agent withdrawal screen to an AgentWithdrawViewModel: five live-data values feed the
 * card panel, the currency symbol, the available-amount tips and two edit fields, and edits in
 * those fields flow back into the view model. The constructor maps the views, creates five click
 * callbacks and calls invalidateAll. Two methods, setViewModel and onFieldChange, set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the values whose bits are set, registers observers and pushes the values
 * into the views. The two inverse listeners write typed text back into the money and password live
 * data. Clicks from five views all reach _internalCallbackOnClick and are forwarded to
 * viewModel.onClick.
 */
package com.live.fox.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

/**
 * Implements ClickCallback.Listener so each ClickCallback created in the constructor can call back
 * into _internalCallbackOnClick with the source id it was given.
 */
public class ActivityAgentWithdrawalNewBindingImpl extends ActivityAgentWithdrawalNewBinding implements callback.ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no binding expression a fixed slot in the bindings array (15
     * to 20), so mapBindings places them where the constructor reads them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.classification, 15);
        sViewsWithIds.put(R.id.add_card, 16);
        sViewsWithIds.put(R.id.add_card_tips, 17);
        sViewsWithIds.put(R.id.add_card_arrow, 18);
        sViewsWithIds.put(R.id.cl_bank_info, 19);
        sViewsWithIds.put(R.id.card_arrow, 20);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only when the bound card number is empty, the opposite of mboundView3, so exactly one
     * of the two panels is visible after a card-info rebind.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener withdrawMoneyInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher on withdrawMoneyInput and copies the typed text into
        // bindWithdrawMoney. That change comes back through onFieldChange as bit 0x2, and the
        // rebind sets the same text, which TextViewBindingAdapter.setText skips when it equals the
        // current text.
        @Override
        public final void onChange() {
            // Inverse of viewModel.bindWithdrawMoney.getValue()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(withdrawMoneyInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bindWithdrawMoney != null
            boolean bindWithdrawMoneyJavaLangObjectNull = false;
            // viewModel
            live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
            // viewModel.bindWithdrawMoney
            androidx.lifecycle.MutableLiveData<java.lang.String> bindWithdrawMoney = null;


            // If the view model or its live data is null, the typed text is not stored anywhere
            // and only stays in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                bindWithdrawMoney = viewModel.getBindWithdrawMoney();

                bindWithdrawMoneyJavaLangObjectNull = (bindWithdrawMoney) != (null);
                if (bindWithdrawMoneyJavaLangObjectNull) {




                    bindWithdrawMoney.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener withdrawPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip as the money listener, but for withdrawPassword and bindWithdrawPass,
        // which comes back as bit 0x1.
        @Override
        public final void onChange() {
            // Inverse of viewModel.bindWithdrawPass.getValue()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(withdrawPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
            // viewModel.bindWithdrawPass != null
            boolean bindWithdrawPassJavaLangObjectNull = false;
            // viewModel.bindWithdrawPass
            androidx.lifecycle.MutableLiveData<java.lang.String> bindWithdrawPass = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                bindWithdrawPass = viewModel.getBindWithdrawPass();

                bindWithdrawPassJavaLangObjectNull = (bindWithdrawPass) != (null);
                if (bindWithdrawPassJavaLangObjectNull) {




                    bindWithdrawPass.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // callback impls
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source ids map to views as follows: 1 (mCallback10) addCardBackground, 2
     * withdrawCardBackground, 3 withdrawAmountAvailableAllin, 4 tvWithdrawPwdSet, 5 submit.
     */
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityAgentWithdrawalNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 21 sizes the bindings array for indices 0 to 20, covering both tagged views
        // and the id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAgentWithdrawalNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of live-data observer slots. It matches registration slots 0 to 4 in
        // executeBindings and the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            , (com.live.fox.ui.view.EditTextMoney) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            );
        this.addCardBackground.setTag(null);
        this.cardAvatar.setTag(null);
        this.cardName.setTag(null);
        this.cardNumber.setTag(null);
        this.itemWithdrawCurrencySymbol.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.submit.setTag(null);
        this.tvWithdrawPwdSet.setTag(null);
        this.withdrawAmountAvailable.setTag(null);
        this.withdrawAmountAvailableAllin.setTag(null);
        this.withdrawCardBackground.setTag(null);
        this.withdrawMoneyInput.setTag(null);
        this.withdrawPassword.setTag(null);
        // Stores this binding on the root view, so a later bind(View) on the same root can return
        // it.
        setRootTag(root);
        // listeners
        mCallback11 = new callback.ClickCallback(this, 2);
        mCallback12 = new callback.ClickCallback(this, 3);
        mCallback13 = new callback.ClickCallback(this, 4);
        mCallback14 = new callback.ClickCallback(this, 5);
        mCallback10 = new callback.ClickCallback(this, 1);
        // The first pass then runs with bit 0x40, which attaches the click and text listeners and
        // reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 0x40 is in every mask used by
                // executeBindings, so it already covers any bits still pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been applied to the views. No included
            // bindings exist, so nothing else is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one this binding accepts. Any other id returns false so the
        // caller knows nothing was set.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.AgentWithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(live.kotlin.code.viewmodel.AgentWithdrawViewModel ViewModel) {
        // The field is written outside the lock. executeBindings and the callbacks each copy it
        // into a local once and work with that copy.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five value masks (0x61, 0x62, 0x64, 0x68, 0x70), so a new view
            // model forces every live-data value to be re-read and re-registered. It is not in the
            // 0x40 listener branch, so listeners are not reattached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 password, 1 money, 2
        // tips, 3 symbol, 4 bound card info. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelBindWithdrawPass((livedata.ObservableValue<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelBindWithdrawMoney((livedata.ObservableValue<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelBindWithdrawTips((livedata.ObservableValue<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelBindSymbol((livedata.ObservableValue<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelBindBoundCardInfo((livedata.ObservableValue<live.kotlin.code.entity.WithdrawModel.BoundCardInfo>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelBindWithdrawPass(livedata.ObservableValue<java.lang.String> ViewModelBindWithdrawPass, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the dirty bit. Any other field id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindWithdrawMoney(livedata.ObservableValue<java.lang.String> ViewModelBindWithdrawMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which refreshes only withdrawAmountAvailable unless the view-model or
     * full-invalidate bits are also pending.
     */
    private boolean onChangeViewModelBindWithdrawTips(livedata.ObservableValue<java.lang.String> ViewModelBindWithdrawTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSymbol(livedata.ObservableValue<java.lang.String> ViewModelBindSymbol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which drives the card image, bank name, card number, both panels and the
     * password visibility toggles together.
     */
    private boolean onChangeViewModelBindBoundCardInfo(livedata.ObservableValue<live.kotlin.code.entity.WithdrawModel.BoundCardInfo> ViewModelBindBoundCardInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindWithdrawPassValue = null;
        java.lang.Object viewModelBindBoundCardInfoGetValue = null;
        java.lang.String cardInfoLogs = null;
        androidx.lifecycle.MutableLiveData<live.kotlin.code.entity.WithdrawModel.BoundCardInfo> viewModelBindBoundCardInfo = null;
        java.lang.String viewModelBindSymbolGetValue = null;
        java.lang.String cardInfoBankName = null;
        boolean cardInfoCardNoIsNotEmpty = false;
        java.lang.String viewModelBindWithdrawTipsGetValue = null;
        java.lang.String cardInfoCardNo = null;
        int cardInfoIshaveCashPwd = 0;
        java.lang.String viewModelBindWithdrawMoneyGetValue = null;
        java.lang.String cardInfoCardNoUi = null;
        boolean cardInfoIshaveCashPwdEqualsInt1 = false;
        boolean cardInfoIshaveCashPwdNotEqualsInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindSymbol1 = null;
        boolean cardInfoCardNoJavaLangObjectIsEmpty3 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindWithdrawPass = null;
        live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindWithdrawTips = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindWithdrawMoney = null;
        live.kotlin.code.entity.WithdrawModel.BoundCardInfo cardInfo = null;

        // 0x7f covers all seven bits. With none set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the password bit 0x1, the view-model bit 0x20 and the invalidate bit
            // 0x40. For example, flags 0x20 pass here and in every other value branch.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindWithdrawPass
                        viewModelBindWithdrawPass = viewModel.getBindWithdrawPass();
                    }
                    // Replaces the observer in slot 0. When the view model is null, a null
                    // argument leaves the slot without a live data, so no later change can arrive
                    // from it.
                    updateLiveDataRegistration(0, viewModelBindWithdrawPass);


                    if (viewModelBindWithdrawPass != null) {
                        // read viewModel.bindWithdrawPass.getValue()
                        viewModelBindWithdrawPassValue = (java.lang.String) viewModelBindWithdrawPass.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindWithdrawMoney
                        viewModelBindWithdrawMoney = viewModel.getBindWithdrawMoney();
                    }
                    updateLiveDataRegistration(1, viewModelBindWithdrawMoney);


                    if (viewModelBindWithdrawMoney != null) {
                        // read viewModel.bindWithdrawMoney.getValue()
                        viewModelBindWithdrawMoneyGetValue = (java.lang.String) viewModelBindWithdrawMoney.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindWithdrawTips
                        viewModelBindWithdrawTips = viewModel.getBindWithdrawTips();
                    }
                    updateLiveDataRegistration(2, viewModelBindWithdrawTips);


                    if (viewModelBindWithdrawTips != null) {
                        // read viewModel.bindWithdrawTips.getValue()
                        viewModelBindWithdrawTipsGetValue = (java.lang.String) viewModelBindWithdrawTips.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindSymbol
                        viewModelBindSymbol1 = viewModel.getBindSymbol();
                    }
                    // The symbol live data is held in viewModelBindSymbol1. It is read and
                    // observed through slot 3, which onFieldChange maps to bit 0x8.
                    updateLiveDataRegistration(3, viewModelBindSymbol1);


                    if (viewModelBindSymbol1 != null) {
                        // read viewModel.bindSymbol.getValue()
                        viewModelBindSymbolGetValue = (java.lang.String) viewModelBindSymbol1.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindBoundCardInfo
                        viewModelBindBoundCardInfo = viewModel.getBindBoundCardInfo();
                    }
                    updateLiveDataRegistration(4, viewModelBindBoundCardInfo);


                    if (viewModelBindBoundCardInfo != null) {
                        // read viewModel.bindBoundCardInfo.getValue()
                        viewModelBindBoundCardInfoGetValue = viewModelBindBoundCardInfo.getValue();
                    }


                    // The cast is needed because getValue was read into an Object-typed local.
                    cardInfo = ((live.kotlin.code.entity.WithdrawModel.BoundCardInfo) viewModelBindBoundCardInfoGetValue);


                    // When there is no card info, the strings stay null and ishaveCashPwd stays 0.
                    // The card number then counts as empty and the password-set prompt is shown.
                    if (cardInfo != null) {
                        // read cardInfo.bankName
                        cardInfoBankName = cardInfo.getBankName();
                        // read cardInfo.cardNoUi
                        cardInfoCardNoUi = cardInfo.getCardNoUi();
                        // read cardInfo.logs
                        cardInfoLogs = cardInfo.getLogs();
                        // read cardInfo.cardNo
                        cardInfoCardNo = cardInfo.getCardNo();
                        // read cardInfo.ishaveCashPwd
                        cardInfoIshaveCashPwd = cardInfo.getIshaveCashPwd();
                    }


                    // For example, a null or empty card number gives true here: mboundView1 (the
                    // add-card area) is shown and mboundView3 is hidden. A non-empty number
                    // reverses both.
                    cardInfoCardNoJavaLangObjectIsEmpty3 = android.text.TextUtils.isEmpty(((java.lang.CharSequence) (cardInfoCardNo)));
                    // An ishaveCashPwd of 1 shows withdrawPassword and hides tvWithdrawPwdSet. Any
                    // other value, including 0, does the reverse.
                    cardInfoIshaveCashPwdEqualsInt1 = (cardInfoIshaveCashPwd) == (1);
                    cardInfoIshaveCashPwdNotEqualsInt1 = (cardInfoIshaveCashPwd) != (1);
                    cardInfoCardNoIsNotEmpty = !cardInfoCardNoJavaLangObjectIsEmpty3;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                // These run only on bit 0x40, that is, after invalidateAll. Swapping the view
                // model keeps the same callbacks, which read mViewModel only when clicked.
                live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.addCardBackground, mCallback10);
                live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.submit, mCallback14);
                live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.tvWithdrawPwdSet, mCallback13);
                live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.withdrawAmountAvailableAllin, mCallback12);
                live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.withdrawCardBackground, mCallback11);
                // Only the after-change hook is supplied. Every edit therefore reaches the inverse
                // listener, which writes the text into the view model.
                TextViewBindingAdapter.setTextWatcher(this.withdrawMoneyInput, null, null, null, withdrawMoneyInputandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.withdrawPassword, null, null, null, withdrawPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // R.drawable.img_default is passed alongside the logo value cardInfoLogs. When
            // cardInfo is null, the logo value is null.
            live.kotlin.code.widget.WidgetBindingsKt.loadImage(this.cardAvatar, cardInfoLogs, R.drawable.img_default, null, null, null);
            TextViewBindingAdapter.setText(this.cardName, cardInfoBankName);
            TextViewBindingAdapter.setText(this.cardNumber, cardInfoCardNoUi);
            // Both toggles come from the same TextUtils.isEmpty result, so the two containers
            // never show or hide together.
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.mboundView1, cardInfoCardNoJavaLangObjectIsEmpty3);
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.mboundView3, cardInfoCardNoIsNotEmpty);
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.tvWithdrawPwdSet, cardInfoIshaveCashPwdNotEqualsInt1);
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.withdrawPassword, cardInfoIshaveCashPwdEqualsInt1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // When the view model or its symbol value is null, this sets null, which leaves the
            // symbol view with no text.
            TextViewBindingAdapter.setText(this.itemWithdrawCurrencySymbol, viewModelBindSymbolGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.withdrawAmountAvailable, viewModelBindWithdrawTipsGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Writing the live-data value back into the edit field is the forward half of the
            // two-way binding on withdrawMoneyInput.
            TextViewBindingAdapter.setText(this.withdrawMoneyInput, viewModelBindWithdrawMoneyGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // withdrawPassword receives the live-data value even while it is hidden by the
            // card-info toggle.
            TextViewBindingAdapter.setText(this.withdrawPassword, viewModelBindWithdrawPassValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        live.kotlin.code.viewmodel.AgentWithdrawViewModel viewModel = mViewModel;
        // All five source ids call the same viewModel.onClick with the clicked view, so the view
        // model must tell the buttons apart by that view. With no view model, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                if ((viewModel) != (null)) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if ((viewModel) != (null)) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if ((viewModel) != (null)) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if ((viewModel) != (null)) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if ((viewModel) != (null)) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bindWithdrawPass
        flag 1 (0x2L): viewModel.bindWithdrawMoney
        flag 2 (0x4L): viewModel.bindWithdrawTips
        flag 3 (0x8L): viewModel.bindSymbol
        flag 4 (0x10L): viewModel.bindBoundCardInfo
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

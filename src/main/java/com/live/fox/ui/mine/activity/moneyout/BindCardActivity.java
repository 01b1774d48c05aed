package com.live.fox.ui.mine.activity.moneyout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.BankInfoList;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.ActionSheetDialog;
import com.live.fox.ui.login.ClickRouter;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;
import app.live.callbacks.SwitchCheckListener;
import app.moneyout.BindCardBankPickListener;
import app.moneyout.BindCardSubmitCallback;
import app.moneyout.BindCardValidateCallback;
import app.util.ApiConfig;
import verify.DeviceInfo2;

/**
 * Binds a bank card: pick the bank, type the card number and the holder's name, confirm the phone
 * with an SMS code and accept the agreement. After a new user binds (or skips), the main screen
 * opens; opened from the recharge screen, recharge opens again with the new card.
 */
public class BindCardActivity extends BaseActivity {

    /** SMS code resend delay and tick. */
    public static final long CODE_MILLIS = 60_000L;
    public static final long CODE_TICK_MILLIS = 1_000L;

    public TextView bankNameText;
    public EditText cardNoInput;
    public EditText trueNameInput;
    public EditText phoneInput;
    public EditText codeInput;
    public TextView codeButton;
    public TextView submitButton;
    public TextView skipText;
    public CheckBox agreementCheck;

    /** Code of the picked bank (BindCardBankPickListener); empty until one is picked. */
    public String bankCode = "";
    /** The phone the SMS code goes to and that is bound with the card. */
    public String phone = "";
    /** Opened right after registration: after binding (or skipping) the main screen opens. */
    public boolean backToMain;
    /** Opened from the recharge screen: after binding recharge opens again. */
    public boolean toRecharge;
    /** The agreement checkbox (SwitchCheckListener 1). */
    public boolean switchChecked;
    public CountDownTimer countDownTimer;

    public static void start(Context context, String phone) {
        start(context, phone, null);
    }

    public static void start(Context context, String phone, String trueName) {
        Intent intent = new Intent(context, BindCardActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("true_name", trueName);
        intent.putExtra("to_recharge", context instanceof RechargeNewActivity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opened from a screen that may be gone; nothing opens without one. */
    public static void launch(Context context, String phone) {
        if (context != null) {
            start(context, phone, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        Intent intent = getIntent();
        backToMain = intent.getBooleanExtra("new_user", false);
        toRecharge = intent.getBooleanExtra("to_recharge", false);

        bankNameText = findViewById(R.id.tv_bank_name);
        cardNoInput = findViewById(R.id.et_card_no);
        trueNameInput = findViewById(R.id.et_true_name);
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        codeButton = findViewById(R.id.tv_get_code);
        submitButton = findViewById(R.id.tv_submit);
        skipText = findViewById(R.id.tv_skip);
        agreementCheck = findViewById(R.id.cb_agreement);

        // The phone comes from the opener, else from the signed-in user; a known phone is fixed.
        String given = intent.getStringExtra("phone");
        User user = UserManager.getUser();
        if (TextUtils.isEmpty(given) && user != null) {
            given = user.getPhone();
        }
        if (!TextUtils.isEmpty(given)) {
            phone = given;
            phoneInput.setText(given);
            phoneInput.setEnabled(false);
        }
        String trueName = intent.getStringExtra("true_name");
        if (!TextUtils.isEmpty(trueName)) {
            trueNameInput.setText(trueName);
            trueNameInput.setEnabled(false);
        }

        countDownTimer = new CountDownTimer(CODE_MILLIS, CODE_TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setEnabled(false);
                codeButton.setText(getString(R.string.bind_card_code_wait, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                codeButton.setEnabled(true);
                codeButton.setText(R.string.bind_card_get_code);
            }
        };

        skipText.setVisibility(backToMain ? View.VISIBLE : View.GONE);
        skipText.setOnClickListener(new ClickRouter(this, 7));
        agreementCheck.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));
        bankNameText.setOnClickListener(v -> loadBankList());
        codeButton.setOnClickListener(v -> requestCode());
        submitButton.setOnClickListener(v -> submit());
    }

    /** Loads the banks a card can be bound to, then lets the user pick one. */
    public void loadBankList() {
        if (ApiConfig.isFastClick()) {
            return;
        }
        showLoading();
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/center-client/sys/user/bank/support/list",
                RequestHelper.buildParams(), new JsonCallback<List<BankInfoList>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<BankInfoList> banks) {
                        hideLoading();
                        if (code != 0 || banks == null || banks.isEmpty()) {
                            ToastUtils.show(code == 0 ? getString(R.string.empty_data) : msg);
                            return;
                        }
                        showBankSheet(banks);
                    }
                });
    }

    public void showBankSheet(List<BankInfoList> banks) {
        String[] names = new String[banks.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = banks.get(i).getBankName();
        }
        ActionSheetDialog dialog = new ActionSheetDialog(this, 2);
        dialog.setTitle(R.string.bind_card_pick_bank);
        dialog.setItems(names);
        dialog.setEventListener(new BindCardBankPickListener(this, banks));
        dialog.show();
    }

    /** Checks the phone, then runs the device check; BindCardValidateCallback sends the code. */
    public void requestCode() {
        phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToastTip(false, getString(R.string.bind_card_phone_empty));
            return;
        }
        DeviceInfo2.getInstance().sendSmsCode(this, true, new BindCardValidateCallback(this));
    }

    /** Sends the SMS code once the device check passed; BindCardCallback runs the countdown. */
    public void sendSmsCode(String validate) {
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("mobile", phone);
        params.put("type", "4");
        params.put("validate", validate);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/order/sms/config/send/vcode", params,
                new BindCardCallback(this));
    }

    public void submit() {
        if (ApiConfig.isFastClick()) {
            return;
        }
        String bankName = bankNameText.getText().toString().trim();
        String cardNo = cardNoInput.getText().toString().replace(" ", "");
        String trueName = trueNameInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        phone = phoneInput.getText().toString().trim();
        // Checked in screen order; the first gap shows its own tip.
        if (TextUtils.isEmpty(bankCode)) {
            showToastTip(false, getString(R.string.bind_card_bank_empty));
        } else if (TextUtils.isEmpty(cardNo)) {
            showToastTip(false, getString(R.string.bind_card_no_empty));
        } else if (TextUtils.isEmpty(trueName)) {
            showToastTip(false, getString(R.string.bind_card_name_empty));
        } else if (TextUtils.isEmpty(phone)) {
            showToastTip(false, getString(R.string.bind_card_phone_empty));
        } else if (TextUtils.isEmpty(code)) {
            showToastTip(false, getString(R.string.bind_card_code_empty));
        } else if (!switchChecked) {
            showToastTip(false, getString(R.string.bind_card_agreement));
        } else {
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("bankCode", bankCode);
            params.put("bankName", bankName);
            params.put("cardNo", cardNo);
            params.put("trueName", trueName);
            params.put("mobile", phone);
            params.put("vcode", code);
            showLoading();
            RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/center-client/sys/user/user/bank/bind", params,
                    new BindCardSubmitCallback(this, bankName));
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

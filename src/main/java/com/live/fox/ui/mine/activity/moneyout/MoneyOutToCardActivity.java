/*
 * Withdraws a whole amount to the user's first bank card. onCreate reads the page kind, the
 * withdrawable sum and the turnover verdict from the intent, shows the sum and starts loadCard.
 * The card row opens either the bind screen or the card picker, and a change in the picker runs
 * loadCard again. submit checks the verdict, the card, the amount and the password in that order
 * and stops at the first failure with a tip. It then posts to the promotion or the center withdraw
 * path and closes the screen on success.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.BankCardDialog;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;
import app.util.ApiConfig;

/**
 * Withdraws to the user's bank card. pageType 1 withdraws coins (after the turnover check of the
 * withdraw page: extras "withdraw" and "content"), 2 the anchor's income, 3 the promotion earnings;
 * "moneyCount" is what can be withdrawn. The card shown is the user's current one; another is
 * picked in BankCardDialog, which calls handleSuccess (MultiCallbackHandler 10) after a change.
 */
public class MoneyOutToCardActivity extends BaseHeadActivity {

    /**
     * Sent as withdrawType and also picks the endpoint; a missing extra means 1 (coins).
     */
    public int pageType = 1;
    public double moneyCount;
    /**
     * Defaults to true, so a screen opened without the turnover extras lets submit go ahead.
     */
    public boolean withdrawAllowed = true;
    public String withdrawTip;
    /**
     * Null until loadCard gets code 0 and a non-empty list, and set back to null by any other
     * answer; the card row and submit both branch on it.
     */
    public BankInfo card;

    public TextView balanceText;
    public TextView cardNameText;
    public TextView cardNoText;
    public EditText amountInput;
    public EditText passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_out_to_card);
        setTitle(getString(R.string.money_out_title));
        pageType = getIntent().getIntExtra("pageType", 1);
        // A missing extra gives 0, and then every amount fails the upper bound in submit.
        moneyCount = getIntent().getDoubleExtra("moneyCount", 0);
        withdrawAllowed = getIntent().getBooleanExtra("withdraw", true);
        withdrawTip = getIntent().getStringExtra("content");

        balanceText = findViewById(R.id.tv_money_out_balance);
        cardNameText = findViewById(R.id.tv_money_out_card_name);
        cardNoText = findViewById(R.id.tv_money_out_card_no);
        amountInput = findViewById(R.id.et_money_out_amount);
        passwordInput = findViewById(R.id.et_money_out_password);
        balanceText.setText(MoneyFormatUtils.format(moneyCount));
        findViewById(R.id.layout_money_out_card).setOnClickListener(this);
        findViewById(R.id.tv_money_out_all).setOnClickListener(this);
        findViewById(R.id.tv_money_out_submit).setOnClickListener(this);
        loadCard();
    }

    @Override
    public void onClick(View view) {
        // When ApiConfig.isFastClick reports a fast click, a tap on any of the three views is
        // ignored.
        if (ApiConfig.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.layout_money_out_card) {
            // Without a card the row opens the bind screen, as the agent withdrawal's add-card row does.
            if (card == null) {
                BindCardActivity.start(this, UserManager.getUser().getPhone());
                return;
            }
            BankCardDialog dialog = new BankCardDialog();
            // The dialog loads the cards only when it has arguments; the current card is marked.
            Bundle args = new Bundle();
            args.putString("cardNo", card == null ? "" : card.getCardNo());
            dialog.setArguments(args);
            dialog.setOnItemClickListener(new MultiCallbackHandler(this, 10));
            dialog.show(getSupportFragmentManager(), "bank card");
        } else if (id == R.id.tv_money_out_all) {
            // Fills in the withdrawable sum cut to whole units, e.g. 1500.75 becomes 1500, because
            // submit parses a long.
            amountInput.setText(String.valueOf((long) moneyCount));
        } else if (id == R.id.tv_money_out_submit) {
            submit();
        }
    }

    /** The card was changed in BankCardDialog: show the new one. */
    public void handleSuccess() {
        loadCard();
    }

    /** The user's cards; the first one is the card withdrawals go to. */
    public void loadCard() {
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/center-client/sys/user/bankList/Info",
                RequestHelper.buildParams(), new JsonCallback<List<BankInfo>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<BankInfo> cards) {
                        // An answer that arrives after the screen started finishing is dropped, so
                        // the views of a closing screen are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        // Only the first card is used. A failed or empty answer clears the card,
                        // so the row shows the no-card text.
                        card = code == 0 && cards != null && !cards.isEmpty() ? cards.get(0) : null;
                        cardNameText.setText(card == null ? getString(R.string.money_out_no_card) : card.getBankName());
                        cardNoText.setText(card == null ? "" : StringUtils.formatCardNo(card.getCardNo()));
                    }
                });
    }

    public void submit() {
        if (!withdrawAllowed) {
            showToastTip(false, TextUtils.isEmpty(withdrawTip) ? getString(R.string.money_out_not_allowed) : withdrawTip);
            return;
        }
        if (card == null) {
            showToastTip(false, getString(R.string.money_out_no_card));
            return;
        }
        // Commas are removed first, so "1,500" parses to 1500; an empty box counts as 0.
        String amountText = amountInput.getText().toString().replace(",", "").trim();
        long amount = TextUtils.isEmpty(amountText) ? 0 : Long.parseLong(amountText);
        // The long amount is compared with the double sum, e.g. 1500 against 1499.5 is rejected,
        // and 0 is rejected too.
        if (amount <= 0 || amount > moneyCount) {
            showToastTip(false, getString(R.string.money_out_amount_wrong));
            return;
        }
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToastTip(false, getString(R.string.money_out_password_empty));
            return;
        }
        HashMap<String, Object> params = RequestHelper.buildParams();
        // cash is sent as a long, and the password is sent as typed, trimmed.
        params.put("cash", amount);
        params.put("cardNo", card.getCardNo());
        params.put("bankId", card.getBankId());
        params.put("cashPassword", password);
        params.put("withdrawType", pageType);
        // Promotion earnings (3) go to the promotion service, while coins and anchor income share
        // the center path.
        String path = pageType == 3 ? "/promotion-client/user/withdraw" : "/center-client/user/withdraw";
        showLoading();
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + path, params, new JsonCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                hideLoading();
                // On success the screen closes. On failure it stays open with the server's message
                // and the input kept.
                if (code == 0) {
                    ToastUtils.show(getString(R.string.money_out_done));
                    finish();
                } else {
                    showToastTip(false, msg);
                }
            }
        });
    }
}

/*
 * Lets the user exchange an earnings balance, entered as a whole number, through a confirmation
 * dialog followed by a JSON POST. The intent's pageType picks the mode: 4 checks against the
 * user's anchor coins, and 3 uses the intent's moneyCount divided by 1000. onResume refreshes the
 * user and the balance line. onClick validates the amount and opens the dialog, whose listener
 * either sends the request or re-enables the submit button. A press outside a focused input hides
 * the soft keyboard.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.app.Service;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.User;
import com.live.fox.ui.dialog.ExchangeMoneyDialog;
import com.live.fox.ui.view.EditTextMoney;
import com.live.fox.utils.AmountTextWatcher;
import com.live.fox.utils.KeyboardUtils;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.StringUtils;

import app.config.SessionState;
import app.http.RequestHelper;
import app.moneyout.ExchangeDiamondCallback;
import app.moneyout.ExchangeGoldCallback;
import app.util.ApiConfig;
import com.live.fox.manager.UserManager;

import java.util.HashMap;
import java.util.Objects;

public class ExChangeMoneyActivity extends BaseHeadActivity {
    /**
     * Replaced in onCreate by the intent extra, with 1 as the fallback when the extra is missing.
     */
    public int pageType = 4;
    /**
     * Holds the last parsed amount; the dialog listener reads this field when the user confirms.
     */
    public long exchangeAmount; //金额
    public double moneyCount = 0; //收益余额

    public EditTextMoney moneyInput;
    public TextView balanceText;
    public Button submitButton;

    public User user;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangemoney_activity);
        pageType = getIntent().getIntExtra("pageType", 1);
        moneyCount = getIntent().getDoubleExtra("moneyCount", 0);
        if (pageType == 3) {
            BaseInfo userInfo = SessionState.userInfo;
            // Mode 3 scales the passed balance down by 1000, e.g. 25000 becomes 25.0, and the
            // later display and limit check both use the scaled value.
            moneyCount = moneyCount / 1000;
        }
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setDarkMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.proceedsForGold), true);
        setTitle(getString(R.string.proceedsForGold));
        moneyInput = findViewById(R.id.et_money);
        AmountTextWatcher watcher = new AmountTextWatcher(moneyInput);
        watcher.allowDecimal = false;   //不加小数
        moneyInput.addTextChangedListener(watcher);
        balanceText = findViewById(R.id.rechange_balance);

        findViewById(R.id.tv_allout).setOnClickListener(this);
        submitButton = findViewById(R.id.btn_);
        submitButton.setOnClickListener(this);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked. For example, an input at (40, 300) sized
        // 600 by 120 counts presses with x strictly between 40 and 640 and y strictly between 300
        // and 420. A press at (50, 500) therefore hides the keyboard before the event continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean hideKeyboard = false;
            if (v instanceof EditText) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                //判断是否点在输入内
                if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)) {
                    hideKeyboard = true;    //点击选择框区域以外的区域
                }
            }
            if (hideKeyboard) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because hideKeyboard is only set after the instanceof
                    // check has passed.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏软键盘
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and then to onTouchEvent, returning true if
        // either of them handled the event.
        if (getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev)) {
            return true;
        }
        return false;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on each resume, so both the balance line and the limit used in onClick reflect
        // the stored user. Page types other than 3 and 4 leave the balance text unchanged.
        user = UserManager.getUser();
        if (pageType == 4) {
            balanceText.setText(getString(R.string.currentProfit) + MoneyFormatUtils.formatMoney(user.getAnchorCoin()));
        } else if (pageType == 3) {
            balanceText.setText(getString(R.string.currentProfit) + MoneyFormatUtils.formatMoney(moneyCount));
        }
    }

    @Override
    public void onClick(View v) {
        if (ApiConfig.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_) {  //确定按钮
            // The tap already passed the guard at the top of onClick; asking again would refuse it.
            Editable text = moneyInput.getText();
            Objects.requireNonNull(text);
            String money = text.toString().trim();
            //金额为空
            if (StringUtils.isEmpty(money)) {
                moneyInput.requestFocus();
                return;
            }
            // Thousands separators are stripped before parsing, so "1,500" becomes 1500. Zero or
            // negative amounts stop here without a message.
            exchangeAmount = Long.parseLong(money.replace(",", ""));
            if (exchangeAmount <= 0) {
                return;
            }

            // Limit check: mode 4 compares against anchor coins and mode 3 against the scaled
            // moneyCount. Other modes skip the check.
            if (pageType == 4) {
                if (exchangeAmount > user.getAnchorCoin()) {
                    showToastTip(false, getString(R.string.biggerdui));
                    return;
                }
            } else if (pageType == 3) {
                if (exchangeAmount > moneyCount) {
                    showToastTip(false, getString(R.string.biggerdui));
                    return;
                }
            }

            // The button stays unclickable while the dialog is open; in this class only
            // onCancelClick turns it back on.
            submitButton.setClickable(false);
            KeyboardUtils.hideSoftInput(moneyInput); //隐藏软键盘
            ExchangeMoneyDialog dialog = ExchangeMoneyDialog.newInstance(pageType, exchangeAmount);
            dialog.show(getSupportFragmentManager(), "");
            // onSureClick sends mode 4 to exchangeGold and every other mode to exchangeMoney.
            dialog.listener = new ExchangeMoneyDialog.ExchangeDialogListener() {
                @Override
                public final void onSureClick() {
                    if (pageType == 4) {
                        exchangeGold(exchangeAmount);
                    } else {
                        exchangeMoney(exchangeAmount);
                    }
                }

                @Override
                public final void onCancelClick() {
                    submitButton.setClickable(true);
                }
            };

        } else if (id == R.id.tv_allout) {//全部
            double allMoney = 0;
            if (pageType == 4) {
                allMoney = user.getAnchorCoin();
            } else if (pageType == 3) {
                allMoney = moneyCount;
            }
            if (allMoney < 0) {
                return;
            }
            // The balance is cut to a whole number before formatting, so 12.9 fills the box as 12.
            // The cursor is then moved to the end of the text.
            moneyInput.setText(MoneyFormatUtils.formatThousands((long) allMoney));
            Editable text = moneyInput.getText();
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * Shows loading, then posts the amount under the anchorCoin key to the coin-change path; the
     * callback also receives the amount.
     */
    private void exchangeGold(long amount) {
        showLoading();
        ExchangeDiamondCallback callback
                = new ExchangeDiamondCallback(this, amount);
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/assets/change/coin");
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("anchorCoin", amount);
        RequestHelper.postJson("", url, params, callback);
    }

    /**
     * Same request shape as exchangeGold, but posts under the amount key to the promotion exchange
     * path.
     */
    private void exchangeMoney(long amount) {
        showLoading();
        ExchangeGoldCallback callback
                = new ExchangeGoldCallback(this, amount);
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/promotion-client/user/exchange");
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("amount", amount);
        RequestHelper.postJson("", url, params, callback);
    }

}

/*
 * Binds a phone number to the account or, when the intent extra "type" is 2, submits an agent
 * application that needs phone verification. onCreate picks the title and button label from the
 * extras. For type 2 with a stored phone, it locks the field and shows a masked number. The
 * TimingButton requests an SMS code, and the submit button checks both fields, then posts to one
 * of two endpoints depending on type. The button's countdown is cancelled on a binding error and
 * when the screen is destroyed.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;

import app.http.RequestHelper;
import network.result.HttpResult;
import verify.DeviceInfo2;

/**
 * phoneLocked becomes true only for type 2 when the account already has a phone. In that case the
 * field shows a masked value, and submit must send the stored number instead of the field text.
 */
public class PhoneActivity extends BaseTitleActivity implements View.OnClickListener {

    public EditText phone;
    public ImageView delet_phone;
    public TextView qvhao;
    public boolean phoneLocked = false;
    public EditText code;
    public TimingButton btver;
    public Button btsub;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        initViews();

        // An absent "type" defaults to 1, so any launch that does not pass 2 gets the binding
        // title and the binding flow.
        if(this.getIntent().getIntExtra("type", 1) == 2 ){
            titleView.setText(getResources().getString(R.string.shenqingjai));
        }else {
            titleView.setText(getResources().getString(R.string.phone_bangding));
        }

        qvhao = findViewById(R.id.tv_phone_qvhao);
        phone = findViewById(R.id.et_phone_number);
        delet_phone = findViewById(R.id.iv_phone_number);
        code = findViewById(R.id.et_captcha);
        btver = findViewById(R.id.timebt);
        btsub = findViewById(R.id.tv_phone_submit);

        btver.setOnClickListener(this);
        btsub.setOnClickListener(this);

        String phoneStr = "";

        if(this.getIntent().getIntExtra("type", 1) == 2 ){

            // An empty stored phone leaves the field editable, so the user can type a number for
            // the application.
            if(UserManager.getInstance().getUserInfo().getPhone().equals("")){
                phoneLocked = false;
            }else{
                phoneLocked = true;
                delet_phone.setOnClickListener(null);
                qvhao.setOnClickListener(null);
                phone.setEnabled(false);
                //转星号处理
                phoneStr = UserManager.getInstance().getUserInfo().getPhone();
                 // Keeps the first three and last three characters, so "13812345678" becomes
                 // "138****678".
                 phoneStr = phoneStr.substring(0, 3) + "****" + phoneStr.substring(phoneStr.length() - 3);
                 phone.setText(phoneStr);
                delet_phone.setVisibility(View.GONE);
            }

        }else{
            phoneLocked = false;
        }

        // Covers non-type-2 launches and type 2 without a stored phone. It attaches the clear and
        // area-code listeners and enables the field.
        if (!phoneLocked) {
            delet_phone.setOnClickListener(this);
            qvhao.setOnClickListener(this);
            phone.setEnabled(true);
            delet_phone.setVisibility(View.VISIBLE);
        }

         // "isdaili" changes only the submit label; the endpoint is still chosen by "type".
         if(this.getIntent().getBooleanExtra("isdaili", false)){
            btsub.setText(getResources().getString(R.string.sure));
        }else{
             btsub.setText(getResources().getString(R.string.phone_surebd));
         }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_phone_number:
                phone.setText("");
                break;
            case R.id.timebt:
                // The field is only checked for emptiness here, so a locked field holding the
                // masked number passes this check.
                if(TextUtils.isEmpty(phone.getText())){
                    ToastUtils.show(getString(R.string.inputTel));
                    return;
                }
                DeviceInfo2.getInstance().sendSmsCode(this, true, new PhoneSmsCallback(PhoneActivity.this));
                break;
            case R.id.tv_phone_submit:
                //提交

                Editable phonetext = phone.getText();
                if(TextUtils.isEmpty(phonetext)){
                    ToastUtils.show(getString(R.string.inputTel));
                    phone.requestFocus();
                    return;
                }

                Editable codetext = code.getText();

                if(TextUtils.isEmpty(codetext)){
                    ToastUtils.show(getString(R.string.enter_verification_code));
                    code.requestFocus();
                    return;
                }

                // The extra is read again here rather than kept from onCreate, with the same
                // default of 1.
                int type = getIntent().getIntExtra("type", 1);

                if(type == 2){

                   // Type 2 sends the account's stored phone, not the masked text shown in the
                   // field. Without a stored phone it sends the typed number.
                   String mobile0 = phoneLocked ? UserManager.getInstance().getUserInfo().getPhone() : phonetext.toString();
                   String smscode = code.getText().toString();
                   String uid = String.valueOf(UserManager.getInstance().getUserInfo().getUid());

                    PhoneSubmitCallback callback = new PhoneSubmitCallback(PhoneActivity.this);

                    String url = android.support.v4.media.d_2.n(new StringBuilder(), "/proxy-client/proxy/apply");

                    HashMap<String, Object> params = RequestHelper.buildParams();
                    params.put("mobile", mobile0);
                    params.put("phoneCode", smscode);
                    params.put("uid", uid);

                    // PhoneSubmitCallback handles the response. The return stops the binding
                    // request below from also being sent.
                    RequestHelper.postJson("", url, params, callback);

                    return;
                }

                String mobile = phonetext.toString();
                String smscode = codetext.toString();

                JsonCallback<Object> callback = new JsonCallback<Object>(){
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        String msg;
                        // Inside this callback, code is the response code; it shadows the EditText
                        // field of the same name.
                        msg = code == 0 ? getString(R.string.bound_phone_sucess) : message;

                        // The session phone is set and the screen closed only on code 0; any
                        // other code shows the server message.
                        ToastUtils.show(msg);

                        if(code == 0){
                            // Stores the bound number on the session user object, reading it from
                            // the field when the response arrives.
                            UserManager.getUser().setPhone(phonetext.toString());
                            finish();
                        }
                    }

                    @Override
                    public void onError(HttpResult result) {
                        // After the default error handling, the countdown is stopped and the
                        // button re-enabled, so a new code can be requested immediately.
                        super.onError(result);
                        if (null != btver.countDownTimer){
                            btver.countDownTimer.cancel();
                        }
                        btver.resetButton();
                    }
                };

                String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/sys/user/user/mobile");
                HashMap<String, Object> params = RequestHelper.buildParams();
                params.put("mobile", mobile);
                params.put("vcode", smscode);
                RequestHelper.postJson("", url, params, callback);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks do not keep updating the button after the screen is
        // destroyed.
        if (null != btver.countDownTimer){
            btver.countDownTimer.cancel();
        }
    }

}

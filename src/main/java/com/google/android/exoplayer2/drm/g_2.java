package com.google.android.exoplayer2.drm;

import app.http.RegisterApi;

import com.live.fox.data.entity.RegisterEntity;
import com.live.fox.ui.login.LoginViewModel;
import com.live.fox.ui.login.SendCodeCallback;
import com.live.fox.utils.AppUtils;

import verify.DeviceInfo2;

/**
 * The login pages' send-code step, run on the UI thread once the captcha passed
 * (com.live.fox.ui.login.ValidateCallback): sends a code of the given type to the account in the
 * view model, with the captcha's token; SendCodeCallback starts or stops the countdown.
 */
public final class g_2 implements Runnable {

    public final LoginViewModel viewModel;
    public final int type;
    public final String validate;

    public g_2(LoginViewModel viewModel, int type, String validate) {
        this.viewModel = viewModel;
        this.type = type;
        this.validate = validate;
    }

    @Override
    public void run() {
        RegisterEntity entity = new RegisterEntity();
        entity.setType(String.valueOf(type));
        entity.setVerification(DeviceInfo2.instance().verification);
        entity.setVerify(validate);
        entity.setVersion(AppUtils.getVersion());
        entity.setName(viewModel.getAccount().getValue());
        viewModel.getLoadingLiveData().setValue(true);
        RegisterApi.register(entity, new SendCodeCallback(viewModel));
    }
}

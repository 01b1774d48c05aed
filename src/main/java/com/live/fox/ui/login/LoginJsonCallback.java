/*
 * Handles a login-screen response for LoginViewModel. It clears the loading flag first and toasts
 * the message on a nonzero code. Otherwise it stores the string result in the nickname
 * ObservableValue held by the view model.
 */
package com.live.fox.ui.login;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import livedata.ObservableValue;

public final class LoginJsonCallback extends JsonCallback {
    public final LoginViewModel viewModel;

    public LoginJsonCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(int code, String msg, Object rawResult) {
        String data = (String) rawResult;
        LoginViewModel vm = viewModel;
        vm.getLoadingLiveData().setValue(false);

        if (code != 0) {
            ToastUtils.showMessage(msg == null ? "" : msg);
            return;
        }

        ObservableValue<String> nicknameData = vm.getNicknameLiveData().getValue();
        // A null result is stored as an empty string, so the nickname value is never set to null.
        if (data == null) {
            data = "";
        }

        nicknameData.setValue(data);
    }
}

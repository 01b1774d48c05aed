/*
 * Shows the verification-code screen for a number passed as phoneNum, using the activity-scoped
 * LoginViewModel. When a number is present, it shows where the code was sent and at once sends a
 * register request of type 1. That request carries device verification fields and the app version.
 * SendCodeCallback then clears loading and starts or resets the send-code timer. An observer on
 * sendEnabledLiveData controls whether the get-code button can be tapped, and the shared timer is
 * cancelled on destroy.
 */
package com.live.fox.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.live.fox.R
import com.live.fox.common.BaseFragment2
import com.live.fox.data.entity.RegisterEntity
import com.live.fox.databinding.LoginBypwdFragmentBinding
import com.live.fox.utils.AppUtils
import com.live.fox.utils.StringUtils
import verify.DeviceInfo2
import app.http.RegisterApi

class LoginByPwdFragment : BaseFragment2() {
    lateinit var loginViewModel: LoginViewModel
    lateinit var loginByPwdBinding: LoginBypwdFragmentBinding
    var phoneNum: String? = ""
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All setup, including the register request, runs only while rootView is null, so coming
        // back to this fragment does not send a second code.
        if (rootView == null) {
            loginByPwdBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.login_bypwd_fragment, container, false, null
            )
            rootView = loginByPwdBinding.root
            val activity = requireActivity()
            this.loginViewModel =
                ViewModelProvider(activity).get<LoginViewModel>(LoginViewModel::class.java)
            loginByPwdBinding.viewModel = (loginViewModel)
            loginByPwdBinding.lifecycleOwner = (activity)
            val arguments = arguments
            if (arguments != null) {
                phoneNum = arguments.getString("phoneNum")
            }

            // With no number given, no request is sent and only the observer below is set up.
            if (!StringUtils.isEmpty(phoneNum)) {
                // format_two joins the verify_code_send_to label with the number.
                loginByPwdBinding.tvNum.text = (String.format(
                    getString(R.string.format_two),
                    getString(R.string.verify_code_send_to),
                    phoneNum
                ))
                val entity = RegisterEntity()
                entity.type = "1"
                entity.verification = (DeviceInfo2.instance().verification)
                entity.version = (AppUtils.getVersion())
                entity.verify = (DeviceInfo2.instance().verify)
                entity.name = (phoneNum)
                // Loading is switched on before the request, and SendCodeCallback switches it off
                // when a reply arrives.
                loginViewModel.loadingLiveData.value = true
                RegisterApi.register(entity, SendCodeCallback(loginViewModel))
            }

            // This observer is tied to the fragment. Re-enabling is posted to the button,
            // while disabling blocks taps at once.
            loginViewModel.sendEnabledLiveData.value.observe(this) { enabled: Boolean ->
                if (enabled) {
                    loginByPwdBinding.getPhoneCode.post(androidx.activity.i_2(this, 24))
                } else {
                    loginByPwdBinding.getPhoneCode.isClickable = false
                }
            }
        }
        return rootView
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer held by the shared view model so its countdown does not outlive this
        // screen.
        loginViewModel.sendCodeTimer.cancel()
    }
}

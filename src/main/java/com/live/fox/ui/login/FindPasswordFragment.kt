/*
 * Builds the screen for setting a new password after a verification code is sent to a phone number
 * or email address. It takes that account from the fragment arguments and masks it for the hint
 * text. It shares LoginViewModel with the activity, so step, countdown and send-enabled state pass
 * through it. Two observers react to that shared state: one requests phone-state permission once
 * the password is valid, and the other toggles the code button.
 */
package com.live.fox.ui.login

import android.Manifest
import com.permissionx.guolindev.PermissionX
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.live.fox.R
import com.live.fox.common.BaseFragment2
import com.live.fox.databinding.LoginFindpwdFragmentBinding
import com.live.fox.ui.dialog.SwitchCallbackListener
import com.live.fox.utils.EmojiInputFilter
import com.live.fox.utils.LogUtils2

class FindPasswordFragment : BaseFragment2() {
    lateinit var mBinding: LoginFindpwdFragmentBinding
    lateinit var loginViewModel: LoginViewModel
    private var account = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built once and reused, so later calls return the cached rootView without
        // inflating it again or adding more observers.
        if (rootView == null) {
            LogUtils2.log("onCreateView")
            mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.login_findpwd_fragment, container, false, null
            )
            rootView = mBinding.root
            loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
            // Resets the shared flag before observing it below, because observe delivers the
            // current value at once and a stale true would trigger the permission request
            // immediately.
            loginViewModel.passwordValidLiveData.setValue(false)
            mBinding.viewModel = loginViewModel
            mBinding.lifecycleOwner = activity
            val bundle = arguments
            if (bundle != null) {
                // If the argument is missing, account stays empty and is then handled as a phone
                // number.
                account = bundle.getString("phone_number", "")
            }
            val view: View = rootView
            mBinding.etPwd.filters = arrayOf(EmojiInputFilter())
            mBinding.etCpwd.filters = arrayOf(EmojiInputFilter())
            // postValue delivers the value later on the main thread, unlike the setValue calls
            // around it, which apply immediately.
            loginViewModel.stepLiveData.postValue(2)
            loginViewModel.countdownText.setValue(view.context.getString(R.string.get_verification_code))
            mBinding.findPasswordTips.visibility = View.VISIBLE
            // An empty account skips the pattern and counts as a phone number.
            val isEmail = if (account.isEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(account).matches()
            val tipText: String
            if (isEmail) {
                mBinding.etCode.inputType = InputType.TYPE_CLASS_TEXT
                tipText = getString(R.string.verify_email)
            } else {
                mBinding.etCode.inputType = InputType.TYPE_CLASS_NUMBER
                tipText = getString(R.string.verify_phone_number)
            }
            val showAccount = when {
                // 非邮箱地址
                !isEmail -> if (account.length > 6) account.substring(0, 2) +
                    "****" +
                    account.substring(account.length - 4, account.length)
                else account

                // 邮箱地址
                else -> {
                    val s = account.indexOf("@")
                    when {
                        s > 4 -> "****" +
                            account.substring(s - 4, s) +
                            account.substring(s, account.length)
                        s >= 0 -> "****" + account
                        else -> account
                    }
                }
            }
            mBinding.findPasswordTips.text = tipText
            mBinding.verificationCodeTips.text = String.format(
                getString(R.string.format_two),
                getString(R.string.verify_code_send_to), showAccount
            )
            // The code is capped at four characters whether it was sent by email or by phone.
            mBinding.etCode.filters = arrayOf(InputFilter.LengthFilter(4))
            loginViewModel.passwordValidLiveData.observe(this) {
                if (it) {
                    // Runs each time the shared flag becomes true; the permission result goes to
                    // SwitchCallbackListener with 1.
                    PermissionX.init(this).permissions(Manifest.permission.READ_PHONE_STATE).request(SwitchCallbackListener(this, 1))
                }
            }
            // True restores the label and enables the button; false only disables it and leaves
            // whatever text it currently shows.
            fun setCodeSendTitle(isWaiting: Boolean) {
                if (isWaiting) {
                    mBinding.requestVerifyCode.text = view.context.getString(R.string.get_verification_code)
                    mBinding.requestVerifyCode.isClickable = true
                    mBinding.requestVerifyCode.isEnabled = true
                } else {
                    mBinding.requestVerifyCode.isClickable = false
                    mBinding.requestVerifyCode.isEnabled = false
                }
            }
            // The LiveData's value is itself a LiveData, and it is that inner one that gets
            // observed.
            loginViewModel.sendEnabledLiveData.value.observe(this) { setCodeSendTitle(it) }
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer lives in the activity-scoped ViewModel and would otherwise keep running after
        // this view is gone.
        loginViewModel.sendCodeTimer.cancel()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}

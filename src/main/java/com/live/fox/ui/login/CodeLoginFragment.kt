/*
 * Builds the password form once and keeps its view for later onCreateView calls, pushing every
 * field edit into the LoginViewModel it shares with the hosting activity. The pageNum argument
 * picks the mode before any listener is attached. With 1, the first field is a numeric code field
 * with a send button and a countdown label; with any other value it is a masked old-password
 * field. The login button hands validation to the view model, whose passwordValidLiveData then
 * drives ReadPhoneStateCallback, and the shared send-code timer is cancelled when the view is
 * destroyed.
 */
package com.live.fox.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.live.fox.R
import com.live.fox.common.BaseFragment2
import com.live.fox.databinding.LoginResetpwdFragmentBinding
import com.live.fox.utils.EmojiInputFilter

/**
 * The password page of ResetPwd / SetPwd ("pageNum" 1: no password yet). Setting a password goes
 * by a verification code sent to the account (step 2); changing it asks for the old password
 * (step 0), and "forgot password" moves to the code-based page (ModifyPwd). A checked form asks
 * for the phone-state permission (ReadPhoneStateCallback) before it is sent.
 */
class CodeLoginFragment : BaseFragment2() {
    lateinit var binding: LoginResetpwdFragmentBinding
    lateinit var loginViewModel: LoginViewModel
    var pageNum = 0
    var phoneNumber = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView survives later onCreateView calls on the same instance, for example after
        // returning from the back stack, so this block with its observers and listeners runs only
        // once; without the check each return would register another set.
        if (rootView == null) {
            binding = LoginResetpwdFragmentBinding.inflate(inflater, container, false)
            rootView = binding.root
            // Scoped to the activity, so this is the same instance LoginActivity observes, and
            // values written here reach the activity's observers.
            loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
            binding.viewModel = loginViewModel
            binding.lifecycleOwner = requireActivity()
            arguments?.let {
                pageNum = it.getInt("pageNum", 0)
                phoneNumber = it.getString("phone_number") ?: ""
            }
            val byCode = pageNum == 1
            // Reset before the observer below is attached, so its first delivery is false rather
            // than a value left by another page.
            loginViewModel.passwordValidLiveData.value = false
            loginViewModel.stepLiveData.value = if (byCode) 2 else 0
            binding.etPwd.filters = arrayOf<InputFilter>(EmojiInputFilter())
            binding.etCpwd.filters = arrayOf<InputFilter>(EmojiInputFilter())
            if (byCode) {
                binding.passwordOrVerifyBox.hint = getString(R.string.enter_verification_code)
                binding.etCode.inputType = InputType.TYPE_CLASS_NUMBER
                binding.forgetPassword.text = getString(R.string.get_verification_code)
                binding.findPasswordTips.text = String.format(
                    getString(R.string.format_two), getString(R.string.verify_code_send_to), phoneNumber
                )
                binding.findPasswordTips.visibility = View.VISIBLE
                // In code mode the three fields write into verifyCode and the two nested holders;
                // the other branch writes the same views into different holders, so pageNum
                // decides which values the view model receives.
                binding.etCode.doAfterTextChanged { loginViewModel.verifyCode.value = it?.toString() }
                binding.etPwd.doAfterTextChanged { loginViewModel.loginPasswordLiveData.value.value = it?.toString() }
                binding.etCpwd.doAfterTextChanged { loginViewModel.alternateConfirmLiveData.value.value = it?.toString() }
                binding.forgetPassword.setOnClickListener { loginViewModel.sendVerifyCode(2, it) }
                loginViewModel.sendEnabledLiveData.value.observe(this) { enabled ->
                    binding.forgetPassword.isEnabled = enabled != false
                }
                loginViewModel.countdownText.observe(this) { text ->
                    if (!text.isNullOrEmpty()) binding.forgetPassword.text = text
                }
            } else {
                binding.passwordOrVerifyBox.hint = getString(R.string.old_password)
                binding.etCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.forgetPassword.text = getString(R.string.forgetFindPs)
                binding.findPasswordTips.visibility = View.GONE
                binding.etCode.doAfterTextChanged { loginViewModel.phoneInputLiveData.value.value = it?.toString() }
                binding.etPwd.doAfterTextChanged { loginViewModel.newPassword.value = it?.toString() }
                binding.etCpwd.doAfterTextChanged { loginViewModel.confirmPassword.value = it?.toString() }
                binding.forgetPassword.setOnClickListener {
                    loginViewModel.switchPage(LoginPageType.ModifyPwd, loginViewModel.account.value, it.context)
                }
            }
            binding.btnLogin.setOnClickListener { loginViewModel.validateResetPassword(it) }
            val onValid = ReadPhoneStateCallback(this)
            // == true maps null to false, and the callback runs on every change, starting with the
            // false set above.
            loginViewModel.passwordValidLiveData.observe(this) { valid -> onValid(valid == true) }
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer lives in the activity-scoped view model and would keep running after this view
        // is gone; LoginActivity cancels it again in onDestroy.
        loginViewModel.sendCodeTimer.cancel()
    }

    /** Runs [block] with the field's text after each edit. */
    private fun EditText.doAfterTextChanged(block: (Editable?) -> Unit) {
        // Only afterTextChanged forwards; the callers turn the Editable into a String and keep
        // null as null.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = block(s)
        })
    }
}

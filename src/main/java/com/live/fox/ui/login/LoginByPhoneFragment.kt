/*
 * Builds the phone entry screen once and keeps its root view. It shares the activity-scoped
 * LoginViewModel, so callbacks and other login screens see the same state and send-code timer. A
 * phoneNum argument prefills the field. Phone and e-mail tabs are added, but the tab bar stays
 * hidden. A value matching the e-mail pattern selects the e-mail tab, and anything else caps the
 * field at 10 phone digits. Destroying the fragment cancels the shared timer.
 */
package com.live.fox.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.live.fox.R
import com.live.fox.common.BaseFragment2
import com.live.fox.databinding.LoginByphoneFragmentBinding
import com.live.fox.utils.StringUtils
import com.live.fox.ui.login.LoginTabListener
import com.live.fox.ui.login.LoginViewModel
import app.click.SwitchClickListener
import app.config.SessionState

class LoginByPhoneFragment : BaseFragment2() {
    lateinit var viewModel: LoginViewModel
    lateinit var binding: LoginByphoneFragmentBinding
    /**
     * PhoneCheckCallback reads this to choose its confirm text. It stays empty when no argument is
     * passed.
     */
    var phone: String = ""

    /**
     * Starts as TYPE_PHONE. PhoneCheckCallback compares it with TYPE_PHONE to pick which "already
     * used" toast it shows.
     */
    var registerType =
        TYPE_PHONE

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because rootView is kept, inflation, tabs and listeners are set up only the first time,
        // and later calls return the same view.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.login_byphone_fragment, container, false, null
            )
            rootView = binding.root

            val activity = requireActivity()
            // The view model is obtained from the activity, not the fragment, so this instance is
            // shared with other login screens and outlives this one.
            this.viewModel =
                ViewModelProvider(activity).get<LoginViewModel>(LoginViewModel::class.java)
            binding.viewModel = (viewModel)
            binding.lifecycleOwner = (activity)
            val arguments = arguments

            if (arguments != null) {
                phone = arguments.getString("phoneNum") ?: ""
            }

            if (!StringUtils.isEmpty(phone)) {
                binding.etPhone.setText(phone)
                val text = binding.etPhone.text
                if (text != null) {
                    // Puts the cursor after the prefilled text; for example, after 0912345678 it
                    // sits at position 10.
                    Selection.setSelection(text, text.length)
                }
            }
            val tabPhone = binding.registerType.newTab().setText(getString(R.string.register_phone))
            val tabEmail = binding.registerType.newTab().setText(getString(R.string.register_email))
            binding.registerType.addTab(tabPhone)
            binding.registerType.addTab(tabEmail)
            val userInfo2 = SessionState.userInfo
            binding.registerType.visibility = View.GONE

            // The listener is added before selectTab below, so choosing the e-mail tab there
            // reaches LoginTabListener.
            binding.registerType.addOnTabSelectedListener(LoginTabListener(this))
            val phoneNum = phone
            // An empty value or a digit string such as 0912345678 keeps the phone tab and gets the
            // 10-character phone limits.
            if (!phoneNum.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(phoneNum).matches()) {
                binding.registerType.selectTab(tabEmail)
            } else {
                applyPhoneInputLimits(10, InputType.TYPE_CLASS_PHONE)
            }

            binding.btnLogin.setOnClickListener(SwitchClickListener(this, 25))
        }
        return rootView
    }


    public override fun onDestroy() {
        super.onDestroy()
        // The timer lives in the shared view model, so it is cancelled here to keep a countdown
        // from running past this screen.
        viewModel.sendCodeTimer.cancel()
    }

    /**
     * Replaces every existing filter on the field with one length cap and sets the keyboard type.
     * Here it is called with 10 and TYPE_CLASS_PHONE.
     */
    fun applyPhoneInputLimits(maxDigits: Int, inputTypeFlag: Int) {
        val filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxDigits)
        )
        binding.etPhone.filters = filters

        binding.etPhone.inputType = inputTypeFlag
    }

    companion object {
        val TYPE_PHONE: Int = 0
    }
}

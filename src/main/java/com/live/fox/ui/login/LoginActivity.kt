package com.live.fox.ui.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.live.fox.R
import com.live.fox.databinding.LoginActivityBinding
import com.live.fox.common.BaseActivity

/**
 * Hosts the login pages (LoginPageType) in login_frame_layout: registration, forgotten password,
 * and setting or changing the password from the profile. The page comes from the "pageType" extra,
 * the account from "phone" and the page number from "pageNum"; every page shares loginViewModel.
 */
class LoginActivity : BaseActivity() {

    lateinit var binding: LoginActivityBinding
    lateinit var loginViewModel: LoginViewModel

    /** 0 opened for registration, 1 set password, 2 change or reset password. */
    var pageNum = 0

    /** The registration page while it is shown (PageSwitchLambda keeps it). */
    var modifyUserInfoFragment: ModifyUserInfoFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity)
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        binding.viewModel = loginViewModel
        binding.lifecycleOwner = this
        binding.layoutBack.setOnClickListener { onBackPressed() }

        pageNum = intent.getIntExtra("pageNum", 0)
        val pageType = intent.getSerializableExtra("pageType") as LoginPageType? ?: LoginPageType.ModifyUserinfo
        val phone = intent.getStringExtra("phone") ?: ""

        val pageSwitch = PageSwitchLambda(this)
        loginViewModel.pageTypeLiveData.observe(this) { page -> if (page != null) pageSwitch(page) }
        val showError = ShowErrorLambda(this)
        loginViewModel.errorMessage.observe(this) { msg -> if (!msg.isNullOrEmpty()) showError(msg) }
        val showHint = ShowHintLambda(this)
        loginViewModel.hintTextLiveData.value.observe(this) { msg -> if (!msg.isNullOrEmpty()) showHint(msg) }
        val showMessage = ShowMessageLambda(this)
        loginViewModel.statusTextLiveData.value.observe(this) { msg -> if (!msg.isNullOrEmpty()) showMessage(msg) }
        val toggleLoading = ToggleLoadingLambda(this)
        loginViewModel.loadingLiveData.observe(this) { show -> toggleLoading(show == true) }
        // A done reset closes the screen.
        loginViewModel.resetSuccessLiveData.value.observe(this) { done -> if (done == true) finish() }
        // A new account that is logged in goes on to bind a card.
        val newUserBind = NewUserBindLambda(this)
        loginViewModel.loginSuccessLiveData.observe(this) { success -> newUserBind(success == true) }

        loginViewModel.switchPage(pageType, phone, this)
    }

    /** Sends the checked password form (reset, set or change). */
    fun onBtnLogin() {
        loginViewModel.resetPassword(this)
    }

    override fun onBack() {
        // The pages stack up in login_frame_layout; the first one closes the screen.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        loginViewModel.sendCodeTimer.cancel()
        super.onDestroy()
    }
}

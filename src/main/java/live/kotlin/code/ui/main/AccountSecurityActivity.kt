package live.kotlin.code.ui.main

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.http.RegisterApi
import com.live.fox.R
import com.live.fox.data.entity.RegisterEntity
import com.live.fox.databinding.ActivityAccountSecurityBinding
import com.live.fox.utils.AppUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.base.BaseActivity
import live.kotlin.code.viewmodel.AccountSecurityViewModel
import verify.DeviceInfo2
import java.lang.ref.WeakReference

/**
 * New-device check, opened when a password login answers 1040: a code goes to the account's phone
 * ("type" 1) or e-mail (2) after the captcha, and the code entered admits this device
 * (AccountSecurityViewModel.changeDevice), which logs in and opens the main screen.
 */
class AccountSecurityActivity :
    BaseActivity<ActivityAccountSecurityBinding>(R.layout.activity_account_security) {

    lateinit var viewModel: AccountSecurityViewModel

    /** The send-code countdown; set when the first code is sent. */
    var countDownTimer: CountDownTimer? = null

    override fun initView() {
        viewModel = AccountSecurityViewModel(WeakReference<LifecycleOwner>(this))
        addLoadingObserve(viewModel)
        viewModel.type = intent.getIntExtra("type", 1)
        viewModel.phoneNum = intent.getStringExtra("account") ?: ""
        binding.v = this
        binding.viewModel = viewModel
        binding.tvAccount.text = viewModel.phoneNum
        viewModel.isLoginSuccess.observe(this) { success ->
            if (success == true) {
                CommonMainNew.startMain(this)
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
        when (v) {
            binding.bindGetPhoneCode -> {
                // The captcha answers CaptchaCallback, which sends the code (sendCode).
                v.isClickable = false
                DeviceInfo2.getInstance().verify(this, false, CaptchaCallback(this))
                v.isClickable = true
            }
            binding.btnCommit -> {
                val code = binding.etPhoneCode.text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(getString(R.string.enter_verification_code))
                    return
                }
                viewModel.changeDevice(code)
            }
        }
    }

    /** Sends the code to the account with the captcha's token and starts the 60 s countdown. */
    fun sendCode(validate: String) {
        binding.bindGetPhoneCode.isClickable = false
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(60000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.bindGetPhoneCode.text = "${millisUntilFinished / 1000}S"
                }

                override fun onFinish() {
                    binding.bindGetPhoneCode.text = getString(R.string.get_verification_code)
                    binding.bindGetPhoneCode.isClickable = true
                }
            }
        }
        countDownTimer!!.start()
        val entity = RegisterEntity()
        entity.type = "1"
        entity.verification = DeviceInfo2.instance().verification
        entity.verify = validate
        entity.version = AppUtils.getVersion()
        entity.name = viewModel.phoneNum
        RegisterApi.register(entity, SendCodeCallback(this))
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}

/*
 * Runs the login, registration and password-reset screens. Bound inputs are observable values; the
 * validation methods check them and write the first problem into errorMessage, and requests sent
 * through RequestHelper report back through the loading, page and success LiveData. Registration
 * goes in this order: sendVerifyCode runs device verification, validateRegister checks the form
 * and then the code on the server, registerAccount creates the account and stores the token, and
 * onLoginComplete loads user info and may report install attribution. The account value is shared
 * by every flow, and its text decides between the email and phone endpoints each time it is read.
 */
package com.live.fox.ui.login

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.live.fox.utils.AppContextHolder
import util.ListUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.LoadingDialog
import com.live.fox.utils.AppUtils
import com.live.fox.utils.CacheStore
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastHelper
import com.lzy.okgo.request.GetRequest
import app.config.AppConstants
import app.config.SessionState
import app.live.callbacks.SharedConstants
import app.util.ApiConfig
import verify.DeviceInfo2
import com.live.fox.utils.DeviceUtils
import app.http.RequestHelper
import java.io.File
import live.kotlin.code.entity.AvatraInfo
import live.kotlin.code.entity.ResetPassWord
import live.kotlin.code.entity.UserToken
import livedata.ObservableValue
import network.result.HttpResult
import app.install.tracking.AdjustTracker
import app.install.tracking.InstallSourceCallback

/**
 * Holds all screen state for the login pages, so one instance serves every page that switchPage
 * moves between.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Emitted last by switchPage, after pageType, the title and the account are set, so observers
     * see them already updated.
     */
    val pageTypeLiveData: MutableLiveData<LoginPageType?> = MutableLiveData<LoginPageType?>()
    /**
     * Each Lazy wrapper is public and creates its ObservableValue on first read of .value,
     * starting from an empty string; the getters below unwrap it so every caller shares one
     * instance.
     */
    val errorMessageLiveData: Lazy<ObservableValue<String?>> = lazy { ObservableValue<String?>("") }

    val statusTextLiveData: Lazy<ObservableValue<String?>> = lazy { ObservableValue<String?>("") }
    val countdownTextLiveData: Lazy<ObservableValue<String>> =
        lazy { ObservableValue<String>("") }

    /**
     * Starts with no value; SendCodeTimer writes false on every tick and true when it finishes.
     */
    val sendEnabledLiveData: Lazy<ObservableValue<Boolean>> =
        lazy { ObservableValue<Boolean>() }

    /**
     * Set by switchPage to a page-specific string resource.
     */
    val titleLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Only validateResetPassword writes here, and it writes true only when every check passes.
     */
    val passwordValidLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    val hintTextLiveData: Lazy<ObservableValue<String?>> = lazy { ObservableValue<String?>("") }

    val accountLiveData: Lazy<ObservableValue<String?>> =
        lazy { ObservableValue<String?>("") }

    /**
     * On reset steps other than 2 this holds the old password; validateResetPassword requires it
     * on step 0, and resetPassword sends it as oldPassword.
     */
    val phoneInputLiveData: Lazy<ObservableValue<String?>> =
        lazy { ObservableValue<String?>("") }

    val newPasswordLiveData: Lazy<ObservableValue<String?>> =
        lazy { ObservableValue<String?>("") }

    val confirmPasswordLiveData: Lazy<ObservableValue<String?>> =
        lazy { ObservableValue<String?>("") }

    /**
     * On reset step 2 this code also fills the oldPassword slot of ResetPassWord, which is sent as
     * vcode.
     */
    val verifyCodeLiveData: Lazy<ObservableValue<String?>> =
        lazy { ObservableValue<String?>("") }

    /**
     * Step-2 replacement for newPassword; alternateConfirmLiveData plays the same role for
     * confirmPassword.
     */
    val loginPasswordLiveData: Lazy<ObservableValue<String?>> =
        lazy { ObservableValue<String?>("") }

    val alternateConfirmLiveData: Lazy<ObservableValue<String?>> =
        lazy { ObservableValue<String?>("") }

    /**
     * Starts at 0; the reset methods read it to choose which input fields they use.
     */
    val stepLiveData: ObservableValue<Int> by lazy { ObservableValue<Int>(0) }

    val resetSuccessLiveData: Lazy<MutableLiveData<Boolean>> =
        lazy { MutableLiveData<Boolean>() }

    val nicknameLiveData: Lazy<ObservableValue<String?>> =
        lazy { ObservableValue<String?>("") }

    /**
     * Set true before each request and set false in the request callbacks.
     */
    val loadingLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    val loginSuccessLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    val avatarPathLiveData: Lazy<ObservableValue<String>> =
        lazy { ObservableValue<String>("") }

    /**
     * Created by loadSystemAvatar when avatars must be fetched.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * 设置头像
     */
    var avatarPath = ""

    /**
     * 设置性别
     */
    var sex = 1
    /**
     * Recomputed by each validation method: 1 when the account matches the email pattern, 0 for a
     * valid phone number.
     */
    var accountType = 0

    var agreedToTerms = false

    var pageType: LoginPageType? = null
    /**
     * Set true once the server accepts the code in validateRegister.
     */
    var codeVerified = false
    var avatarFile: File? = null
    /**
     * When this list already has index i, loadSystemAvatar reads from it and sends no request.
     */
    var avatarList: List<AvatraInfo>? = null
    val sendCodeTimer: SendCodeTimer = SendCodeTimer()

    val errorMessage: ObservableValue<String?>
        get() = errorMessageLiveData.value

    val account: ObservableValue<String?>
        get() = accountLiveData.value

    val newPassword: ObservableValue<String?>
        get() = newPasswordLiveData.value

    val confirmPassword: ObservableValue<String?>
        get() = confirmPasswordLiveData.value

    val verifyCode: ObservableValue<String?>
        get() = verifyCodeLiveData.value

    val countdownText: ObservableValue<String>
        get() = countdownTextLiveData.value

    /** The code typed on the code page (login_bypwd_fragment binds it as phonecode). */
    val phonecode: MutableLiveData<String?>
        get() = verifyCode

    /** The send-code button's text: its label, or the countdown while it runs. */
    val smsCodeTxt: MutableLiveData<String>
        get() = countdownText

    /** The code page's "get code" button: a registration code (type 1) to the account. */
    fun onGetPhoneCode(view: View) {
        // Passes type 1 through sendVerifyCode into ValidateCallback.
        sendVerifyCode(1, view)
    }

    /** The code page's next button: with a code typed, the registration form follows. */
    fun doRegisterApi(view: View) {
        // Only checks that a code was typed; the server check of the code happens in
        // validateRegister.
        if (TextUtils.isEmpty(verifyCode.getValue())) {
            errorMessage.setValue(view.context.getString(R.string.pleaseyyzzmmss))
            return
        }
        // Passes the current account on so that switchPage writes it back unchanged.
        switchPage(LoginPageType.ModifyUserinfo, this.account.getValue(), view.context)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Checks the account and sets accountType before device verification starts; the view, this
     * view model and the type i all go to ValidateCallback.
     */
    fun sendVerifyCode(i: Int, view: View) {
        if (TextUtils.isEmpty(this@LoginViewModel.account.getValue())) {
            val context = AppContextHolder.getContext()
            errorMessage.setValue(context?.getString(R.string.inputTel) ?: "")
            return
        }
        val account = this@LoginViewModel.account.getValue() ?: ""
        if (account.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            accountType = 1
        } else {
            val phone = this@LoginViewModel.account.getValue() ?: ""
            // A phone number must start with "0" and be exactly 10 characters: "0912345678"
            // passes, while "912345678" or "09123456789" show telWrongInput.
            if (phone.isEmpty() || !phone.startsWith("0") || phone.length != 10) {
                val context = AppContextHolder.getContext()
                errorMessage.setValue(context?.getString(R.string.telWrongInput) ?: "")
                return
            }
            accountType = 0
        }
        DeviceInfo2.getInstance().verify(view.context, false, ValidateCallback(view, this, i))
    }

    /**
     * Any page type not listed leaves pageType and the title unchanged, but the account and
     * pageTypeLiveData are still updated.
     */
    fun switchPage(loginpage: LoginPageType, account: String?, context: Context) {
        when (loginpage) {
            LoginPageType.LoginByPhone -> {
                pageType = LoginPageType.LoginByPhone
                titleLiveData.setValue(context.getString(R.string.loing_title_create_account))
            }

            LoginPageType.LoginByPwd -> {
                pageType = LoginPageType.LoginByPwd
                titleLiveData.setValue(context.getString(R.string.login_title_message))
            }

            LoginPageType.ResetPwd -> {
                pageType = LoginPageType.ResetPwd
                titleLiveData.setValue(context.getString(R.string.modify_login_pass))
            }

            LoginPageType.SetPwd -> {
                pageType = LoginPageType.SetPwd
                titleLiveData.setValue(context.getString(R.string.setPassword))
            }

            LoginPageType.ModifyPwd -> {
                pageType = LoginPageType.ModifyPwd
                titleLiveData.setValue(context.getString(R.string.forgetFindPs))
            }

            LoginPageType.ModifyUserinfo -> {
                pageType = LoginPageType.ModifyUserinfo
                titleLiveData.setValue(context.getString(R.string.register))
            }

            else -> Unit
        }
        // The account is written before the page is emitted, so observers of the new page read the
        // new account.
        this@LoginViewModel.account.setValue(account)
        pageTypeLiveData.setValue(loginpage)
    }

    /**
     * Checks run in a fixed order: nickname, avatar, nickname length, account format, code, then
     * both passwords. The first failure writes errorMessage and returns. Only a fully valid form
     * reaches the server code check, which then leads into registerAccount.
     */
    fun validateRegister(view: View) {
        // Drops a repeated tap that comes too soon, so only one check request is sent.
        if (ApiConfig.isFastClick()) {
            return
        }
        val nickname = nicknameLiveData.value.getValue()
        if (StringUtils.isEmpty(nickname)) {
            errorMessage.setValue(view.context.getString(R.string.nicknameFull))
            return
        }
        if (TextUtils.isEmpty(avatarPath)) {
            errorMessage.setValue(view.context.getString(R.string.login_head_empty))
            return
        }
        // The nickname is non-empty here because of the check above; 10 characters pass and 11 are
        // rejected.
        if (nickname!!.length > 10) {
            errorMessage.setValue(view.context.getString(R.string.nicknameLong))
            return
        }
        if (TextUtils.isEmpty(this@LoginViewModel.account.getValue())) {
            val context = AppContextHolder.getContext()
            errorMessage.setValue(context?.getString(R.string.inputTel) ?: "")
            return
        }
        val accountValue = this@LoginViewModel.account.getValue() ?: ""
        if (accountValue.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(accountValue).matches()) {
            accountType = 1
        } else {
            val phone = this@LoginViewModel.account.getValue() ?: ""
            if (phone.isEmpty() || !phone.startsWith("0") || phone.length != 10) {
                val context = AppContextHolder.getContext()
                errorMessage.setValue(context?.getString(R.string.telWrongInput) ?: "")
                return
            }
            accountType = 0
        }
        if (TextUtils.isEmpty(verifyCode.getValue())) {
            val context = AppContextHolder.getContext()
            errorMessage.setValue(context?.getString(R.string.pleaseyyzzmmss) ?: "")
            return
        }
        if (TextUtils.isEmpty(newPassword.getValue())) {
            errorMessage.setValue(view.context.getString(R.string.newPassword))
            return
        }
        // Lengths from 6 to 12 inclusive are accepted: "abc12" (5) fails and "abcdef123456" (12)
        // passes. The same rule is applied to the confirmation below.
        if (newPassword.getValue() != null) {
            if (newPassword.getValue()!!.length < 6) {
                errorMessage.setValue(view.context.getString(R.string.long_account_password_rule))
                return
            }
            if (newPassword.getValue()!!.length > 12) {
                errorMessage.setValue(view.context.getString(R.string.long_account_password_rule))
                return
            }
        }
        if (TextUtils.isEmpty(confirmPassword.getValue())) {
            errorMessage.setValue(view.context.getString(R.string.pinputPassword))
            return
        }
        if (confirmPassword.getValue() != null) {
            if (confirmPassword.getValue()!!.length < 6) {
                errorMessage.setValue(view.context.getString(R.string.long_account_password_rule))
                return
            }
            if (confirmPassword.getValue()!!.length > 12) {
                errorMessage.setValue(view.context.getString(R.string.long_account_password_rule))
                return
            }
        }
        // Both values already meet the length rule, so this only catches different text, such as
        // "abc123" against "abc124".
        if (newPassword.getValue() != confirmPassword.getValue()) {
            errorMessage.setValue(view.context.getString(R.string.login_password_hint_different))
            return
        }
        loadingLiveData.setValue(true)
        val account = this@LoginViewModel.account.getValue()
        val verifyCode = this.verifyCode.getValue()
        val callback: JsonCallback<String> = object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, data: String?) {
                loadingLiveData.setValue(false)
                // The server confirms the code only when data is exactly the string "1"; only then
                // does registerAccount run, using the same view context.
                if (data != null && data == "1") {
                    codeVerified = true
                    registerAccount(view.context)
                } else {
                    loadingLiveData.setValue(false)
                    errorMessage.setValue(view.context.getString(R.string.verification_code_error))
                }
            }
        }
        // The account format is checked again here to pick the email or phone validate path and
        // the matching parameter name.
        val tail = StringBuilder(ApiConfig.getApiBaseUrl())
        val params = RequestHelper.commonParams()
        if (account!!.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            tail.append(AppConstants.ApiPaths.EMAIL_REG_VALIDATE_PATH)
            params["email"] = account
        } else {
            tail.append(AppConstants.ApiPaths.PHONE_REG_VALIDATE_PATH)
            params["mobile"] = account
        }
        params["vcode"] = verifyCode
        RequestHelper.post("", tail.toString(), params, callback)
    }

    /**
     * Reads the account once before validation and sends that value. PhoneNumberRegistry receives
     * both this view model and the view to handle the response.
     */
    fun checkPhoneRegistered(view: View) {
        if (ApiConfig.isFastClick()) {
            return
        }
        val phone = this@LoginViewModel.account.getValue()
        if (TextUtils.isEmpty(this@LoginViewModel.account.getValue())) {
            val context = AppContextHolder.getContext()
            errorMessage.setValue(context?.getString(R.string.inputTel) ?: "")
        } else {
            val account = this@LoginViewModel.account.getValue() ?: ""
            if (account.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
                accountType = 1
            } else {
                val phoneStr = this@LoginViewModel.account.getValue() ?: ""
                if (phoneStr.isEmpty() || !phoneStr.startsWith("0") || phoneStr.length != 10) {
                    val context = AppContextHolder.getContext()
                    errorMessage.setValue(context?.getString(R.string.telWrongInput) ?: "")
                    return
                }
                accountType = 0
            }
            loadingLiveData.setValue(true)
            val type = accountType
            val phoneNumberRegistry: JsonCallback<String> = PhoneNumberRegistry(this, view)
            // Tags the request with the phone path even when the email endpoint is used.
            phoneNumberRegistry.setUrlTag("phone/isRegiste")
            val tail = StringBuilder(ApiConfig.getApiBaseUrl())
            val params = RequestHelper.commonParams()
            // Uses the accountType just computed: 0 posts mobile to the phone path, and anything
            // else posts email to the email path.
            if (type == 0) {
                params["mobile"] = phone
                tail.append("/center-client/sys/user/phone/isRegiste")
            } else {
                params["email"] = phone
                tail.append("/center-client/sys/user/email/isRegiste")
            }
            RequestHelper.post("", tail.toString(), params, phoneNumberRegistry)
        }
    }

    /**
     * A 180000 ms countdown that ticks every 1000 ms, an inner class so it can update this view
     * model's send button and countdown text.
     */
    inner class SendCodeTimer :
        CountDownTimer(180000L, 1000L) {
        override fun onFinish() {
            sendEnabledLiveData.value.setValue(true)
        }

        override fun onTick(millisUntilFinished: Long) {
            sendEnabledLiveData.value.setValue(false)
            // Whole seconds are shown by integer division: with 59400 ms left the text is "59S".
            countdownText.setValue("${millisUntilFinished / 1000}S")
        }
    }

    /**
     * Uses the cached avatar list when it already covers index i. Otherwise it shows a blocking
     * dialog and sends a GET for the system avatars, with SystemAvatarCallback told the index.
     */
    fun loadSystemAvatar(i: Int, activity: FragmentActivity) {
        // Index i needs a list longer than i: i = 2 needs at least three entries.
        if (avatarList != null && avatarList!!.size > i) {
            val tmpdata = ListUtils.getOrNull(i, avatarList) as AvatraInfo?
            avatarPath = tmpdata?.filePath ?: ""
            // postValue hands the path to the main thread, so it can be called from any thread,
            // but observers get it later and not right away.
            avatarPathLiveData.value.postValue(avatarPath)
            return
        }
        // The dialog is not shown for a finishing activity, but the request is still sent.
        if (!activity.isFinishing) {
            val builder: LoadingDialog.Builder = LoadingDialog.Builder(activity)
            builder.tip = ""
            builder.cancelable = false
            builder.canceledOnTouchOutside = false
            val dialog = builder.build()
            loadingDialog = dialog
            dialog.keepDim = true
            dialog.show()
        }
        val systemAvatarCallback = SystemAvatarCallback(this, i)
        val url = ApiConfig.getConfigBaseUrl() + "/config-client/config/getSystemAvatar"
        val headers = RequestHelper.commonHeaders()
        // The tag names this request so it can be found by tag in the HTTP library.
        val getRequest: GetRequest<String> = GetRequest<String>(url).tag("getSystemAvatar")
        getRequest.headers(headers)
        getRequest.execute(systemAvatarCallback)
    }

    /**
     * Step 0 requires phoneInputLiveData, and step 2 requires the verification code; other steps
     * skip this first check. After that the chosen new password must be 6 to 12 characters and
     * match its confirmation. Only then does passwordValidLiveData become true.
     */
    fun validateResetPassword(view: View) {
        if (stepLiveData.getValue() == 0 && TextUtils.isEmpty(
                (if ((stepLiveData.getValue() == 2)) verifyCode else phoneInputLiveData.value).getValue()
            )
        ) {
            errorMessage.setValue(view.context.getString(R.string.old_password))
            return
        } else if (stepLiveData.getValue() == 2 && TextUtils.isEmpty(verifyCode.getValue())
        ) {
            errorMessage.setValue(view.context.getString(R.string.enter_verification_code))
            return
        }

        // On step 2 the password pair comes from loginPasswordLiveData and
        // alternateConfirmLiveData; every other step uses newPassword and confirmPassword.
        val newPassword =
            (if ((stepLiveData.getValue() == 2)) loginPasswordLiveData.value else this.newPassword).getValue()
        val confirmPassword =
            (if ((stepLiveData.getValue() == 2)) alternateConfirmLiveData.value else this.confirmPassword).getValue()

        if (TextUtils.isEmpty(newPassword)) {
            errorMessage.setValue(view.context.getString(R.string.newPassword))
            return
        }

        // The same 6 to 12 character rule as registration: a 13-character password shows
        // long_account_password_rule.
        if (!newPassword.isNullOrEmpty() && (newPassword.length < 6 || newPassword.length > 12)) {
            errorMessage.setValue(view.context.getString(R.string.long_account_password_rule))
            return
        }
        // An empty confirmation and a mismatch each show their own message; only the else branch
        // signals success.
        if (TextUtils.isEmpty(confirmPassword)) {
            errorMessage.setValue(view.context.getString(R.string.pinputPassword))
        } else if (!TextUtils.equals(
                newPassword,
                (confirmPassword)
            )
        ) {
            errorMessage.setValue(view.context.getString(R.string.login_password_hint_different))
        } else {
            passwordValidLiveData.setValue(true)
        }
    }

    /**
     * Returns without any message when an input is missing, so it depends on validateResetPassword
     * having passed first. It reads the same step-based fields as that method.
     */
    fun resetPassword(context: Context) {
        if (stepLiveData.getValue() == null) {
            return
        }
        if (TextUtils.isEmpty(this@LoginViewModel.account.getValue())) {
            return
        }
        // On step 2 the code stands in the oldPassword slot; on other steps the old password comes
        // from phoneInputLiveData.
        val oldPassword =
            (if ((stepLiveData.getValue() == 2)) verifyCode else phoneInputLiveData.value).getValue()
        if (TextUtils.isEmpty(oldPassword)) {
            return
        }
        val newPass =
            (if ((stepLiveData.getValue() == 2)) loginPasswordLiveData.value else newPassword).getValue()
        if (TextUtils.isEmpty(newPass)) {
            return
        }
        val confirmPass =
            (if ((stepLiveData.getValue() == 2)) alternateConfirmLiveData.value else confirmPassword).getValue()
        if (TextUtils.isEmpty(newPass)) {
            return
        }
        if (TextUtils.isEmpty(confirmPass)) {
            return
        }
        loadingLiveData.setValue(true)
        val account = this@LoginViewModel.account.getValue() ?: ""
        val contentValue = this@LoginViewModel.account.getValue()!!
        val resetPassWord = ResetPassWord(
            account,
            oldPassword ?: "",
            newPass ?: "",
            confirmPass ?: "",
            if (contentValue.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(contentValue)
                    .matches()
            ) 2 else 1,
            stepLiveData.getValue()!!
        )
        val callback: JsonCallback<String> = object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, data: String?) {
                if (data != null) {
                    LogUtils2.log(data)
                }
                loadingLiveData.setValue(false)
                // On code 0 the page type picks a toast: ResetPwd gives 1, SetPwd 2, ModifyPwd 3,
                // any other page 0, and no page -1. Only 1 to 3 show a toast, but
                // resetSuccessLiveData is set in every success case.
                if (0 == code) {
                    val loginpage = pageType
                    var isForgetpage: Int? = null
                    if (loginpage == null) {
                        isForgetpage = -1
                    } else {
                        when (loginpage) {
                            LoginPageType.ResetPwd -> {
                                isForgetpage = 1
                            }

                            LoginPageType.SetPwd -> {
                                isForgetpage = 2
                            }

                            LoginPageType.ModifyPwd -> {
                                isForgetpage = 3
                            }

                            else -> {
                                isForgetpage = 0
                            }
                        }
                    }
                    when (isForgetpage) {
                        1 -> ToastHelper.show(context.getString(R.string.resetPasswork))
                        2 -> ToastHelper.show(context.getString(R.string.password_setting_success))
                        3 -> ToastHelper.show(context.getString(R.string.password_change_success))
                    }
                    resetSuccessLiveData.value.setValue(true)
                } else {
                    // A failure with no server message shows an empty string instead of null.
                    if (msg == null) {
                        errorMessage.setValue("")
                    } else {
                        errorMessage.setValue(msg)
                    }
                }
            }
        }
        val tail = StringBuilder(ApiConfig.getApiBaseUrl())
        val params = RequestHelper.commonParams()
        // Password type 0 sends the update path with content and all three passwords. Password
        // type 2 below sends the reset path, where the oldPassword slot carries the code as vcode
        // and the mobile or email key follows type.
        if (resetPassWord.passwordType == 0) {
            tail.append(AppConstants.ApiPaths.UPDATE_PWD_PATH)
            params["content"] = resetPassWord.content
            params["oldPassword"] = resetPassWord.oldPassword
            params["newPassword"] = resetPassWord.newPassword
            params["newConfirmPassword"] = resetPassWord.newConfirmPassword
            params["type"] = resetPassWord.type
        }
        if (resetPassWord.passwordType == 2) {
            if (resetPassWord.type == 1) {
                tail.append(AppConstants.ApiPaths.RESET_PWD_PATH)
                params["mobile"] = resetPassWord.content
            } else {
                tail.append(AppConstants.ApiPaths.RESET_EMAIL_PWD_PATH)
                params["email"] = resetPassWord.content
            }
            params["password"] = resetPassWord.newPassword
            params["vcode"] = resetPassWord.oldPassword
        }
        RequestHelper.post("", tail.toString(), params, callback)
    }

    /**
     * Posts the user-info request using the token saved earlier. On code 0 it saves the user data,
     * signals success, caches the account under "user_account"/"account_info", and may report
     * install attribution; any other code clears the stored user info.
     */
    fun onLoginComplete(context: Context) {
        loadingLiveData.setValue(true)
        val callback: JsonCallback<String> = object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, data: String?) {
                if (code == 0) {
                    loadingLiveData.setValue(false)
                    UserManager.getInstance().saveUserInfo(data)
                    loginSuccessLiveData.setValue(true)
                    val tempAccount = this@LoginViewModel.account.getValue()
                    CacheStore.get("user_account")
                        .put("account_info", tempAccount)
                    // The install-attribution report is only sent when SharedConstants.FLAG is
                    // set; the login is tracked either way.
                    if (SharedConstants.FLAG) {
                        // Reads -1 when a time was never stored, and the server receives that -1
                        // as is.
                        val appInstallTime =
                            CacheStore.get("google").preferences.getLong("appInstallTime", -1L)
                        val referrerClickTime =
                            CacheStore.get("google").preferences.getLong("referrerClickTime", -1L)
                        val instantExperienceLaunched =
                            CacheStore.get("google").getBoolean("instantExperienceLaunched", false)
                        // Falls back to a fixed Google Play referrer when none was stored.
                        val rawValue: String = CacheStore.get("google")
                            .getString("referrerUrl", "utm_source=google-play&utm_medium=default")
                        val installCallback = InstallSourceCallback()
                        val url = ApiConfig.getApiBaseUrl() + "/promotion-client/stat/installFromStore"
                        val params = RequestHelper.commonParams()
                        // A HashMap gives no fixed order, so the keys in the joined string follow
                        // hash iteration and not the order they were put in.
                        val map = HashMap<String, Any?>()
                        map["af_pid"] = CacheStore.get("google")
                            .getString("af_pid", "default")
                        map["apps_flyer_id"] = CacheStore.get("google")
                            .getString("apps_flyer_id", "default")
                        var adjustAdid: String =
                            CacheStore.get("google").getString("adjust_adid", "")
                        // An empty stored value falls back to the adid from Adjust's current
                        // attribution when there is one, and otherwise to the same stored value.
                        if (TextUtils.isEmpty(adjustAdid)) {
                            adjustAdid =
                                if (Adjust.getAttribution() != null && Adjust.getAttribution().adid != null)
                                    Adjust.getAttribution().adid
                                else
                                    CacheStore.get("google")
                                        .getString("adjust_adid", "")
                        }
                        map["adjust_adid"] = adjustAdid
                        var adjustAdGroup: String =
                            CacheStore.get("google")
                                .getString("adjust_adgroup", "")
                        if (TextUtils.isEmpty(adjustAdGroup)) {
                            adjustAdGroup =
                                if (Adjust.getAttribution() != null && Adjust.getAttribution().adid != null)
                                    Adjust.getAttribution().adid
                                else
                                    CacheStore.get("google")
                                        .getString("adjust_adgroup", "")
                        }
                        map["adjust_adgroup"] = adjustAdGroup
                        map["adjust_campaign"] = ApiConfig.getAdjustCampaign()
                        var adjustCreative: String =
                            CacheStore.get("google")
                                .getString("adjust_creative", "")
                        if (TextUtils.isEmpty(adjustCreative)) {
                            adjustCreative =
                                if (Adjust.getAttribution() != null && Adjust.getAttribution().adid != null)
                                    Adjust.getAttribution().adid
                                else
                                    CacheStore.get("google")
                                        .getString("adjust_creative", "")
                        }
                        map["adjust_creative"] = adjustCreative
                        map["adjust_gps_adid"] = CacheStore.get("google")
                            .getString("adjust_gps_adid", "")
                        // Joins the attribution values as key=value pairs separated by '&'
                        val resultBuilder = StringBuilder()
                        // Writes each pair as name=value with '&' only between pairs: two entries
                        // a=1 and b=2 give "a=1&b=2". Values are not encoded, and a null value is
                        // written as the text null.
                        val iterator = map.keys.iterator()
                        while (iterator.hasNext()) {
                            val name = iterator.next()
                            resultBuilder.append(name).append("=").append(map[name])
                            if (iterator.hasNext()) {
                                resultBuilder.append("&")
                            }
                        }
                        // The raw referrer is appended after one more '&', for example
                        // "a=1&b=2&utm_source=google-play&utm_medium=default".
                        val appInstallSource = "$resultBuilder&$rawValue"
                        params["appInstallTime"] = appInstallTime
                        params["referrerClickTime"] = referrerClickTime
                        params["instantExperienceLaunched"] = instantExperienceLaunched
                        params["referrerUrl"] = appInstallSource
                        RequestHelper.post(
                            "",
                            url,
                            params,
                            installCallback
                        )
                    }
                    // Runs on every successful login, whether or not the attribution report was
                    // sent.
                    AdjustTracker.trackLogin()
                } else {
                    // Any non-zero code drops the stored user info, so a half-finished login
                    // leaves no saved session data.
                    UserManager.getInstance().clearUserInfo()
                    loadingLiveData.setValue(false)
                    // Code 993 shows the accountStop text; any other failure shows the server
                    // message.
                    if (code == 993) {
                        errorMessage.setValue(context.getString(R.string.accountStop))
                    } else {
                        if (msg == null) {
                            errorMessage.setValue("")
                        } else {
                            errorMessage.setValue(msg)
                        }
                    }
                }
            }
        }
        val tail = ApiConfig.getApiBaseUrl() + AppConstants.ApiPaths.GET_INFO_PATH

        val params = RequestHelper.commonParams()
        val uid = -1L
        if (uid >= 0L) {
            params["uid"] = uid
        }
        RequestHelper.post("", tail, params, callback)
    }

    /**
     * Sends confirmPassword as the password; validateRegister has already made it equal to
     * newPassword. Once a token is returned, it moves straight on to onLoginComplete.
     */
    fun registerAccount(context: Context) {
        val account = this@LoginViewModel.account.getValue()
        val password = confirmPassword.getValue()
        val avatar = this.avatarPath
        val gender = this.sex
        val nickname = nicknameLiveData.value.getValue()
        // Reads the puid saved in the "openinstall" cache, or an empty string when there is none.
        val puid: String = CacheStore.get("openinstall").getString("puid", "")
        val registerAccountCallback: JsonCallback<UserToken> = object : JsonCallback<UserToken>() {
            override fun onError(response: HttpResult<*>) {
                super.onError(response)
                LogUtils2.logError("")
            }

            override fun onSuccess(code: Int, msg: String, data: UserToken?) {
                try {
                    loadingLiveData.setValue(false)
                    // A missing body or a non-zero code shows the server message as the error.
                    if (data == null || code != 0) {
                        errorMessage.setValue(msg)
                    } else {
                        // A response without a token stops here, so no login is attempted.
                        if (StringUtils.isEmpty(data.token)) {
                            errorMessage.setValue(
                                context.getString(R.string.tokenFail)
                            )
                            return
                        }
                        // The random key, vector and token are all stored before onLoginComplete
                        // posts its info request.
                        UserManager.getInstance().randomKey = data.randomKey
                        UserManager.getInstance().randomVector = data.randomVector
                        ApiConfig.saveToken(data.token)
                        onLoginComplete(context)
                        // The register event goes to Adjust only when FLAG is set, after the login
                        // request has been sent.
                        if (!SharedConstants.FLAG) {
                            return
                        }
                        // The Adjust event token is taken from SessionState.defaultParams under
                        // "aj_register".
                        val customEvent = SessionState.defaultParams()["aj_register"] as String?
                        Adjust.trackEvent(AdjustEvent(customEvent))
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
        val tail = StringBuilder(ApiConfig.getApiBaseUrl())
        val params = RequestHelper.commonParams()
        if (account!!.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            tail.append(AppConstants.ApiPaths.EMAIL_REG_INFO_PATH)
            params["email"] = account
        } else {
            tail.append(AppConstants.ApiPaths.PHONE_REG_INFO_PATH)
            params["mobile"] = account
        }
        params["password"] = password
        params["avatar"] = avatar
        params["sex"] = gender
        params["nickname"] = nickname
        // The Adjust campaign replaces the cached puid only when FLAG is set and the campaign is
        // not empty.
        if (!SharedConstants.FLAG || TextUtils.isEmpty(ApiConfig.getAdjustCampaign())) {
            params["puid"] = puid
        } else {
            params["puid"] = ApiConfig.getAdjustCampaign()
        }
        // App version, device model and OS release go with every registration request.
        params["softVersion"] = AppUtils.getVersionName()
        params["model"] = DeviceUtils.getModel()
        params["version"] = Build.VERSION.RELEASE
        RequestHelper.post("", tail.toString(), params, registerAccountCallback)
    }
}

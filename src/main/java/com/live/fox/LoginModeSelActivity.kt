/*
 * Phone-and-password login screen. onCreate first clears the session: it resets app flags, clears
 * the saved token, logs out of IM and UserManager, and unbinds push accounts. It then builds the
 * form and starts a bundled background video. onClick routes each tap by view id, and the login
 * path runs onClick → LoginCallback → loginWithToken → main screen, closing this activity at the
 * end. mediaPlayer and isUserAgreement are public and are not written in this class: the voice
 * toggle does nothing while mediaPlayer is null, and register and login both require
 * isUserAgreement when SharedConstants.FLAG is set.
 */
package com.live.fox

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.Group

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.live.fox.common.BaseActivity
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.showMessageDialog
import com.live.fox.ui.language.MultiLanguageActivity
import com.live.fox.ui.login.LoginActivity
import com.live.fox.ui.login.LoginPageType
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.ui.svga.BetSelection
import com.live.fox.utils.ActivityUtils
import com.live.fox.utils.AppUtils
import com.live.fox.utils.CacheStore
import com.live.fox.utils.EmojiInputFilter
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.StatusBarUtils2
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager

import app.config.AppConstants
import app.config.SessionState
import app.http.RequestHelper
import app.live.callbacks.DelayedAction
import app.live.callbacks.MediaPreparedListener
import app.live.callbacks.SharedConstants
import app.live.callbacks.SwitchCheckListener
import com.live.fox.utils.DensityUtils
import app.util.ApiConfig

import live.kotlin.code.ui.main.CommonMainNew

class LoginModeSelActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * OR-ing 0 into the intent flags adds nothing, so only FLAG_ACTIVITY_NEW_TASK takes
         * effect; login also writes this 0 into BetSelection.defaultMultiple.
         */
        const val NO_FLAG = 0

        @JvmStatic
        fun launch(context: Context) = context.startActivity(Intent(context, LoginModeSelActivity::class.java))

        /**
         * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
         * Activity, so the flag is added only then. The tip travels as the "showTip" extra and is
         * shown in a dialog by onCreate.
         */
        @JvmStatic
        fun launchWithTip(context: Context, tip: String?) {
            AppConstants.fullscreen = true
            val intent = Intent(context, LoginModeSelActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(NO_FLAG or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("showTip", tip)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var etUsername: TextInputEditText
    private lateinit var etLoginPassword: TextInputEditText
    private lateinit var ivVoice: ImageView
    var mediaPlayer: MediaPlayer? = null
    private var showTip: String? = null
    /**
     * Tracks whether the player is at volume 1 (true) or 0 (false); onResume picks the speaker
     * icon from it, and onStop sets it back to true.
     */
    private var isSound = true
    var isUserAgreement: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These global flags and the IM group are reset before anything else, so no state from a
        // previous session or live room survives onto the login screen.
        AppConstants.looping = false
        AppConstants.muted = false
        CommonApp.isAppReady = false
        // Leaves the IM group of the anchor's live room, keyed by liveId as a string.
        if (AppConstants.currentAnchor != null) {
            AppIMManager.ins().loginOutGroup(AppConstants.currentAnchor.liveId.toString())
        }
        CommonApp.instance.appStateManager.attach(this, false)
        ApiConfig.initConfig()


        StatusBarUtils2.setupStatusBar(this, 112)
        val spUtils = CacheStore.open("appnotice")
        spUtils.putBoolean("isShown", false)
        // Stores an empty token so the session that ended is no longer held while logged out.
        ApiConfig.saveToken("")
        setContentView(R.layout.activity_login_modesel)
        ActivityUtils.record(LoginModeSelActivity::class.java)
        val windowbox: LinearLayout = findViewById(R.id.login_title_box)
        // The top padding equals the status bar height, which keeps the title row below the status
        // bar.
        windowbox.setPadding(0, StatusBarUtils2.getStatusBarHeight(), 0, 0)

        etUsername = findViewById(R.id.et_username)
        val tilUsername: TextInputLayout = findViewById(R.id.account_box)
        tilUsername.hint = getString(R.string.telphone)
        // A limit of 10 characters matches the login rule below, which accepts only 10-character
        // numbers starting with "0".
        val maxLengthFilter = InputFilter.LengthFilter(10)
        etUsername.filters = arrayOf(maxLengthFilter)
        etUsername.inputType = InputType.TYPE_CLASS_PHONE
        if (!TextUtils.isEmpty(ApiConfig.savedAccount())) {
            etUsername.setText(ApiConfig.savedAccount())
        }

        val videoView: VideoView = findViewById(R.id.videoView)
        etLoginPassword = findViewById(R.id.login_password)
        ivVoice = findViewById(R.id.iv_voice)

        findViewById<View>(R.id.layout_back).setOnClickListener(this)
        findViewById<View>(R.id.iv_kefu).setOnClickListener(this)
        findViewById<View>(R.id.tv_register).setOnClickListener(this)
        findViewById<View>(R.id.login_forget_password).setOnClickListener(this)
        findViewById<View>(R.id.btn_login_by_pass).setOnClickListener(this)
        findViewById<View>(R.id.iv_voice).setOnClickListener(this)
        findViewById<View>(R.id.login_remember).setOnClickListener(this)
        findViewById<CheckBox>(R.id.user_agreement).setOnCheckedChangeListener(
            SwitchCheckListener(this, 0)
        )

        // 是否隐藏用户协议
        val agreementBox = findViewById<Group>(R.id.user_agreement_box)
        // The agreement checkbox and its text are shown only when SharedConstants.FLAG is set; the
        // same flag decides whether register and login check isUserAgreement.
        if (SharedConstants.FLAG) {
            agreementBox.visibility = View.VISIBLE
        } else {
            agreementBox.visibility = View.GONE
        }
        val userAgreementText = findViewById<TextView>(R.id.user_agreement_text)
        val ssBuilder =
            SpannableStringBuilder(getString(R.string.check_agreement))
        // One span covers the whole string, so a tap anywhere on it is handled; LinkMovementMethod
        // is needed for the span to receive taps at all.
        ssBuilder.setSpan(UserAgreementSpan(this), 0, ssBuilder.length, 0)
        userAgreementText.movementMethod = LinkMovementMethod.getInstance()
        userAgreementText.text = ssBuilder
        findViewById<ImageView>(R.id.home_language).setOnClickListener(this)

        // Assigning a new array replaces any filters the layout set on this field with the emoji
        // filter alone.
        etLoginPassword.filters = arrayOf(EmojiInputFilter())
        AppIMManager.ins().logout()
        UserManager.instance().reset()
        val ivLogo = findViewById<ImageView>(R.id.login_logo)
        val tvDomainName = findViewById<TextView>(R.id.login_domain_name)
        if (SharedConstants.FLAG) {
            ivLogo.setImageResource(R.drawable.logo_login)
        } else {
            SessionState.userInfo?.let { user ->
                ImageLoader.loadImage(this@LoginModeSelActivity, user.loginUrl, R.drawable.logo_login, R.drawable.logo_login, false, ivLogo)
                if (!TextUtils.isEmpty(SessionState.userInfo.floorUrl)) {
                    tvDomainName.visibility = View.VISIBLE
                    tvDomainName.text = SessionState.userInfo.floorUrl.replace("https://", "")
                }
            }
        }

        // Both the custom and the IMEI account types are removed from the push service; the
        // callback ignores success and failure alike.
        val accounts: MutableSet<Int> = HashSet<Int>()
        accounts.add(XGPushManager.AccountType.CUSTOM.value)
        accounts.add(XGPushManager.AccountType.IMEI.value)

        XGPushManager.delAccounts(this, accounts, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
            }
        })

        videoView.setVideoURI(Uri.parse("android.resource://" + packageName + "/raw/login_video"))
        videoView.start()
        videoView.setOnPreparedListener(MediaPreparedListener(this))
        // A missing or empty "showTip" extra becomes "", and the dialog below opens only for a
        // non-empty tip; any exception while showing it is swallowed.
        if (intent != null) {
            showTip = intent.getStringExtra("showTip")
            if (StringUtils.isEmpty(showTip)) {
                showTip = ""
            }
        }
        try {
            if (!StringUtils.isEmpty(showTip)) {
                LogUtils2.log(showTip)
                showMessageDialog(
                    this, showTip!!
                ) { _, _ ->

                }
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onResume() {
        super.onResume()
        if (isSound) {
            ivVoice.setImageResource(R.drawable.voice_open)
        } else {
            ivVoice.setImageResource(R.drawable.voice_close)
        }
    }

    override fun onStop() {
        super.onStop()
        isSound = true
    }

    /**
     * Overridden with an empty body, so the base-class behaviour for this hook does not run on
     * this screen.
     */
    override fun addToWindow(isTrue: Boolean) {
    }

    /**
     * The fast-click guard drops rapid repeat taps. Both fields are read and trimmed on every tap.
     * The ids are tested with separate ifs, so only the validation branches return early.
     */
    override fun onClick(v: View) {

        if (ApiConfig.isFastClick()) return

        val id = v.id

        val login_phone = etUsername.text.toString().trim { it <= ' ' }
        val login_pas = etLoginPassword.text.toString().trim { it <= ' ' }
        if (id == R.id.iv_voice) {
            if (mediaPlayer == null) {
                return
            }
            if (isSound) {
                mediaPlayer!!.setVolume(0f, 0f)
                ivVoice.setImageResource(R.drawable.voice_close)
                isSound = false
            } else {
                mediaPlayer!!.setVolume(1f, 1f)
                ivVoice.setImageResource(R.drawable.voice_open)
                isSound = true
            }
        }
        // When the agreement check passes, LoginActivity opens on the ModifyUserinfo page, page
        // number 0, with an empty phone.
        if (id == R.id.tv_register) {
            if (SharedConstants.FLAG && !isUserAgreement) {
                ToastUtils.show(getString(R.string.check_agreement_tip))
            } else {
                AppConstants.fullscreen = true
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("pageType", LoginPageType.ModifyUserinfo)
                intent.putExtra("phone", "")
                intent.putExtra("pageNum", 0)
                startActivity(intent)
            }
        }
        // The typed account is matched against EMAIL_ADDRESS to choose the email or the mobile
        // "isRegiste" endpoint and parameter; PhoneCheckCallback then decides what to do with the
        // answer.
        if (id == R.id.login_forget_password) {
            if (TextUtils.isEmpty(login_phone)) {
                ToastUtils.show(getString(R.string.login_hint))
                return
            }
            val isEmail = if (login_phone.isNotEmpty()) {
                android.util.Patterns.EMAIL_ADDRESS.matcher(login_phone).matches()
            } else {
                false
            }
            val callback = PhoneCheckCallback(this@LoginModeSelActivity, login_phone)
            callback.setUrlTag("phone/isRegiste")
            val sb = StringBuilder(ApiConfig.baseUrl())
            val map = RequestHelper.buildParams()
            if (!isEmail) {
                map["mobile"] = login_phone
                sb.append("/center-client/sys/user/phone/isRegiste")
            } else {
                map["email"] = login_phone
                sb.append("/center-client/sys/user/email/isRegiste")
            }
            RequestHelper.postJson("", sb.toString(), map, callback)
        }
        // Back opens the main screen and finishes this one, rather than returning to whatever was
        // below it.
        if (id == R.id.layout_back) {
            CommonMainNew.startMain(this)
            finish()
        }
        if (id == R.id.iv_kefu) {
            ServicesActivity.start(this)
        }
        if (id == R.id.home_language) {
            val intent = Intent(this, MultiLanguageActivity::class.java)
            startActivity(intent)
        }
        // Checks run in this order: empty account, phone shape, empty password, then agreement.
        // For example "0912345678" passes the shape check, while "912345678" (9 characters) or any
        // value not starting with "0" shows telWrongInput.
        if (id == R.id.btn_login_by_pass) {
            if (TextUtils.isEmpty(login_phone)) {
                ToastUtils.show(getString(R.string.login_by_phone_hint))
                return
            }

            if (login_phone.isEmpty() ||
                !login_phone.startsWith("0", false) ||
                login_phone.length != 10
            ) {
                ToastUtils.show(getString(R.string.telWrongInput))
                return
            }

            if (TextUtils.isEmpty(login_pas)) {
                ToastUtils.show(getString(R.string.toast_tip_password))
                return
            }

            if (SharedConstants.FLAG && !isUserAgreement) {
                ToastUtils.show(getString(R.string.check_agreement_tip))
                return
            }

            BetSelection.defaultMultiple = NO_FLAG
            // The loading dialog stays up until LoginCallback, or the user-info callback in
            // loginWithToken, dismisses it.
            showLoading()
            val callback = LoginCallback(this, login_phone)

            val sb = StringBuilder(ApiConfig.baseUrl())
            val map = RequestHelper.buildParams()

            // 是邮箱
            if (login_phone.isNotEmpty() &&
                android.util.Patterns.EMAIL_ADDRESS.matcher(login_phone).matches()) {
                sb.append(AppConstants.ApiPaths.EMAIL_LOGIN_PATH)
                map["email"] = login_phone
            } else {
                sb.append(AppConstants.ApiPaths.PHONE_LOGIN_PATH)
                map["mobile"] = login_phone
            }

            callback.setUrlTag("/phone/login")
            map["password"] = login_pas
            // Location and coordinate fields are sent as fixed values ("unknow" and empty
            // strings); only the version and model fields come from the device.
            map["address"] = "unknow"
            map["city"] = ""
            map["province"] = ""
            map["softVersion"] = AppUtils.getVersionName()
            map["model"] = DensityUtils.getModel()
            map["version"] = Build.VERSION.RELEASE
            map["x"] = ""
            map["y"] = ""
            RequestHelper.postJson("", sb.toString(), map, callback)
        }
    }

    /**
     * Stores the token through ApiConfig.saveToken before posting the user-info request.
     * UserManager.userCache is cleared for every reply. On code 0 it starts DelayedAction with the
     * info on a new thread, opens the main screen and finishes. Any other code wipes the
     * "userinfo" cache and shows a toast, using the accountStop text for code 993.
     */
    fun loginWithToken(token: String?) {
        ApiConfig.saveToken(token)
        val callback = object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, data: String?) {
                val info = data
                UserManager.userCache.clear()
                dismissLoading()
                if (code == 0) {
                    Thread(DelayedAction(info, 0)).start()
                    ActivityUtils.record(LoginModeSelActivity::class.java)
                    CommonMainNew.startMain(this@LoginModeSelActivity)
                    finish()
                } else {
                    val spUtils = CacheStore.open("userinfo")
                    spUtils.clear()
                    if (code == 993) {
                        ToastUtils.show(getString(R.string.accountStop))
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            }
        }
        val map = RequestHelper.buildParams()
        val uid = -1L
        if (uid >= 0L) {
            map["uid"] = uid
        }
        RequestHelper.postJson(
            "",
            ApiConfig.baseUrl() + AppConstants.ApiPaths.GET_INFO_PATH,
            map, callback
        )
    }
}

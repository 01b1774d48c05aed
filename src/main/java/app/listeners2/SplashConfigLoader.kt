/*
 * Drives the splash screen's startup sequence. An environment check scores device properties and
 * features, and only a device that passes gets the maintenance file downloaded. The domain file is
 * downloaded and decrypted into a list of config domains, which requestBaseConfig tries one at a
 * time, dropping the head after each network failure. A decrypted config is stored (gateway, IM
 * id, share, domain and switch values) and then leads to a maintenance dialog, an open-screen ad,
 * or a message sent to the handler. Tab info is fetched separately into CommonApp.tabBeans and
 * MMKV, and the handler message is only sent once those tabs exist.
 */
package app.listeners2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.o0_2
import cn.net.solvono.sharetracesdk.ShareTrace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.live.bw.R
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.JsonEntity
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.ConfigLoadedTask
import com.live.fox.manager.UserManager
import com.live.fox.ui.SplashActivity
import com.live.fox.ui.svga.AdmissionManager
import com.live.fox.ui.svga.BadgeCache
import com.live.fox.ui.svga.SvgaPlayerManager
import com.live.fox.utils.AppUtils
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.CacheStore
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.request.GetRequest
import com.tencent.mmkv.MMKV
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.Locale
import live.kotlin.code.entity.UserToken
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import app.config.AppConstants
import app.config.SessionState
import app.http.RequestHelper
import app.util.ApiConfig
import network.result.HttpResult
import task2.AsyncTaskPool
import task2.ResultCallback
import json.JsonUtils
import com.live.fox.utils.AppContextHolder
import security.SslContextHolder
import detect.DeviceResult
import trace.InstallTraceListener
import device.DeviceInfoUtils
import net.HeaderUtils
import requests.HttpClient
import app.gif.HttpInterceptor
import app.gif.ApiService

/**
 * SplashActivity 的配置加载器:
 *
 * - 模拟器检测 + 维护文件 (PreserveFile.json)
 * - 域名文件加载 (domainFile.json)
 * - 基础配置接口请求, 依次尝试配置域名
 * - 保存分享 / 域名 / 游戏开关等配置
 * - 启动页 / 首页 路由 (开屏页或发送跳转消息)
 */
class SplashConfigLoader(val activity: SplashActivity) {

    /**
     * Base URL of the domain now being tried; also written to the config_url store under
     * config_base_url each time a request starts.
     */
    var configUrl: String? = null
    /**
     * Queue of config domains from the domain file. Index 0 is always the one being requested, and
     * onFailure removes it, so the list shrinks by one per failed domain until it is empty.
     */
    var configDomains: MutableList<String> = ArrayList()
    var checked: Boolean? = false
    /**
     * Set true at the end of the not-logged-in branch of applyConfig and of handleConfigMessage;
     * the maintenance and missing-gateway paths return before it.
     */
    var initDone: Boolean? = false
    var note: String = ""
    /**
     * Starts true and turns false once an open-screen ad is shown, at the same moment screenOpened
     * becomes true.
     */
    var splashPending: Boolean = true

    /** 通用 Handler (未指定 Looper) */
    @Suppress("DEPRECATION")
    val handler = Handler(ConfigMessageCallback(this, 0))

    /**
     * Requests the base config from configDomains[0], so the caller must ensure the list is
     * non-empty, since indexing an empty list throws. A network failure recurses into this method
     * with the next domain, building a fresh client and Retrofit instance per attempt; the call
     * timeout caps each attempt at two minutes overall.
     */
    fun requestBaseConfig() {
        // === 构建 OkHttpClient === 超时设置, 使用系统默认的证书校验
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .callTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(HttpInterceptor(1))
            .build()
        configUrl = configDomains[0]
        CacheStore.getInstance("config_url").putString("config_base_url", configUrl)
        val retrofit = Retrofit.Builder()
            .baseUrl(configUrl!!)
            .client(client)
            // Replies on the main thread, as Retrofit gives them on Android, wherever it runs
            .callbackExecutor { handler.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        val apiService: ApiService = retrofit.create(ApiService::class.java)
        // The query value is AppConstants.CONFIG_PARAM as text; enqueue makes the call
        // asynchronous, and both callbacks are posted through handler by the callback executor
        // above.
        apiService.getConfig(AppConstants.CONFIG_PARAM.toString())
            .enqueue(object : Callback<JsonObject> {
                // An HTTP reply of any status lands here, not in onFailure. A reply without a body
                // shows the server-error toast and does not move on to the next domain.
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        // Until requestTableInfo has succeeded and set tabInfoLoaded, every config
                        // reply asks the activity to load tab info again.
                        if (!tabInfoLoaded) {
                            activity.loadTabInfo()
                        }
                        val jsonElement = response.body()

                        if (jsonElement != null) {
                            // Runs for every non-empty body, but reportInstall posts its install
                            // stat only once, guarded by the firstinstall store.
                            reportInstall(this@SplashConfigLoader)
                            // 根据响应头判断内容是否加密
                            val encrypted = HeaderUtils.isEncrypted(response.headers(), response.raw().request.url.toString())
                            AuthEncryptUtils.decrypt(jsonElement.toString(), encrypted).let { decryptedJson ->
                                val currentInfoJSON = JSONObject(decryptedJson)
                                // optString gives an empty string when data is missing, so a reply
                                // without data closes the activity instead of applying anything.
                                val data = currentInfoJSON.optString("data")   // 配置内容
                                if (!TextUtils.isEmpty(data)) {
                                    applyConfig(data)
                                } else {
                                    activity.finish()
                                }
                            }

                        } else {
                            ToastUtils.show(AppContextHolder.getContext()?.getString(R.string.server_error) ?: "")
                        }
                    } catch (e: Exception) {
                        ToastUtils.show(e.toString())
                    }
                }

                // Reached when no reply arrives at all. Example: with domains [a, b], a fails and
                // the list becomes [b], so b is requested; if b also fails the list is empty and
                // the retry dialog appears.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    LogUtils2.log("doBaseApi onFailure: " + call.request().url + "   " + t.message)
                    configDomains.removeAt(0)
                    if (!configDomains.isEmpty()) {
                        requestBaseConfig()
                        return
                    }
                    // No dialog is built once the activity is finishing, since the dialog needs
                    // its window.
                    if (activity.isFinishing) return
                    val msg: String = activity.getString(R.string.lianjieFail)
                    val msgRetry: String = activity.getString(R.string.retrya)
                    val retryListener = DialogClickListener(this@SplashConfigLoader, 2)
                    val cancelListener = DialogActionListener(this@SplashConfigLoader, 2)
                    AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setMessage(msg)
                        .setPositiveButton(msgRetry, retryListener)
                        .setNegativeButton(activity.getString(R.string.cancel), cancelListener)
                        .show()
                }
            })
    }

    /**
     * Parses the decrypted config into BaseInfo with Gson, stores it in CacheStore namespaces and
     * SessionState, then branches on login state.
     */
    fun applyConfig(decryptedJson: String) {
        val info: BaseInfo = Gson().fromJson(decryptedJson, BaseInfo::class.java)
        // 网关地址为空时提示重试
        if (StringUtils.isEmpty(info.getAppServiceUrl())) {
            showDialog(activity.getString(R.string.net_work_error_tip), activity.getString(R.string.retry), DialogClickListener(this, 1))
            return
        }
        val appServiceBaseUrl = info.getAppServiceUrl()
        CacheStore.getInstance("get_way_url").putString("get_way_base_url", appServiceBaseUrl)
        SessionState.userInfo = info
        // The IM app id is rewritten only when it differs from the stored value, while
        // AppIMManager.init still runs whenever a non-null id arrives.
        if (CacheStore.getDefault().getString("im sdk app id key") != info.getSdkappid()) {
            CacheStore.getDefault().putString("im sdk app id key", info.getSdkappid())
        }
        info.getSdkappid()?.let { AppIMManager.init(it) }
        if (!TextUtils.isEmpty(info.floorUrl)) {
            CacheStore.getInstance("MMLive").putString(AppConstants.FLOOR_URL_KEY, info.floorUrl)
        }
        // 已登录时校验 uuid
        UserManager.getInstance()
        // Logged-in users go through a uuid check POST whose callback receives this BaseInfo. This
        // branch saves none of the share, domain or switch values and sets neither initDone nor
        // any open-screen state itself.
        if (UserManager.isLoggedIn()) {
            val callback: JsonCallback<UserToken> = CheckUuidCallback(this, info)
            callback.setUrlTag("check/uuid")
            val url = ApiConfig.getUserApiUrl() + AppConstants.ApiPaths.CHECK_UDID_PATH
            val params: HashMap<String, Any?> = RequestHelper.buildParams()
            // Device model, OS release and app version name are added to the common params from
            // buildParams.
            params["model"] = DeviceInfoUtils.getModel()
            params["version"] = Build.VERSION.RELEASE
            params["softVersion"] = AppUtils.getVersionName()
            RequestHelper.post("", url, params, callback)
            // These three fetches start right away, alongside the uuid check, without waiting for
            // its reply.
            AdmissionManager.getInstance().fetchConfig()
            SvgaPlayerManager.getInstance().loadResources()
            BadgeCache.INSTANCE.fetchBadgeConfig()
        } else {
            // 保存分享 / 域名 / 开关配置
            CacheStore.getInstance("share").putString("shareUrl", info.getShareUrl())
            CacheStore.getInstance("domain").putString("domain", info.getDomain())
            CacheStore.getInstance("domain").putString("domainTwo", info.getDomainTwo())
            CacheStore.getInstance("isGameStart").putInt("isGameStart", info.getIsGameStart())
            CacheStore.getInstance("isCpStart").putInt("isCpStart", info.getIsCpStart())
            CacheStore.getInstance("isCpButton").putInt("isCpButton", info.getIsCpButton())
            // Stored as a boolean that is true only when the switch equals 1, so 0, 2 or any other
            // value reads as false; it shares the isCpButton store.
            CacheStore.getInstance("isCpButton").putBoolean("withLotterySwitch", 1 == info.getWithLotterySwitch())
            // Under maintenance the dialog ends the method, so ConfigLoadedTask does not run and
            // initDone stays false.
            if (info.getMaintain()) {
                showDialog(
                    activity.getString(R.string.xtwhz),
                    activity.getString(R.string.see),
                    DialogActionListener(this, 1)
                )
                return
            } else {
                // App 开屏广告
                val openScreen = info.getOpenScreen()
                LogUtils2.debug("openScreen" + openScreen)
                // The literal text "null" counts as empty. With no ad, message 1 is posted with
                // zero delay only when tabs are already loaded; otherwise nothing is sent from
                // here.
                if (StringUtils.isEmpty(openScreen) || openScreen == "null") {
                    if (CommonApp.tabBeans.size > 0) {
                        handler.sendEmptyMessageDelayed(1, 0L)
                    }
                } else {
                    // The ad state fields are set before showSplashAd is called.
                    screenOpened = true
                    splashPending = false
                    this.openScreen = openScreen
                    openScreenUrl = info.getOpenScreenUrl()
                    activity.showSplashAd(openScreen, openScreenUrl)
                }
                // Reached on both open-screen paths, including when no message was sent.
                ConfigLoadedTask.run()
                initDone = true
            }
        }
    }

    /**
     * A device counts as an emulator when any property matches a signature, or when its
     * missing-feature score exceeds 3. Only a passing device starts the maintenance file download;
     * a flagged one gets a non-cancelable dialog and nothing else.
     */
    fun checkDeviceEnvironment() {
        val context: Context = activity
        requireNotNull(context) { "context must not be null" }
        // 模拟器检测: 系统属性命中特征直接判定, 否则按缺失的硬件特征累计分数
        val hardware = SslContextHolder.getSystemProperty("ro.hardware")
        val hardwareResult = if (hardware == null) {
            DeviceResult(0, null)
        } else {
            // The hardware name must equal one of these names exactly; the later properties match
            // by substring instead.
            val state = when (hardware.lowercase(Locale.getDefault())) {
                "cancro", "vbox86", "nox", "ttvm", "vbox", "intel", "android_x86" -> 1
                else -> 2
            }
            DeviceResult(state, hardware)
        }
        // isEmulator starts true, so every return@check on a signature match leaves it true; only
        // the score test at the end can clear it.
        var isEmulator = true
        run check@{
            var score: Int
            // A missing hardware property starts the score at 1, an unmatched one at 0.
            if (hardwareResult.state != 0) {
                if (hardwareResult.state == 1) return@check
                score = 0
            } else {
                score = 1
            }

            val flavor = SslContextHolder.getSystemProperty("ro.build.flavor")
            val flavorResult = if (flavor == null) {
                DeviceResult(0, null)
            } else {
                val lower = flavor.lowercase(Locale.getDefault())
                DeviceResult(if (lower.contains("vbox") || lower.contains("sdk_gphone")) 1 else 2, flavor)
            }
            if (flavorResult.state != 0) {
                if (flavorResult.state == 1) return@check
            } else {
                score++
            }

            val model = SslContextHolder.getSystemProperty("ro.product.model")
            val modelResult = if (model == null) {
                DeviceResult(0, null)
            } else {
                val lower = model.lowercase(Locale.getDefault())
                val state = if (lower.contains("google_sdk") || lower.contains("emulator")
                    || lower.contains("android sdk built for x86")) 1 else 2
                DeviceResult(state, model)
            }
            if (modelResult.state != 0) {
                if (modelResult.state == 1) return@check
            } else {
                score++
            }

            val manufacturer = SslContextHolder.getSystemProperty("ro.product.manufacturer")
            val manufacturerResult = if (manufacturer == null) {
                DeviceResult(0, null)
            } else {
                val lower = manufacturer.lowercase(Locale.getDefault())
                DeviceResult(if (lower.contains("genymotion") || lower.contains("netease")) 1 else 2, manufacturer)
            }
            if (manufacturerResult.state != 0) {
                if (manufacturerResult.state == 1) return@check
            } else {
                score++
            }

            val board = SslContextHolder.getSystemProperty("ro.product.board")
            val boardResult = if (board == null) {
                DeviceResult(0, null)
            } else {
                val lower = board.lowercase(Locale.getDefault())
                DeviceResult(if (lower.contains("android") || lower.contains("goldfish")) 1 else 2, board)
            }
            if (boardResult.state != 0) {
                if (boardResult.state == 1) return@check
            } else {
                score++
            }

            val platform = SslContextHolder.getSystemProperty("ro.board.platform")
            val platformResult = if (platform == null) {
                DeviceResult(0, null)
            } else {
                DeviceResult(if (platform.lowercase(Locale.getDefault()).contains("android")) 1 else 2, platform)
            }
            if (platformResult.state != 0) {
                if (platformResult.state == 1) return@check
            } else {
                score++
            }

            val baseband = SslContextHolder.getSystemProperty("gsm.version.baseband")
            val basebandResult = if (baseband == null) {
                DeviceResult(0, null)
            } else {
                DeviceResult(if (baseband.contains("1.0.0.0")) 1 else 2, baseband)
            }
            if (basebandResult.state != 0) {
                if (basebandResult.state == 1) return@check
            } else {
                // A missing baseband adds 2 rather than 1.
                score += 2
            }

            // Seven or fewer sensors in total add a point.
            if ((context.getSystemService("sensor") as SensorManager).getSensorList(-1).size <= 7) {
                score++
            }
            // The text H returns for the package-list command is split on "package:" with trailing
            // empty pieces dropped. A null or empty result counts as 0, and 5 or fewer pieces add
            // a point.
            val packages = kotlin.jvm.internal.l_2.H("pm list package -3")
            val packageCount = if (TextUtils.isEmpty(packages)) 0
            else packages!!.split("package:".toRegex()).dropLastWhile { it.isEmpty() }.size
            if (packageCount <= 5) {
                score++
            }
            // Each missing feature adds its own point: flash, camera and bluetooth are checked
            // separately.
            if (!context.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
                score++
            }
            if (!context.packageManager.hasSystemFeature("android.hardware.camera")) {
                score++
            }
            if (!context.packageManager.hasSystemFeature("android.hardware.bluetooth")) {
                score++
            }
            // Having no default sensor of this type adds a point.
            if ((context.getSystemService("sensor") as SensorManager).getDefaultSensor(5) == null) {
                score++
            }
            val cgroup = kotlin.jvm.internal.l_2.H("cat /proc/self/cgroup")
            // Only a null result for the cgroup command scores; any text, even empty, counts as
            // present.
            val cgroupResult = if (cgroup == null) DeviceResult(0, null) else DeviceResult(2, cgroup)
            if (cgroupResult.state == 0) {
                score++
            }
            // Example: all properties present and unmatched gives 0. Adding few sensors, no flash
            // and no bluetooth makes 3, which still passes, while one more point makes 4 and flags
            // the device.
            if (score <= 3) {
                isEmulator = false
            }
        }
        if (isEmulator) {
            showDialog(
                context.getString(R.string.czbzcmlqsyx),
                context.getString(R.string.see), DialogClickListener(this, 0))
            return
        } else {
            // 下载维护文件到本地后再读取
            AsyncTaskPool.executor.execute(
                AsyncTaskPool.LoadTask(
                    if (AppConstants.IS_PRODUCTION) filesHost() + "/DomainFile/maintain.json"
                    else filesHost() + "/DomainFile/maintain-uat.json",
                    AppConstants.MEDIA_DIR + ".jsonFile/" + "PreserveFile.json",
                    MaintainFileCallback(this)
                )
            )
        }
    }

    /**
     * Downloads the production or uat domain file into the media dir, reads it through a read-only
     * memory map and decodes it with the platform default charset.
     */
    fun loadDomainFile() {
        AsyncTaskPool.executor.execute(
            AsyncTaskPool.LoadTask(
                if (AppConstants.IS_PRODUCTION) filesHost() + "/DomainFile/domainFile.json"
                else filesHost() + "/DomainFile/domainFile-uat.json",
                AppConstants.MEDIA_DIR + ".jsonFile/" + "domainFile.json",
                object : ResultCallback {
                    override fun onSuccess(path: String) {
                        // 读取并解密域名文件
                        try {
                            FileInputStream(path).use { stream ->
                                val channel = stream.channel
                                val byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                                val json = Charset.defaultCharset().decode(byteBuffer).toString()
                                // Decrypted with the flag false, logged, then parsed into
                                // JsonEntity; its config domains replace configDomains wholesale.
                                AuthEncryptUtils.decrypt(json, false).also { LogUtils2.log("loadJsonFile   $it") }.let { decJson ->
                                    val itemEntity: JsonEntity = Gson().fromJson(decJson, JsonEntity::class.java)
                                    // 依次使用配置域名请求基础配置
                                    configDomains = itemEntity.getConfigDomains()
                                    // An empty domain list starts no request, so no config arrives
                                    // and no dialog is shown.
                                    if (configDomains.isNotEmpty()) {
                                        requestBaseConfig()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Read, decrypt and parse errors are only printed; there is no toast
                            // or retry.
                            e.printStackTrace()
                        }
                    }

                    // A failed download shows its error text as a toast.
                    override fun onError(err: String) {
                        ToastUtils.show(err)
                    }
                })
        )
    }

    /**
     * Stores the same values and routes the same way as the not-logged-in branch of applyConfig.
     * Here the caller supplies the Message to send, and the maintenance dialog uses
     * DialogClickListener kind 3 instead of DialogActionListener.
     */
    fun handleConfigMessage(info: BaseInfo, message: Message) {
        val shareUrl = info.getShareUrl()
        CacheStore.getInstance("share").putString("shareUrl", shareUrl)

        val domain = info.getDomain()
        CacheStore.getInstance("domain").putString("domain", domain)

        val domainTwo = info.getDomainTwo()
        CacheStore.getInstance("domain").putString("domainTwo", domainTwo)

        val isGameStart = info.getIsGameStart()
        CacheStore.getInstance("isGameStart").putInt("isGameStart", isGameStart)

        val isCpStart = info.getIsCpStart()
        CacheStore.getInstance("isCpStart").putInt("isCpStart", isCpStart)

        val isCpButton = info.getIsCpButton()
        CacheStore.getInstance("isCpButton").putInt("isCpButton", isCpButton)

        val withLotterySwitch = info.getWithLotterySwitch()
        CacheStore.getInstance("isCpButton").putBoolean("withLotterySwitch", 1 == withLotterySwitch)

        if (info.getMaintain()) {
            showDialog(
                activity.getString(R.string.xtwhz),
                activity.getString(R.string.see),
                DialogClickListener(this, 3)
            )
            return
        }

        val openScreen = info.getOpenScreen()
        LogUtils2.debug("openScreen" + openScreen)
        if (StringUtils.isEmpty(openScreen) || openScreen == "null") {
            if (CommonApp.tabBeans.size > 0) {
                // The given message is posted with zero delay only when tabs are loaded.
                handler.sendMessageDelayed(message, 0L)
            }
        } else {
            screenOpened = true
            splashPending = false
            this.openScreen = openScreen
            openScreenUrl = info.getOpenScreenUrl()
            // The URL is read again from info; it equals the openScreenUrl just stored.
            activity.showSplashAd(openScreen, info.getOpenScreenUrl())
        }

        ConfigLoadedTask.run()

        initDone = true
    }

    var openScreen: String? = null
    var openScreenUrl: String? = null
    /**
     * Set true once an ad is shown; nothing in this class resets it.
     */
    var screenOpened: Boolean = false

    /**
     * Builds a non-cancelable dialog with one positive button, so back presses and outside taps
     * cannot dismiss it and the listener decides what follows.
     */
    fun showDialog(
        message: String,
        positiveText: String,
        onRetry: DialogInterface.OnClickListener?
    ) {
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(positiveText, onRetry)
            .show()
    }

    /**
     * Set true only by a successful tab request; onResponse reads it.
     */
    var tabInfoLoaded: Boolean = false

    /**
     * Fetches tab config from the gateway with the common headers. The listener is cast to o0_2
     * and g is called after an error, or after a success with code 0 and a non-null list; a
     * success with another code or a null list calls nothing.
     */
    fun requestTableInfo(listener: TabInfoListener) {
        // 构建请求
        val callback = object : JsonCallback<MutableList<TabBean>>() {
            override fun onError(httpResult: HttpResult<*>?) {
                super.onError(httpResult)
                (listener as o0_2).g()
            }

            override fun onSuccess(code: Int, msg: String?, tabBeans: MutableList<TabBean>?) {
                if (code == 0 && tabBeans != null) {
                    tabInfoLoaded = true
                    // The list is also saved as JSON under tabInfos in the default MMKV.
                    MMKV.defaultMMKV().encode("tabInfos", JsonUtils.gson.toJson(tabBeans))
                    // clear empties the old list object in place before the field points to the
                    // new one, so any holder of the old list sees it empty.
                    CommonApp.tabBeans.clear()
                    CommonApp.tabBeans = tabBeans
                    (listener as o0_2).g()
                }
            }
        }
        callback.setUrlTag("TAB_INFO")
        val url = ApiConfig.getGatewayUrl() + "/config-client/base/system/configNew"
        val httpHeaders: HttpHeaders = RequestHelper.buildHeaders()
        @Suppress("UNCHECKED_CAST")
        val request = HttpClient.get(url, "") as GetRequest<String>
        request.headers(httpHeaders)
        request.execute(callback)
    }

    companion object {
        /** The host of the domain files: the system property "livefox.host" when it is set. */
        @JvmStatic
        fun filesHost(): String = System.getProperty("livefox.host", "https://files.example")!!.trimEnd('/')

        /**
         * Requests the install trace on every call. The install stat POST runs only when the
         * firstinstall store lacks the first key, which is written before the POST, so a failed
         * POST is not repeated.
         */
        @JvmStatic
        fun reportInstall(loader: SplashConfigLoader) {
            ShareTrace.getInstallTrace(InstallTraceListener())
            if (!CacheStore.getInstance("firstinstall").prefs.contains("first")) {
                LogUtils2.log("Banner 安装")
                CacheStore.getInstance("firstinstall").putInt("first", 1)
                val puid = CacheStore.getInstance("openinstall").getString("puid", "")
                val callback = AnchorInviteCallback()
                val url = android.support.v4.media.d_2.n(StringBuilder(), "/promotion-client/stat/install")
                val params: HashMap<String, Any?> = RequestHelper.buildParams()
                // puid is sent only when the openinstall store holds a non-empty value.
                if (!StringUtils.isEmpty(puid)) {
                    params["puid"] = if (StringUtils.isEmpty(puid)) "0" else puid
                }
                RequestHelper.post("", url, params, callback)
            }
        }
    }
}

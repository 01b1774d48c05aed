package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.live.bw.R
import com.live.fox.data.entity.Advert
import com.live.fox.data.entity.LiveColumn
import com.live.fox.utils.AppContextHolder
import com.live.fox.utils.CacheStore
import com.live.fox.utils.FragmentContentActivity
import com.live.fox.utils.LogUtils2
import java.lang.reflect.ParameterizedType
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Where requests go, and small app-wide helpers (login state, click guard, parsing, formatting,
 * opening links).
 *
 * Two bases, both saved by the start-up (`SplashConfigLoader`) and read on every call, so a new
 * configuration applies at once; a trailing "/" is dropped, and an unset base is "":
 * - the gateway, CacheStore "get_way_url" / "get_way_base_url": [getBaseUrl] and the getters
 *   documented as the gateway;
 * - the config domain, CacheStore "config_url" / "config_base_url": [getConfigBaseUrl] and the
 *   getters documented as the config domain.
 */
object ApiConfig {
    private const val CLICK_INTERVAL_MS = 1000L
    private val gson = Gson()

    /** When the last click passed the click guard (elapsed-realtime ms). */
    @JvmField
    var lastClickTime = 0L

    /** When a room was last entered from a list (ms), for the callers' own guard. */
    @JvmField
    var lastEnterTime = 0L

    /** Whether this session has shown the system notices already. */
    @JvmStatic
    var isSysNoticeShown = false

    /** Raised when official notices arrived for a logged-in user. */
    @JvmStatic
    var hasNewNotice = false

    /** The gateway base every API path is appended to. */
    @JvmStatic
    fun getBaseUrl(): String = stored("get_way_url", "get_way_base_url")

    /** The gateway base, as [getBaseUrl]. */
    @JvmStatic
    fun baseUrl(): String = getBaseUrl()

    /** The gateway base, as [getBaseUrl]. */
    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() = getBaseUrl()

    /** The gateway base, as [getBaseUrl]. */
    @JvmStatic
    fun getApiBaseUrl(): String = getBaseUrl()

    /** The gateway base, as [getBaseUrl]. */
    @JvmStatic
    fun getUserUrl(): String = getBaseUrl()

    /** The gateway base, as [getBaseUrl]. */
    @JvmStatic
    fun getUserApiUrl(): String = getBaseUrl()

    /** The gateway base, as [getBaseUrl]. */
    @JvmStatic
    fun getCenterBaseUrl(): String = getBaseUrl()

    /** The gateway base, as [getBaseUrl]. */
    @JvmStatic
    fun getHost(): String = getBaseUrl()

    /** The gateway base, as [getBaseUrl]. */
    @JvmStatic
    fun getGatewayUrl(): String = getBaseUrl()

    /** The config domain the start-up configuration came from. */
    @JvmStatic
    fun getConfigBaseUrl(): String = stored("config_url", "config_base_url")

    /** The config domain, as [getConfigBaseUrl]. */
    @JvmStatic
    fun getConfigHost(): String = getConfigBaseUrl()

    /** The config domain, as [getConfigBaseUrl]. */
    @JvmStatic
    fun getConfigUrl(): String = getConfigBaseUrl()

    /** The config domain, as [getConfigBaseUrl]. */
    @JvmStatic
    fun getWebUrl(): String = getConfigBaseUrl()

    private fun stored(store: String, key: String): String =
        CacheStore.getInstance(store).getString(key, "").trim().trimEnd('/')

    /** Stores the login token that every request then carries; null stores "". */
    @JvmStatic
    fun saveToken(token: String?) {
        CacheStore.getInstance("userinfo").putString("token", token ?: "")
    }

    /** The account last logged in with, or "". */
    @JvmStatic
    fun savedAccount(): String = CacheStore.getInstance("user_account").getString("account_info", "")

    /** The install campaign the attribution reported, or "". */
    @JvmStatic
    fun getAdjustCampaign(): String = CacheStore.getInstance("google").getString("adjust_campaign", "")

    /** A login screen starts a new session: the notice flags and click guards start over. */
    @JvmStatic
    fun initConfig() {
        isSysNoticeShown = false
        hasNewNotice = false
        lastClickTime = 0L
        lastEnterTime = 0L
    }

    /**
     * True when a click came less than [intervalMs] after the last one that passed; such a click
     * is dropped and does not move the guard.
     */
    @JvmStatic
    fun isThrottled(intervalMs: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime in 0 until intervalMs) {
            return true
        }
        lastClickTime = now
        return false
    }

    /** [isThrottled] with one second. */
    @JvmStatic
    fun isFastClick(): Boolean = isThrottled(CLICK_INTERVAL_MS)

    /** [isThrottled] with one second. */
    @JvmStatic
    fun isRestricted(): Boolean = isThrottled(CLICK_INTERVAL_MS)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    /** Opens the link outside the app (browser or the app that handles it). Empty links do nothing. */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (TextUtils.isEmpty(url)) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url!!.trim()))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtils2.log("openUrl: nothing handles $url")
        }
    }

    /** Opens a web page, as [openUrl]. */
    @JvmStatic
    fun openWebPage(context: Context, url: String?) = openUrl(context, url)

    /**
     * A tapped advert: its link opens outside the app (openWay 1) or in the in-app web page; an
     * advert without a link does nothing.
     */
    @JvmStatic
    fun dealBannerClick(context: Context, advert: Advert) {
        val url = advert.jumpUrl
        if (TextUtils.isEmpty(url)) return
        if (advert.openWay == 1) {
            openUrl(context, url)
        } else {
            FragmentContentActivity.startWebPage(context, "", url)
        }
    }

    /** The elements of a JSON array as a list; empty or unreadable JSON gives an empty list. */
    @JvmStatic
    fun <T> parseList(arrayClass: Class<Array<T>>, json: String?): ArrayList<T> {
        if (TextUtils.isEmpty(json)) return ArrayList()
        return try {
            gson.fromJson(json, arrayClass)?.toCollection(ArrayList()) ?: ArrayList()
        } catch (e: JsonParseException) {
            LogUtils2.log("parseList: $e")
            ArrayList()
        }
    }

    /** As [parseList]. */
    @JvmStatic
    fun <T> parseArray(arrayClass: Class<Array<T>>, json: String?): ArrayList<T> = parseList(arrayClass, json)

    /** The JSON read as [cls]; empty or unreadable JSON gives null. */
    @JvmStatic
    fun <T> fromJson(cls: Class<T>, json: String?): T? {
        if (TextUtils.isEmpty(json)) return null
        return try {
            gson.fromJson(json, cls)
        } catch (e: JsonParseException) {
            LogUtils2.log("fromJson: $e")
            null
        }
    }

    @JvmStatic
    fun <T> listOf(vararg items: T): ArrayList<T> = items.toCollection(ArrayList())

    @JvmStatic
    fun <T> asList(items: Array<T>): List<T> = items.toList()

    /** A new instance of the presenter class the screen names as its type argument, or null. */
    @JvmStatic
    fun findModelViewHolder(owner: Any): Any? {
        var type: java.lang.reflect.Type? = owner.javaClass.genericSuperclass
        var cls: Class<*>? = owner.javaClass
        while (cls != null) {
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    if (arg is Class<*>) {
                        try {
                            return arg.getDeclaredConstructor().newInstance()
                        } catch (e: ReflectiveOperationException) {
                            LogUtils2.log("findModelViewHolder: $e")
                        }
                    }
                }
            }
            cls = cls.superclass
            type = cls?.genericSuperclass
        }
        return null
    }

    /** "yyyy-MM-dd HH:mm:ss" in the device's time zone. */
    @JvmStatic
    fun formatTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))

    /** "yyyy-MM-dd" in the device's time zone. */
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

    /** The number without trailing zeros: "10.50" gives "10.5", "12.0" gives "12". */
    @JvmStatic
    fun formatNumber(value: String?): String = plain(value)

    /** As [formatNumber], for a percentage. */
    @JvmStatic
    fun formatPercent(value: String?): String = plain(value)

    /** As [formatNumber]. */
    @JvmStatic
    fun formatDecimal(value: String?): String = plain(value)

    /** Grouped, up to two decimals: "1234567.5" gives "1,234,567.5". */
    @JvmStatic
    fun formatValue(value: String?): String =
        DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(decimal(value))

    private fun plain(value: String?): String {
        val number = decimal(value)
        return if (number.signum() == 0) "0" else number.stripTrailingZeros().toPlainString()
    }

    private fun decimal(value: String?): BigDecimal =
        value?.replace(",", "")?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * The live columns to show when the server sent none: those of the last answer (CacheStore
     * "livecolumn" / "data"), or else one column of all rooms (type 100, the home feed's starting
     * column).
     */
    @JvmStatic
    fun defaultLiveColumns(): List<LiveColumn> {
        val cached = parseList(Array<LiveColumn>::class.java, CacheStore.getInstance("livecolumn").getString("data", ""))
        if (cached.isNotEmpty()) return cached
        val name = AppContextHolder.getContext()?.getString(R.string.home_all_live) ?: ""
        return parseList(Array<LiveColumn>::class.java, gson.toJson(listOf(mapOf("type" to 100, "name" to name))))
    }

    /** As [defaultLiveColumns]. */
    @JvmStatic
    fun getDefaultColumns(): List<LiveColumn> = defaultLiveColumns()

    /** The app's file provider authority, for sharing files such as a downloaded update. */
    val authority: String?
        get() = AppContextHolder.getContext()?.packageName?.let { "$it.fileprovider" }

    /** Whether the app was built debuggable. */
    val isDebug: Boolean
        get() = AppContextHolder.getContext()
            ?.let { (it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 } ?: false
}

/*
 * Holds one device log entry and derives the displayed address and login time.
 */
package live.kotlin.code.entity

import com.live.fox.utils.AppContextHolder
import com.live.bw.R
import com.live.fox.common.CommonApp
import com.live.fox.utils.DateUtils
import com.live.fox.utils.DeviceUtils

/**
 * 描述：设备日志
 */
data class DeviceInfo(
        val model: String?,
        val udid: String?,
        val os: Int?,
        val loginTime: Long?,
        val flag: Int?,
        val ip: String?) {

    /**
     * 动态方法，决定显示的ip地址
     *
     */
    fun getIpString(): String?{
        // A udid equal to this device's id shows a string resource instead of the ip; a null
        // application context gives an empty string.
        if (udid == DeviceUtils.getDeviceId(CommonApp.appContext)) {
            return AppContextHolder.applicationContext?.getString(R.string.str_device_model) ?: ""
        }
        return ip
    }

    /**
     * 获取显示时间
     */
    fun getTimeString(): String {
        // Null or non-positive loginTime gives an empty string.
        if ((loginTime ?: 0L) > 0L) return  DateUtils.formatDateTime(loginTime ?: 0L)
        return ""
    }
}

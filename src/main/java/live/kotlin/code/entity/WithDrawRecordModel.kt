/*
 * Sealed row types for a withdrawal history list: a record, an empty placeholder and a
 * three-column title, so a list adapter can switch on the subtype. The record turns raw fields
 * into display text and colors, with status 1 shown as success, 2 as rejected and any other value
 * as under review.
 */
package live.kotlin.code.entity

import android.content.Context
import android.os.Build
import com.live.bw.R
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Date

sealed class WithDrawRecordModel {

    data class WithDrawRecord(
        var cardId: Long,
        var cash: Double,
        var currency: String,
        var failReason: String,
        var gmtComplete: Long,
        var gmtCreate: Long,
        var gmtUpdate: Long,
        var goldCoin: Double,
        var operator: String,
        var orderNo: String,
        var status: Int,
        var withdrawType: Int,
        var withdrawWay: Int
    ) : WithDrawRecordModel() {
        /**
         * gmtCreate is read as epoch milliseconds and formatted in the device's default time zone
         * and locale.
         */
        fun getTimeUi(): String = SimpleDateFormat("HH:mm:ss dd-MM-yyyy").format(Date(gmtCreate))

        // withdrawType 1 is paid out in gold coins
        fun getMoneyUi() =
            if (withdrawType == 1) MoneyFormatUtils.format(goldCoin) else MoneyFormatUtils.format(cash)

        fun getStatusTxt(): String {
            // A null context leaves the when result null, so the elvis operator returns an empty
            // string.
            val context: Context? = AppContextHolder.getContext()
            return when (status) {
                1 -> context?.getString(R.string.sucessff)
                2 -> context?.getString(R.string.rejected)
                else -> context?.getString(R.string.tab_change_reviewing)
            } ?: ""
        }

        /**
         * Matches the rejected status 2 used by getStatusTxt and getStatusColor.
         */
        val isFail: Boolean
            get() = status == 2

        /**
         * Puts the label on the first line and the server's reason on the second; a missing
         * context leaves the label empty.
         */
        val failReasonUi: String
            get() = String.format(
                "%s \n %s",
                AppContextHolder.getContext()?.getString(R.string.bohuiyuanyin) ?: "",
                failReason
            )

        /**
         * Same status mapping as getStatusTxt; API 23 and up resolves with the null theme, older versions
         * use Resources.getColor.
         */
        fun getStatusColor(): Int {
            return when (status) {
                1 -> com.lbz.mmzb.R.color.colorGreen
                2 -> com.lbz.mmzb.R.color.colorRed
                else -> com.lbz.mmzb.R.color.blue_ff3
            }.let { colorRes ->
                if (Build.VERSION.SDK_INT >= 23) {
                    AppContextHolder.getContext().resources.getColor(colorRes, null)
                } else {
                    AppContextHolder.getContext().resources.getColor(colorRes)
                }
            }
        }
    }

    data class EmptyView(val empty: String) : WithDrawRecordModel()

    data class Title(val left: String, val medium: String, val right: String) :
        WithDrawRecordModel()
}

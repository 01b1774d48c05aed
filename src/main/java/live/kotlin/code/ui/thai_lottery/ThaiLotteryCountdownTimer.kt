/*
 * Ticks once per second and formats the remaining time as "title : time". It writes that text, in
 * the textColor resource, into activity.status, and into countdownFragment's view while that
 * fragment is added. When the timer ends it hands over to activity.onCountdownFinished.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.live.bw.R

/**
 * 泰国彩 倒计时计时器
 */
class ThaiLotteryCountdownTimer(
    private val title: String,
    private val activity: ThaiLotteryActivity,
    private val textColor: Int,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val timeStr = "%s : %s".format(
            title, (millisUntilFinished / 1000).let { time -> // 倒计时时间
                var d = "${time / 86400}" // 日
                // For gameId "tgcp_official", hours are taken within the day and days are shown
                // apart; other games show total hours. Example: 90061 s gives "01" plus the tian
                // text, then "01:01:01 " for the official game, and "25:01:01 " for the others.
                var h = "${if (activity.lotteryType.gameId == "tgcp_official") time % 86400 / 3600 else time / 3600}".let { if (it == "0") "00" else it } // 时
                var m = "${(time % 3600 / 60)}".let { if (it == "0") "00" else it } // 分
                var s = "${(time % 60)}".let { if (it == "0") "00" else it } // 秒
                // A value of "0" was already turned into "00" above, so this padding only affects
                // single digits 1 to 9.
                if (h.length < 2) h = "%s%s".format("0", h) // 时满2位
                if (m.length < 2) m = "%s%s".format("0", m) // 分满2位
                if (s.length < 2) s = "%s%s".format("0", s) // 秒满2位
                // Days are padded the same way and followed by the R.string.tian text: 0 becomes
                // "00", 1 to 9 get a leading zero, and larger counts are used as they are.
                if (activity.lotteryType.gameId == "tgcp_official") "%s%s:%s:%s ".format(if (d == "0") "%s%s".format("00", activity.getString(R.string.tian)) else if (d.length < 2) "%s%s%s".format("0", d, activity.getString(R.string.tian)) else "%s%s".format(d, activity.getString(R.string.tian)), h, m, s)
                else "%s:%s:%s ".format(h, m, s)
            }
        )
        activity.status.text = timeStr // 设置
        // textColor is a color resource id, resolved through ContextCompat on every tick.
        activity.status.setTextColor(ContextCompat.getColor(activity, textColor))
        // The fragment's view is written only while it is added, so ticks after it is removed
        // update only the status text.
        activity.countdownFragment.apply { if (this.isAdded) countdownView.text = timeStr }
    }

    override fun onFinish() {
        activity.onCountdownFinished() // 倒计时结束
    }
}

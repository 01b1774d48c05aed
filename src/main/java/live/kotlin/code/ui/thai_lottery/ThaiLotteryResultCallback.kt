package live.kotlin.code.ui.thai_lottery

import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.ThaiLotteryResult

/**
 * Puts the drawn results into the result list; a refused request shows the server's message.
 */
class ThaiLotteryResultCallback(private val activity: ThaiLotteryResultActivity) :
    JsonCallback<List<ThaiLotteryResult>>() {

    override fun onSuccess(code: Int, msg: String?, data: List<ThaiLotteryResult>?) {
        if (activity.isFinishing) return
        if (code != 0) {
            ToastUtils.show(msg)
            return
        }
        activity.resultAdapter.items.clear()
        data?.let { activity.resultAdapter.items.addAll(it) }
        activity.resultAdapter.notifyDataSetChanged()
    }
}

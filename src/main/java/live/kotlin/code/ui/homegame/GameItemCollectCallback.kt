/*
 * Handles the server reply to a favorite toggle for one game. On code 0 it flips the game's
 * isCollection; on any other code it keeps it. In both cases it then writes that state to the
 * checkbox, enables it again and shows a toast.
 */
package live.kotlin.code.ui.homegame

import android.widget.CheckBox
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.GameModel

class GameItemCollectCallback(
    private val gameDetail: GameModel.GameCenterDetail,
    private val adapter: GameItemDetailAdapter,
    private val checkBox: CheckBox
) : JsonCallback<Boolean>() {

    override fun onSuccess(code: Int, msg: String?, data: Boolean?) {
        val text: String
        val isCollected: Boolean

        if (code == 0) {
            isCollected = gameDetail.isCollection.not()
            text = if (gameDetail.isCollection) {
                adapter.context.getString(R.string.favorite_cancel)
            } else {
                adapter.context.getString(R.string.favorite)
            }
        } else {
            isCollected = gameDetail.isCollection
            text = ""
        }

        // 统一处理UI更新
        checkBox.apply {
            isChecked = isCollected
            isEnabled = true
        }

        gameDetail.isCollection = isCollected
        ToastUtils.show(text)
    }
}

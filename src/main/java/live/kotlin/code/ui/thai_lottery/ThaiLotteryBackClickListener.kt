/*
 * With action 0, the back handler only hides the soft keyboard when it is showing. Any other
 * action finishes the activity.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.View

import com.live.fox.utils.KeyboardUtils

class ThaiLotteryBackClickListener(
    private val activity: ThaiLotteryActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                if(KeyboardUtils.isKeyboardShown(activity))
                    KeyboardUtils.hideKeyboard(activity)
            }
            else -> activity.finish()
        }
    }
}

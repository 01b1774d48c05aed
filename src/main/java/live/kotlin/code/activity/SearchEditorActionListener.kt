/*
 * Starts the fans search on the view model when the soft keyboard's search action fires.
 */
package live.kotlin.code.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val followWithFansActivity: FollowWithFansActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            followWithFansActivity.mViewModel.doFansSearch()
            // Returning true marks the action consumed; other actions return false so default
            // editor handling continues.
            return true
        }
        return false
    }
}

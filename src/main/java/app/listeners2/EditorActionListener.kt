/*
 * Routes keyboard editor actions from a text field to one of several screens, chosen by the
 * integer type given at construction. Each branch casts target to the class it expects and runs
 * that screen's search or send action only when actionId matches the action for that branch. A
 * matched action returns true so the event is consumed; anything else returns false.
 */
package app.listeners2

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.live.fox.ui.SearchActivity
import com.live.fox.ui.honelive.ChatActivity
import com.live.fox.ui.view.ChatPanelView
import live.kotlin.code.activity.ChatDetailActivity
import live.kotlin.code.activity.FollowWithFansActivity
import app.record.RecordListFragment

/**
 * The type must match the runtime class of target: 0 SearchActivity, 1 ChatActivity, 2
 * RecordListFragment, 3 ChatPanelView, 4 ChatDetailActivity, and any other value
 * FollowWithFansActivity.
 */
class EditorActionListener(val type:Int,val target: View.OnClickListener): TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Each cast runs before the actionId check, so a mismatched target throws
        // ClassCastException on any editor action, even one the branch would ignore.
        when(type){
            0->{
                var activity = target as SearchActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity.search()
                    return true
                }
            }
            1->{
                var activity = target as ChatActivity
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    activity.sendMessage()
                    return true
                }
            }
            2->{
                var fragment = target as RecordListFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.search()
                    return true
                }
            }
            3->{
                var view1 = target as ChatPanelView
                // 聊天发消息
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    view1.sendMessage()
                    return true
                }
            }
            4->{
                var activity = target as ChatDetailActivity
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    activity.mViewModel.sendMsg()
                    return true
                }
            }
            else->{
                var activity = target as FollowWithFansActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity.mViewModel.doFollowSearch()
                    return true
                }
            }
        }
        // Reached when the action id does not match the branch, for example IME_ACTION_DONE on a
        // search field; false leaves the event to the default handling.
        return false
    }
}

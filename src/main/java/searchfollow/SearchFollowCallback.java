/*
 * Handles the reply to a follow or unfollow sent from a search result row. On code 0 it flips the
 * row's follow flag, shows a toast only for a new follow and redraws that row; any other code
 * shows the server's message.
 */
package searchfollow;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.ui.SearchActivity;
import com.live.fox.utils.ToastUtils;

// 搜索结果 关注/取消关注回调
public final class SearchFollowCallback extends JsonCallback {
    public final SearchActivity activity;
    public final int position;
    public final User user;

    public SearchFollowCallback(SearchActivity activity, int position, User user) {
        this.activity = activity;
        this.position = position;
        this.user = user;
    }

    @Override
    public final void onSuccess(int code, String msg, Object o) {
        // Once the screen is finishing, no toast or row update happens.
        if (activity.isFinishing()) {
            return;
        }
        if (code == 0) {
            // The request sent the opposite of the state the row had, so the row takes it now.
            user.isFollow = !user.isFollow;
            if (user.isFollow) {
                ToastUtils.show(activity.getString(R.string.successFocus));
            }
            activity.adapter.notifyItemChanged(position);
        } else {
            ToastUtils.show(msg);
        }
    }
}

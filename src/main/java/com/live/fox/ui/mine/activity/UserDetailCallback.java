/*
 * Fills the user profile screen from the user-detail response. On code 0 the JSON is parsed into
 * User and stored on the activity. The level, user icons and badges are then combined into one
 * span for tvBadges, and the counts, id, city, signature, avatar and nickname are set. The
 * contribution and follow views are hidden when the viewed uid matches the logged-in user. Finally
 * checkFollowState and loadUserStats are called; any other code shows the message and closes the
 * screen.
 */
package com.live.fox.ui.mine.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.SpanUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;

public final class UserDetailCallback extends JsonCallback {
    public final UserDetailActivity activity;

    public UserDetailCallback(UserDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String message, Object obj) {
        String data = (String) obj;
        if (code == 0) {
            final UserDetailActivity activity = this.activity;
            activity.userInfo = new Gson().fromJson(data, User.class);
            // A null parse result, such as from null data, closes the screen instead of filling
            // the views.
            if (activity.userInfo == null) {
                activity.finish();
                return;
            }
            String spText = new Gson().toJson(activity.userInfo);
            LogUtils2.debug(spText);
            SpanUtils spanUtils = new SpanUtils();
            // The order of the appends sets the order in the text: level first, then user icons,
            // then badges.
            ChatSpanUtils.appendLevel(spanUtils, activity.userInfo.getUserLevel(), activity.baseActivity);
            ChatSpanUtils.appendUserIcons(spanUtils, activity.userInfo, activity.baseActivity);
            ChatSpanUtils.appendBadges(spanUtils, activity.userInfo.getBadgeList());
            spanUtils.create();
            activity.tvBadges.setText(spanUtils.builder);

            // The count field is set to 0 here rather than taken from the user data.
            activity.tvCount.setText("0");
            activity.tvFollows.setText(String.valueOf(activity.userInfo.getFollows()));
            activity.tvFans.setText(String.valueOf(activity.userInfo.getFans()));
            // identity_id_colon is a format string; the uid fills its placeholder as a string.
            @SuppressLint("StringFormatMatches") String idTxt = String.format(activity.getString(R.string.identity_id_colon),
                    String.valueOf(activity.userInfo.getUid()));
            activity.tvId.setText(idTxt);
            activity.tvCity.setText(activity.getString(R.string.city) + activity.userInfo.getCity());
            // An empty signature shows the noWrite text after the sign label.
            activity.tvSign.setText(activity.getString(R.string.sign) + (StringUtils
                    .isEmpty(activity.userInfo.getSignature()) ? activity.getString(R.string.noWrite) :
                    activity.userInfo.getSignature()));
            ImageLoader.loadAvatar(activity, activity.userInfo.getAvatar(),
                    activity.ivAvatar);
            activity.tvNickname.setText(activity.userInfo.getNickname());
            //如果是查自己，则隐藏这两个按钮
            UserManager.getInstance();
            User user = UserManager.getUser();
            // When there is no logged-in user, the profile is treated as someone else's and both
            // views are shown.
            if (user != null && user.getUid() == activity.userInfo.getUid()) {
                activity.contributionView.setVisibility(View.GONE);
                activity.followView.setVisibility(View.GONE);
            } else {
                activity.contributionView.setVisibility(View.VISIBLE);
                activity.followView.setVisibility(View.VISIBLE);
            }
            // Both follow-up calls run only after userInfo is set and the views are filled.
            activity.checkFollowState();
            activity.loadUserStats();
        } else {
            ToastUtils.show(message);
            activity.finish();
        }
    }
}

/*
 * Shows another user's profile and lets the current user follow or unfollow them. onCreate reads
 * the uid, binds the views and sends the user-info request, whose result goes to
 * UserDetailCallback. The follow button sends a JSON post. On success the post updates followed,
 * userInfo's isFollow flag and the fan count together, then redraws the button and the counts.
 * followed and userInfo are the state shared between these steps, and the button does nothing
 * until userInfo is set.
 */
package com.live.fox.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;

import app.config.AppConstants;
import app.http.RequestHelper;
import app.util.ApiConfig;

/**
 * Another user's profile: avatar, name, level and badges, id, city, signature, follow and fan
 * counts, and the follow button. The user comes in as the "uid" extra; UserDetailCallback fills
 * the page from the user-info request for that uid.
 */
public class UserDetailActivity extends BaseHeadActivity {

    public long uid;
    public User userInfo;
    /** The context the level and badge spans are built with. */
    public Activity baseActivity;
    /** Whether the current user follows this one. */
    public boolean followed;

    public ImageView ivAvatar;
    public TextView tvNickname, tvBadges, tvId, tvCity, tvSign, tvCount, tvFollows, tvFans;
    public TextView followView;
    public View contributionView;

    /**
     * A null context is ignored. A context that is not an Activity has no task to start into, so
     * FLAG_ACTIVITY_NEW_TASK is added; Android refuses such a start without it.
     */
    public static void start(Context context, long uid) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("uid", uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start, under another name.
     */
    public static void startActivity(Context context, long uid) {
        start(context, uid);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
        setContentView(R.layout.user_detail_activity);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitle(getString(R.string.user_detail));
        // A missing extra yields uid 0, which is still sent as the request's uid.
        uid = getIntent().getLongExtra("uid", 0L);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvBadges = findViewById(R.id.tv_badges);
        tvId = findViewById(R.id.tv_id);
        tvCity = findViewById(R.id.tv_city);
        tvSign = findViewById(R.id.tv_sign);
        tvCount = findViewById(R.id.tv_count);
        tvFollows = findViewById(R.id.tv_follows);
        tvFans = findViewById(R.id.tv_fans);
        followView = findViewById(R.id.tv_follow);
        contributionView = findViewById(R.id.layout_contribution);
        followView.setOnClickListener(this);
        loadUserInfo();
    }

    /** The user-info request of {@code uid}; UserDetailCallback fills the page. */
    public void loadUserInfo() {
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("uid", uid);
        RequestHelper.post("", ApiConfig.getBaseUrl() + AppConstants.ApiPaths.GET_INFO_PATH, params,
                new UserDetailCallback(this));
    }

    /** Shows whether the current user follows this one (the "isFollow" the user info came with). */
    public void checkFollowState() {
        // A user that has not loaded yet counts as not followed.
        followed = userInfo != null && userInfo.isFollow;
        showFollow();
    }

    /** Refreshes the counts after a follow changes them. */
    public void loadUserStats() {
        if (userInfo != null) {
            tvFollows.setText(String.valueOf(userInfo.getFollows()));
            tvFans.setText(String.valueOf(userInfo.getFans()));
        }
    }

    /**
     * Text and selected state change together, so any state-based styling of the button follows
     * the label.
     */
    private void showFollow() {
        followView.setText(getString(followed ? R.string.followed : R.string.follow));
        followView.setSelected(followed);
    }

    @Override
    public void onClick(View v) {
        // Taps before the profile has loaded are ignored, because the target id comes from
        // userInfo.
        if (v.getId() != R.id.tv_follow || userInfo == null) {
            return;
        }
        // With no logged-in user only a hint is shown and no request is sent.
        if (UserManager.getUser() == null) {
            ToastUtils.show(getString(R.string.login_hint));
            return;
        }
        // follow is the requested new state. It is final, so the callback applies exactly the
        // value that was sent, not whatever followed holds when the answer arrives.
        final boolean follow = !followed;
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("targetId", userInfo.getUid());
        params.put("isFollow", follow);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/center-client/live/follow", params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // On failure nothing local changes, so the button keeps its previous
                        // state.
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        followed = follow;
                        userInfo.isFollow = follow;
                        // The fan count is adjusted locally and floored at zero: 5 fans become 6
                        // on follow, and 0 stays 0 on unfollow instead of becoming -1.
                        userInfo.setFans(Math.max(0, userInfo.getFans() + (follow ? 1 : -1)));
                        showFollow();
                        loadUserStats();
                    }
                });
    }
}

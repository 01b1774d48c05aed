/*
 * Shows an anchor's background, avatar, name and a reason text, with buttons to go back, move to
 * another room and follow. onCreate reads the anchor, the reason and the showNext flag from the
 * arguments. onCreateView then inflates the layout, wires the buttons to onClick and fills the
 * views through showAnchorInfo. onClick routes by view id: it changes or closes the room through
 * PlayLiveActivity when that is the host, otherwise it finishes the activity. The follow button
 * sends a POST, and its reply flips the anchor's follow flag and redraws the views.
 */
package com.live.fox.ui.live;

import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ToastUtils;

import app.config.AppConstants;
import app.http.RequestHelper;
import app.util.ApiConfig;

import java.util.HashMap;

public class LiveFinishFragment extends BaseFragment2 implements View.OnClickListener {
    public String reason;
    public boolean showNext;
    /**
     * These are filled from the arguments in onCreate. anchor must be non-null by onCreateView,
     * because showAnchorInfo dereferences it.
     */
    public Anchor anchor;
    public ImageView bgImage;
    public ShapeableImageView avatarImage;
    public TextView tipText;
    public TextView nameText;
    public TextView idText;
    public TextView followText;
    public static final int zeroValue = 0;
    public View rootView;

    @Override
    public void onClick(View v) {

        if (ApiConfig.isFastClick()) {
            return;
        }
        int id = v.getId();

        // The instanceof check guards the cast. In other hosts the change-room button never gets
        // this listener anyway.
        if (id == R.id.tv_changer_room && getActivity() instanceof PlayLiveActivity) {
            ((PlayLiveActivity) requireActivity()).nextRoom();
        }
        if (id == R.id.tv_follow) {
            long anchorId = anchor.getAnchorId();
            // isFollow is the requested new state, the inverse of the current one: an anchor that
            // is not followed yields true.
            boolean isFollow = !anchor.isFollow();
            JsonCallback<String> callback = new JsonCallback<String>() {
                @Override
                public final void onSuccess(int code, String msg, String data) {
                    // The reply can arrive after the fragment is detached. Returning early then
                    // avoids calling getString, which throws on a detached fragment, and avoids
                    // touching dead views.
                    if (!LiveFinishFragment.this.isAdded()) return;
                    if (code == 0 && data != null) {
                        // This toggles from the anchor's current flag, not from the isFollow
                        // captured at click time. showAnchorInfo then hides the follow button once
                        // the anchor is followed.
                        anchor.setFollow(!anchor.isFollow());
                        showAnchorInfo(anchor, reason);
                        ToastUtils.show(getString(R.string.successFocus));
                    } else {
                        ToastUtils.show(msg);
                    }
                }
            };
            String url = d_2.n(new StringBuilder(), "/center-client/live/follow");
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("targetId", anchorId);
            params.put("isFollow", isFollow);
            RequestHelper.postJson("", url, params, callback);
        }
        if (id == R.id.tv_finish_back) {
            // Inside PlayLiveActivity the room is closed through closeRoom with three flags; any
            // other host activity is simply finished.
            if (getActivity() instanceof PlayLiveActivity) {
                ((PlayLiveActivity) requireActivity()).closeRoom(false, true, true);
            } else requireActivity().finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments every field keeps its default and AppConstants.looping is left
        // unchanged.
        if (arguments != null) {
            anchor = (Anchor) arguments.getSerializable("anchor");
            reason = arguments.getString("reason");
            showNext = arguments.getBoolean("showNext");
            AppConstants.looping = false;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.userlivefinish_activity, container, false);
        bgImage = rootView.findViewById(com.live.fox.R.id.iv_bg);
        avatarImage = rootView.findViewById(com.live.fox.R.id.iv_finish_avatar);
        tipText = rootView.findViewById(com.live.fox.R.id.tv_finish_tip);
        idText = rootView.findViewById(com.live.fox.R.id.tv_finish_id);
        followText = rootView.findViewById(com.live.fox.R.id.tv_follow);
        nameText = rootView.findViewById(com.live.fox.R.id.tv_finish_name);
        View btnOk = rootView.findViewById(com.live.fox.R.id.tv_changer_room);

        // Outside PlayLiveActivity the change-room button keeps the visibility set in the layout
        // and gets no listener, so the matching onClick branch can only run in that activity.
        if (getActivity() instanceof PlayLiveActivity) {
            btnOk.setVisibility(showNext ? View.VISIBLE : View.GONE);
            btnOk.setOnClickListener(this);
        }

        rootView.findViewById(com.live.fox.R.id.tv_finish_back).setOnClickListener(this);
        rootView.findViewById(com.live.fox.R.id.tv_follow).setOnClickListener(this);
        showAnchorInfo(anchor, reason);
        return rootView;
    }

    /**
     * This runs when the view is created and after each successful follow toggle. A null reason is
     * shown as empty text, but the anchor and the view fields must already be set.
     */
    public final void showAnchorInfo(Anchor anchor, String reason) {
        if (reason == null) reason = "";
        ImageLoader.loadImage(getActivity(), anchor.getAvatar(), bgImage);
        ImageLoader.loadCircleImage(getActivity(), anchor.getAvatar(), avatarImage);
        nameText.setText(anchor.getNickname());
        tipText.setText(reason);
        // INVISIBLE keeps the follow button's space, so the layout does not shift after following.
        followText.setVisibility(anchor.isFollow() ? View.INVISIBLE : View.VISIBLE);
    }
}

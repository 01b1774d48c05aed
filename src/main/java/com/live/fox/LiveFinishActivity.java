/*
 * Builds the summary screen in one pass in onCreate from its intent extras and offers a single
 * action, the back button that closes it.
 */
package com.live.fox;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.ImageLoader;

/**
 * The anchor's end-of-live summary, from the extras AnchorLiveActivity.stopLive hands over: the
 * room ("anchor"), the time on air in ms ("duration") and the audience count ("audience").
 */
public class LiveFinishActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livefinish_activity);
        // Without an "anchor" extra the avatar, name and id views keep their layout contents,
        // while duration and audience still show, each defaulting to 0 when its extra is absent.
        Anchor anchor = (Anchor) getIntent().getSerializableExtra("anchor");
        if (anchor != null) {
            ImageLoader.loadAvatar(this, anchor.getAvatar(), (ImageView) findViewById(R.id.iv_finish_avatar));
            ((TextView) findViewById(R.id.tv_finish_name)).setText(anchor.getNickname());
            ((TextView) findViewById(R.id.tv_finish_id)).setText("ID: " + anchor.getAnchorId());
        }
        ((TextView) findViewById(R.id.tv_finish_duration))
                .setText(PlayLiveActivity.formatTime((int) getIntent().getLongExtra("duration", 0L)));
        ((TextView) findViewById(R.id.tv_finish_audience))
                .setText(String.valueOf(getIntent().getIntExtra("audience", 0)));
        // Closing returns to the screen below, since stopLive has already finished the live
        // activity.
        findViewById(R.id.tv_finish_back).setOnClickListener(v -> finish());
    }
}

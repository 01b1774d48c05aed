package com.live.fox;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.DialogRegistry;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.manager.AppIMManager;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;

import app.http.LiveRequest;
import app.http.RequestHelper;
import app.lottery.bet.ChatroomJoinCallback;
import live.kotlin.code.ui.main.AnchorLogoutCallback;

/**
 * Screen for the anchor side, opened once the anchor is certified (AnchorAuthCallback). It puts the
 * anchor's room on air, keeps the room in "liveforanchor" (CommonMainNew stops a broadcast left
 * there after a restart), joins the room's IM group and shows the room overlay as its anchor (PK,
 * link-mic control). Ending stops the live (LiveRequest.stopLive; AnchorLogoutCallback leaves the
 * group) and shows the summary (LiveFinishActivity).
 */
public class AnchorLiveActivity extends BaseActivity {

    /** The anchor's room once on air; null before. */
    public Anchor liveRoom;
    /** When the room went on air (elapsed real time). */
    public long onAirSince;
    private DialogRegistry roomFragment;

    public AnchorLiveActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor);
        findViewById(R.id.tv_end_live).setOnClickListener(v -> stopLive());
        // A refused start (the anchor is not certified) closes the screen with the server's message.
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/start"),
                RequestHelper.buildParams(), new JsonCallback<Anchor>() {
                    @Override
                    public void onSuccess(int code, String msg, Anchor data) {
                        if (isFinishing()) {
                            if (code == 0 && data != null) {
                                LiveRequest.stopLive(data.getAnchorId(), data.getLiveId(),
                                        new AnchorLogoutCallback(String.valueOf(data.getLiveId())));
                            }
                            return;
                        }
                        if (code != 0 || data == null) {
                            ToastUtils.showError(msg);
                            finish();
                            return;
                        }
                        onAir(data);
                    }
                });
    }

    /** The room is on air: it is stored, its IM group joined and the overlay shown. */
    public void onAir(Anchor room) {
        liveRoom = room;
        onAirSince = SystemClock.elapsedRealtime();
        CacheStore store = CacheStore.getInstance("liveforanchor");
        store.putString("anchorId", String.valueOf(room.getAnchorId()));
        store.putString("liveId", String.valueOf(room.getLiveId()));
        AppIMManager.ins().loginGroup(String.valueOf(room.getLiveId()), getString(R.string.openJoinChat),
                new ChatroomJoinCallback());
        roomFragment = new DialogRegistry();
        Bundle args = new Bundle();
        args.putSerializable("currentAnchor", room);
        args.putBoolean("isAnchor", true);
        roomFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.anchor_live_room, roomFragment)
                .commitNowAllowingStateLoss();
    }

    public DialogRegistry getRoomFragment() {
        return roomFragment;
    }

    /** Ends the live and shows its summary: the room, the time on air and the audience the overlay held. */
    public void stopLive() {
        if (liveRoom == null) {
            finish();
            return;
        }
        LiveRequest.stopLive(liveRoom.getAnchorId(), liveRoom.getLiveId(),
                new AnchorLogoutCallback(String.valueOf(liveRoom.getLiveId())));
        Intent intent = new Intent(this, LiveFinishActivity.class);
        intent.putExtra("anchor", liveRoom);
        intent.putExtra("duration", SystemClock.elapsedRealtime() - onAirSince);
        intent.putExtra("audience", roomFragment.audienceList.size());
        startActivity(intent);
        liveRoom = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        stopLive();
    }
}

package com.live.fox.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.DialogRegistry;
import com.live.fox.common.GroupExitCallback;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;

import java.util.HashMap;
import java.util.Locale;

import app.http.RequestHelper;

/**
 * The live room: the player page (live stream or recorded show) under the room overlay
 * ({@link DialogRegistry}). Paid rooms are paid for on entry ({@link DeductPayCallback}); type-1
 * rooms charge again every 60 s through message 1 of {@link #handler}.
 */
public class PlayLiveActivity extends BaseActivity {

    private static final String EXTRA_ANCHOR = "currentAnchor";
    private static final int MSG_CHARGE_AGAIN = 1;

    public Anchor liveRoom;
    /** The room as the player page reads it (recorded show or live). */
    public Anchor liveInfo;
    public boolean hasPaid = false;
    public boolean isStopped = false;
    public boolean inBackground = false;
    public Views binding;
    public SeekBar progressBar;
    public TextView durationText;
    public int lastDuration = -1;
    public final PkState pkState = new PkState();

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_CHARGE_AGAIN && liveRoom != null) {
                deductPay(true, false);
            }
        }
    };

    private BaseLiveFragment playFragment;
    private DialogRegistry roomFragment;

    /** The pages the room swipes between: 0 the overlay, 1 the clean player. */
    public static final class Views {
        public final androidx.viewpager.widget.ViewPager viewPager;

        Views(androidx.viewpager.widget.ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }

    /** Whether a PK is running in this room. */
    public static final class PkState {
        public boolean isPking = false;
    }

    public static void start(Context context, Anchor anchor) {
        if (context == null || anchor == null) return;
        Intent intent = new Intent(context, PlayLiveActivity.class);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Anchor anchor) {
        start(context, anchor);
    }

    public static void enterRoom(Context context, Anchor anchor) {
        start(context, anchor);
    }

    /** Milliseconds as mm:ss, e.g. 125000 → 02:05; an hour or more as h:mm:ss. */
    public static String formatTime(int millis) {
        int total = Math.max(millis, 0) / 1000;
        int hours = total / 3600;
        int minutes = total % 3600 / 60;
        int seconds = total % 60;
        if (hours > 0) return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_live);
        binding = new Views(findViewById(R.id.play_live_pager));
        progressBar = findViewById(R.id.play_live_progress);
        durationText = findViewById(R.id.play_live_duration);
        liveRoom = (Anchor) getIntent().getSerializableExtra(EXTRA_ANCHOR);
        if (liveRoom == null) {
            finish();
            return;
        }
        liveInfo = liveRoom;
        showRoomFragment();
        RoomPagerAdapter pages = new RoomPagerAdapter(this, liveRoom);
        binding.viewPager.setAdapter(pages);
        binding.viewPager.setCurrentItem(pages.indexOf(liveRoom), false);
        binding.viewPager.addOnPageChangeListener(pages);
        loadLiveRoom(liveRoom, "", false, 0);
    }

    private void showRoomFragment() {
        roomFragment = new DialogRegistry();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ANCHOR, liveRoom);
        roomFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.play_live_watermark, new WatermarkFragment())
                .replace(R.id.play_live_room, roomFragment)
                .commitNow();
    }

    /**
     * Enters a room: a paid room that is not paid yet is paid first (the reply calls this again);
     * otherwise the player starts.
     */
    public void loadLiveRoom(Anchor room, String password, boolean refresh, int from) {
        liveRoom = room;
        liveInfo = room;
        if (room.getType() != 0 && !hasPaid) {
            deductPay(false, refresh);
            return;
        }
        if (playFragment == null || refresh) {
            if (room.isDianbo()) {
                DianboVideoFragment show = new DianboVideoFragment();
                show.setOnVideoProgressListener(new PlayLiveProgressListener(this));
                playFragment = show;
            } else {
                playFragment = new LivePlayerFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.play_live_player, playFragment)
                    .commitNow();
        }
        if (playFragment.getView() != null) {
            playFragment.payMask.setVisibility(View.GONE);
            playFragment.payHint.setVisibility(View.GONE);
        }
        // The room's stream comes with the anchor from the live list.
        playFragment.pullStreamUrl = room.getPullStreamUrl();
        playFragment.startPlay(room);
        onPayComplete();
    }

    /** Pays for the room's entry (or the next minute of a type-1 room). */
    public void deductPay(boolean autoPay, boolean refreshAfterPay) {
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("liveId", liveRoom.getLiveId());
        params.put("anchorId", liveRoom.getAnchorId());
        params.put("type", liveRoom.getType());
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/deduct"),
                params, new DeductPayCallback(this, autoPay, refreshAfterPay));
    }

    /** The room is paid: the overlay stops its preview timer. */
    public void onPayComplete() {
        if (roomFragment == null) return;
        roomFragment.paidState = true;
        if (roomFragment.previewDisposable != null) {
            roomFragment.previewDisposable.dispose();
            roomFragment.previewDisposable = null;
        }
    }

    @Nullable
    public BaseLiveFragment getPlayFragment() {
        return playFragment;
    }

    public DialogRegistry getRoomFragment() {
        return roomFragment;
    }

    public Fragment getCurrentFragment() {
        return playFragment;
    }

    public PkState getPkState() {
        return pkState;
    }

    public void stopPlay() {
        if (playFragment != null) playFragment.stopPlay();
    }

    /** Paused playback dims the overlay; resuming shows it again. */
    public void updateOverlay(boolean paused) {
        View room = findViewById(R.id.play_live_room);
        if (room != null) room.setAlpha(paused ? 0.5f : 1f);
    }

    /** The room lottery was shown or hidden; its entry follows. */
    public void updateLotteryState(boolean shown, boolean active) {
        View entry = findViewById(R.id.play_live_lottery);
        if (entry != null) entry.setVisibility(shown || active ? View.VISIBLE : View.GONE);
    }

    /** Switches to another anchor's room; a new room is paid for again. */
    public void switchRoom(Anchor anchor, boolean fromList) {
        handler.removeMessages(MSG_CHARGE_AGAIN);
        stopPlay();
        if (anchor.getLiveId() != liveRoom.getLiveId()) outRoom(new ExitRoomCallback());
        hasPaid = false;
        Fragment finished = getSupportFragmentManager().findFragmentByTag("LiveFinishFragment");
        if (finished != null) getSupportFragmentManager().beginTransaction().remove(finished).commitNow();
        if (roomFragment != null) roomFragment.switchToAnchor(anchor);
        loadLiveRoom(anchor, "", true, fromList ? 1 : 0);
        int page = ((RoomPagerAdapter) binding.viewPager.getAdapter()).indexOf(anchor);
        if (page >= 0) binding.viewPager.setCurrentItem(page, false);
    }

    /** "Change room" on the finish page: the next of the swipe pages (the first after the last). */
    public void nextRoom() {
        int count = binding.viewPager.getAdapter().getCount();
        if (count > 1) {
            binding.viewPager.setCurrentItem((binding.viewPager.getCurrentItem() + 1) % count);
        } else {
            switchRoom(liveRoom, false);
        }
    }

    /**
     * The anchor left the room (IM protocol 3 with leave): charging and the stream stop and the
     * "live ended" page shows over the room, offering the next room when the swipe pages hold one.
     */
    public void showLiveFinished(String reason) {
        handler.removeMessages(MSG_CHARGE_AGAIN);
        stopPlay();
        LiveFinishFragment page = new LiveFinishFragment();
        Bundle args = new Bundle();
        args.putSerializable("anchor", liveRoom);
        args.putString("reason", reason);
        args.putBoolean("showNext", binding.viewPager.getAdapter().getCount() > 1);
        page.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.play_live_finish, page, "LiveFinishFragment").commitNowAllowingStateLoss();
    }

    /** Tells the server the viewer left the room; the callback leaves its IM group or only logs. */
    private void outRoom(JsonCallback<?> callback) {
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("liveId", liveRoom.getLiveId());
        params.put("anchorId", liveRoom.getAnchorId());
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/room/out"),
                params, callback);
    }

    /**
     * Leaves the room: charging and playback stop, the room's dialogs close, and the activity
     * finishes when asked to.
     */
    public void closeRoom(boolean toFloat, boolean exitGroup, boolean finish) {
        handler.removeMessages(MSG_CHARGE_AGAIN);
        if (!toFloat) stopPlay();
        if (exitGroup) outRoom(new GroupExitCallback(String.valueOf(liveRoom.getLiveId())));
        DialogRegistry.dialogs.clear();
        DialogRegistry.openDialogs.clear();
        if (finish) finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        inBackground = false;
        isStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        inBackground = true;
        isStopped = true;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        closeRoom(false, true, true);
    }
}

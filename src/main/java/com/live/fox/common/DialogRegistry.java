package com.live.fox.common;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Game;
import com.live.fox.data.entity.LianMaiUserInfo;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.RedBagRainBean;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.PkNewStatus;
import com.live.fox.data.entity.PkResultScoreData;
import com.live.fox.data.entity.SpinInfoBean;
import com.live.fox.data.entity.User;
import com.live.fox.manager.AppIMManager;
import com.live.fox.manager.IMMessageListener;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.adapter.RecommendLiveListAdapter;
import com.live.fox.ui.dialog.AudienceDialogFragment;
import com.live.fox.ui.dialog.UserCardDialog;
import com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.ui.dialog.lottery.MinuteGameDialogFragment;
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;
import com.live.fox.ui.live.ControllerLivePkView;
import com.live.fox.ui.live.LianMaiOperateDialog;
import com.live.fox.ui.live.LianMainItemView;
import com.live.fox.ui.live.LianmaiPayDialog;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.ReceiveGiftBean;
import com.live.fox.ui.view.ChatPanelView;
import com.live.fox.ui.view.GiftPanelView;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.ChatAdapter;
import app.chat.EnterRoomFragment;
import app.chat.ChatListHelper;
import app.gift.ui.GiftEffectFragment;
import app.http.LiveRequest;
import app.http.RedPacketRequest;
import app.http.RequestHelper;
import io.reactivex.disposables.Disposable;
import live.kotlin.code.entity.ChatMessageEntity;
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLiveRoomDialog;
import live.kotlin.code.widget.ActivityBannerEntryView;
import notice.DrawNoticeQueue;
import notice.DrawResultPanel;

/**
 * The live room's overlay fragment (also named LiveRoomFragment by its callers): chat list,
 * audience row, side anchor list, link-mic seats and the room lottery countdown, drawn above the
 * player of PlayLiveActivity. Its callbacks in this package reach it through its public fields.
 */
public class DialogRegistry extends Fragment {

    /** Touched by merged helpers only to load this class; holds nothing. */
    public static final ArrayList entries = new ArrayList();
    /** History dialogs opened from the room lottery; closed together when the room closes. */
    public static final ArrayList<DialogFragment> dialogs = new ArrayList<>();
    public static final ArrayList<DialogFragment> openDialogs = new ArrayList<>();

    /** Room lottery: issue and remaining seconds of the primary (yn_hncp / tgcp_live) and other draw. */
    public static boolean isLotteryEnabled = false;
    public static String primaryExpect = "";
    public static long primaryDownTime = 0L;
    public static String secondaryExpect = "";
    public static long secondaryDownTime = 0L;

    public final Gson gson = new Gson();

    // Room
    public Anchor currentAnchor;
    public Anchor roomInfo;
    public User currentUser;
    public boolean isAnchor = false;
    /** Set when the host lets this fragment switch rooms itself (LiveItemClickListener mode 1). */
    public boolean handlesRoomSwitch = false;
    public boolean paidState = false;
    public Disposable previewDisposable;
    public long previewId = 0L;
    public boolean permissionGranted = false;
    public boolean skipPermissionCheck = false;

    // Views
    public View rootView;
    public View loadingView;
    public View linkMicView;
    public View sideContent;
    public ImageView sideArrow;
    public View sideContainer;
    public RecyclerView audienceRecycler;
    public RecyclerView chatRecycler;
    public TextView audienceCountText;
    public TextView voiceCountText;
    public TextView unreadCountText;
    public TextView countdownText1;
    public TextView countdownText2;
    public TextView anchorNameText;
    public TextView followText;
    public ChatPanelView chatPanel;
    public GiftPanelView giftPanel;
    public GiftEffectFragment giftEffectFragment;

    // Audience and chat
    public ArrayList<User> audienceList = new ArrayList<>();
    public BaseQuickAdapter userAdapter;
    public ChatListHelper<ChatMessageEntity> chatListHelper;
    /** The thread the chat rows' text is built on (ChatListHelper.AsyncMessageHandler). */
    public HandlerThread chatThread;
    /** The IM protocols shown as chat rows (those ChatListHelper builds a text for). */
    public static final List<Integer> CHAT_PROTOCOLS = Arrays.asList(0, 3, 4, 5, 6, 7, 8, 9, 13, 15, 21, 26, 27,
            28, 42, 53, 59, 99, 222, 226, 2227);
    /** Room messages pushed over IM to the room's group (its liveId). */
    public final IMMessageListener imListener = (code, content) -> {
        try {
            onMessage(new JSONObject(content));
        } catch (JSONException e) {
            // Not a room message.
        }
    };

    // Side anchor list
    public RecommendLiveListAdapter anchorAdapter;

    // Dialogs
    public UserCardDialog userCardDialog;
    public boolean isLoadingCard = false;
    public DialogFragment redBagStatusDialog;
    /** The red-bag rain the room's IM group told of (a message carrying its redPacketId), or null. */
    public RedBagRainBean redBagRain;
    public DialogFragment bigSpinDialog;

    // Link-mic
    public boolean isLianMai = false;
    public boolean isVoiceEnabled = false;
    public boolean isMicPermissionGranted = false;
    public Long voiceBaseId;
    public int applyType = 0;
    public int voiceNum = 0;
    public int voiceFeeKeepTime = 0;
    public int voicePrice = 0;
    public final ArrayList<LianMaiUserInfo> lianMaiUsers = new ArrayList<>();

    // Room lottery
    public CountDownTimer lotteryTimer;
    public boolean dualCountdown = false;
    /** The lottery last opened from the entry (index in cpList). */
    public int selectedIndex = 0;
    /** The room's lotteries whose draws it shows (one or two): the anchor's, as the live list gives the room. */
    public List<RoomLottery> cpList;
    /** The room lottery's entry: each countdown opens its lottery (openLottery). */
    public View lotteryBar;
    /** Per lottery name, the issues whose draw was already shown. */
    public final HashMap<String, ArrayList<String>> expectHistory = new HashMap<>();
    /** Whether the lottery panel is shown, its state (0: idle) and whether a draw is under way. */
    public boolean shown = false;
    public int state = 0;
    public boolean active = false;
    public DrawResultPanel resultPanel;
    public DrawNoticeQueue messageQueue;
    /** 1 while the room lottery dialog is open; the dialog sets it back to 0 when dismissed. */
    public int lotteryDialogFlag = 0;

    // PK
    /** Runs the room's delayed tasks on the main thread. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** True from a PK anchor's rank tap until its rank dialog is up; a tap meanwhile only clears it. */
    public boolean isRankShowing = false;
    /** The PK under way in the room (0 when none); its rank is asked for by this id. */
    public long pkId = 0L;
    /** The PK panel: teams, scores, the PK and punishment countdowns, ranks and rules. */
    public ControllerLivePkView pkView;

    // Entrances and activities
    /** Plays the entrance animation of each user who comes into the room (IM protocol 5). */
    public EnterRoomFragment enterRoomFragment;
    /** The room's activity entries (big spin; red-bag rain). */
    public ActivityBannerEntryView activityBanner;

    /** The audience row at the top of the room: one avatar per viewer. */
    public static final class AudienceAvatarAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
        public AudienceAvatarAdapter(List<User> users) {
            super(R.layout.item_live_room_audience, users);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, User user) {
            ImageLoader.loadAvatar(getContext(), user.getAvatar(), holder.getView(R.id.iv_audience_avatar));
        }
    }

    /** Marker for the room callbacks that the host activity hands in. */
    public interface LiveRoomListener {
    }

    /**
     * The activity banner's entries: the red-bag rain's grabs the rain the room was told of
     * (RedBagRainInnerCallback shows the result), the big spin's opens the wheels.
     */
    public static final class RedBagRainHolder implements ActivityBannerEntryView.EntryClickListener {
        public final DialogRegistry registry;

        public RedBagRainHolder(DialogRegistry registry) {
            this.registry = registry;
        }

        @Override
        public void onRedBagRainClick() {
            if (registry.redBagRain == null || UserManager.getUser() == null) return;
            RedPacketRequest.grabRedPacket((int) registry.redBagRain.getRedPacketId(), new RedBagRainInnerCallback(this));
        }

        @Override
        public void onBigSpinClick() {
            registry.showSpinInfo(null);
        }
    }

    /** Closes the side anchor list from the outer toggle (SwitchClickListener 8). */
    /** One of the room's lotteries: its name as the draw messages carry it, and its title. */
    public static final class RoomLottery implements java.io.Serializable {
        private String cpName;
        private String chinese;

        public String getCpName() {
            return cpName;
        }

        public String getChinese() {
            return chinese;
        }
    }

    public static final class SideToggleHolder {
        public final DialogRegistry outerSideToggle;

        public SideToggleHolder(DialogRegistry outerSideToggle) {
            this.outerSideToggle = outerSideToggle;
        }
    }

    /** The link-mic pay dialog's listener: confirm and timeout go back to the room. */
    public static final class LianmaiDialogListener implements LianmaiPayDialog.PayDialogListener {
        public final DialogRegistry owner;

        public LianmaiDialogListener(DialogRegistry owner) {
            this.owner = owner;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_room, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        bindViews(view);
        Bundle args = getArguments();
        if (args != null) {
            currentAnchor = (Anchor) args.getSerializable("currentAnchor");
            isAnchor = args.getBoolean("isAnchor", false);
        }
        roomInfo = currentAnchor;
        currentUser = UserManager.getUser();
        EventBus.getDefault().register(this);
        AppIMManager.ins().addMessageListener(imListener);
        joinRoomGroup();
        showAnchorInfo();
        onViewReady();
        loadData();
    }

    public void bindViews(View view) {
        loadingView = view.findViewById(R.id.live_room_loading);
        linkMicView = view.findViewById(R.id.live_room_link_mic);
        sideContent = view.findViewById(R.id.live_room_side_content);
        sideArrow = view.findViewById(R.id.live_room_side_arrow);
        sideContainer = view.findViewById(R.id.live_room_side_container);
        audienceRecycler = view.findViewById(R.id.live_room_audience);
        chatRecycler = view.findViewById(R.id.live_room_chat);
        audienceCountText = view.findViewById(R.id.live_room_audience_count);
        voiceCountText = view.findViewById(R.id.live_room_voice_count);
        unreadCountText = view.findViewById(R.id.live_room_unread);
        countdownText1 = view.findViewById(R.id.live_room_countdown1);
        countdownText2 = view.findViewById(R.id.live_room_countdown2);
        lotteryBar = view.findViewById(R.id.live_room_lottery_bar);
        countdownText1.setOnClickListener(v -> openLottery(0));
        countdownText2.setOnClickListener(v -> openLottery(1));
        resultPanel = new DrawResultPanel(view.findViewById(R.id.live_room_draw_result));
        messageQueue = new DrawNoticeQueue(requireContext(), view.findViewById(R.id.live_room_draw_notice));
        pkView = view.findViewById(R.id.live_room_pk);
        pkView.setOnPkControllerListen(new LivePkViewListener(this));
        enterRoomFragment = new EnterRoomFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.live_room_enter, enterRoomFragment).commit();
        activityBanner = view.findViewById(R.id.live_room_activity_banner);
        activityBanner.setEntryClickListener(new RedBagRainHolder(this));
        activityBanner.showEntries(null);

        userAdapter = new AudienceAvatarAdapter(audienceList);
        userAdapter.setOnItemClickListener(new LiveItemClickListener(this, 0));
        audienceRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        audienceRecycler.setAdapter(userAdapter);
        // The count pill follows the audience row: each load (AudienceListCallback) or reset
        // hands the adapter a new list.
        userAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                audienceCountText.setText(String.valueOf(userAdapter.getData().size()));
            }
        });

        chatListHelper = new ChatListHelper<>(requireContext());
        chatListHelper.recyclerView = chatRecycler;
        chatListHelper.setHintView(unreadCountText);
        ChatAdapter chatAdapter = new ChatAdapter(requireContext(), (CopyOnWriteArrayList) chatListHelper.getMessages());
        chatAdapter.setListener(new FragmentEventAdapter(this));
        chatRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        chatRecycler.setAdapter(chatAdapter);
        chatListHelper.setListener(new UnreadMessageListener(this));
        chatThread = new HandlerThread("room-chat");
        chatThread.start();
        chatListHelper.setAsyncLooper(chatThread.getLooper());
        chatListHelper.setMAsyncHandler(new ChatListHelper.AsyncMessageHandler<>(chatListHelper, chatThread.getLooper()));
        chatPanel = view.findViewById(R.id.live_room_chat_panel);
        chatPanel.listener = new LiveFragmentListener(this);
        anchorNameText = view.findViewById(R.id.live_room_anchor_name);
        followText = view.findViewById(R.id.live_room_follow);
        followText.setOnClickListener(v -> followAnchor());
        giftPanel = view.findViewById(R.id.live_room_gift_panel);
        giftPanel.listener = this::sendGift;
        view.findViewById(R.id.live_room_gift).setOnClickListener(v -> showGiftPanel());
        giftEffectFragment = new GiftEffectFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.live_room_gift_effect, giftEffectFragment).commitNow();
        anchorAdapter = new RecommendLiveListAdapter();
        anchorAdapter.setOnItemClickListener(new LiveItemClickListener(this, 1));
        ((RecyclerView) sideContent).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) sideContent).setAdapter(anchorAdapter);
        sideArrow.setOnClickListener(new app.click.SwitchClickListener(this, 7));
        audienceCountText.setOnClickListener(v -> showAudience());
        view.findViewById(R.id.live_room_more).setOnClickListener(v -> showMoreDialog());
    }

    /**
     * The room's "more" sheet (LiveRoomMoreDialog): "report" reports the anchor (ReportDialog),
     * "not interested" moves on to the next room.
     */
    public void showMoreDialog() {
        if (currentAnchor == null) return;
        app.ui.report.LiveRoomMoreDialog dialog = new app.ui.report.LiveRoomMoreDialog();
        dialog.setOnClickListener(v -> {
            dialog.dismiss();
            if (v.getId() == R.id.tvReport) {
                app.ui.report.ReportDialog report = new app.ui.report.ReportDialog();
                Bundle bundle = new Bundle();
                bundle.putLong("uid", currentAnchor.getAnchorId());
                bundle.putString("userName", currentAnchor.getNickname());
                report.setArguments(bundle);
                showDialog(report, "ReportDialog");
            } else if (getActivity() instanceof com.live.fox.ui.live.PlayLiveActivity) {
                ((com.live.fox.ui.live.PlayLiveActivity) requireActivity()).nextRoom();
            }
        });
        showDialog(dialog, "LiveRoomMoreDialog");
    }

    /** Called once the views are bound; subclasses add their own set-up. */
    public void onViewReady() {
    }

    /** Loads what the room shows: audience, link-mic state and the room lottery issue. */
    public void loadData() {
        refreshAudience();
        loadLianMai();
        loadAnchorList();
        loadLotteryIssues();
    }

    /**
     * The room's lotteries (cpList, the anchor's) and the open issue and countdown of each →
     * LotteryIssueCallback. The splash's stored switches say whether the room lottery runs
     * (isCpStart: its countdown is written) and whether its entry shows (isCpButton).
     */
    public void loadLotteryIssues() {
        cpList = currentAnchor == null ? null : currentAnchor.getCpList();
        isLotteryEnabled = CacheStore.getInstance("isCpStart").getInt("isCpStart", 0) == 1;
        boolean entry = isLotteryEnabled && cpList != null && !cpList.isEmpty()
                && CacheStore.getInstance("isCpButton").getInt("isCpButton", 0) == 1;
        lotteryBar.setVisibility(entry ? View.VISIBLE : View.GONE);
        if (cpList == null) return;
        for (RoomLottery lottery : cpList) {
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("name", lottery.getCpName());
            RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/lottery-client/lottery/getissue/newList"),
                    params, new LotteryIssueCallback(this));
        }
    }

    /**
     * A tap on a lottery's countdown opens its bet dialog, picked by its name as the first commit's
     * room code names the lotteries: tgcp_live the Thai room dialog, yn_hncp the Hanoi one, yuxx
     * fish-prawn-crab, sd se-die, any other a minute game. As LotteryIssueCallback fills the
     * issues, yn_hncp and tgcp_live bet on the primary one and the others on the secondary
     * (three-minute) one. A se-die dialog reports its closing to the room (LiveFragmentListener),
     * which opens no other meanwhile (lotteryDialogFlag).
     */
    public void openLottery(int index) {
        if (cpList == null || index >= cpList.size() || lotteryDialogFlag != 0 || currentAnchor == null) return;
        selectedIndex = index;
        RoomLottery lottery = cpList.get(index);
        String name = lottery.getCpName();
        long liveId = currentAnchor.getLiveId();
        LiveGame game = new LiveGame(name, lottery.getChinese());
        LotteryBetEntity entity = new LotteryBetEntity();
        entity.setChips(game);
        entity.setLiveId(liveId);
        entity.setThreeMinute(!"yn_hncp".equals(name) && !"tgcp_live".equals(name));
        DialogFragment dialog;
        if ("tgcp_live".equals(name)) {
            dialog = ThaiLiveRoomDialog.newInstance(name, liveId);
        } else if ("yn_hncp".equals(name)) {
            dialog = HNDialogFragment.newInstance(entity, 1);
        } else if ("yuxx".equals(name)) {
            dialog = FishShrimpCrabDialogFragment.newInstance(entity);
        } else if ("sd".equals(name)) {
            SeDieGameDialogFragment seDie = SeDieGameDialogFragment.newInstance(game, liveId);
            seDie.listener = new LiveFragmentListener(this);
            lotteryDialogFlag = 1;
            dialog = seDie;
        } else {
            dialog = MinuteGameDialogFragment.newInstance(entity);
        }
        showDialog(dialog, dialog.getClass().getSimpleName());
    }

    /** The other rooms on air, for the side anchor list (the hot column of the live list). */
    public void loadAnchorList() {
        LiveRequest.getLiveList(0, new JsonCallback<List<Anchor>>() {
            @Override
            public void onSuccess(int code, String msg, List<Anchor> data) {
                if (!isAdded() || code != 0 || data == null) return;
                List<Anchor> others = new ArrayList<>();
                for (Anchor anchor : data) {
                    if (currentAnchor == null || anchor.getLiveId() != currentAnchor.getLiveId()) others.add(anchor);
                }
                anchorAdapter.setNewData(others);
            }
        });
    }

    /** Joins the room's IM group (its liveId), whose messages the room shows. */
    public void joinRoomGroup() {
        if (currentAnchor == null) return;
        AppIMManager.ins().loginGroup(String.valueOf(currentAnchor.getLiveId()), getString(R.string.openJoinChat),
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        com.live.fox.utils.LogUtils2.log("IM-> join room group: " + code + " " + desc);
                    }
                });
    }

    /** The anchor's name and, until followed, the follow button. */
    public void showAnchorInfo() {
        if (currentAnchor == null) return;
        anchorNameText.setText(currentAnchor.getNickname());
        followText.setVisibility(currentAnchor.isFollow() ? View.GONE : View.VISIBLE);
    }

    /** Follows the room's anchor; the room is told in chat (protocol 4). */
    public void followAnchor() {
        if (currentAnchor == null) return;
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("targetId", currentAnchor.getAnchorId());
        params.put("isFollow", true);
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/live/follow"),
                params, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (!isAdded()) return;
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        currentAnchor.setFollow(true);
                        showAnchorInfo();
                        ToastUtils.show(getString(R.string.successFocus));
                        sendRoomMsg(4, getString(R.string.focusAnchor), new SendChatMsgErrorCallback(DialogRegistry.this));
                    }
                });
    }

    /** The viewer's chat message (ChatPanelView → LiveFragmentListener.onSend). */
    public void sendChatMsg(String msg) {
        sendRoomMsg(9, msg, new SendChatMsgCallback(this));
    }

    /**
     * Sends a message to the room: the viewer's own row goes through the chat list's pipeline at
     * once, and the reply's callback (SendChatMsgCallback / SendChatMsgErrorCallback) tells how the
     * room took it.
     */
    public void sendRoomMsg(int protocol, String msg, JsonCallback<String> callback) {
        if (currentAnchor == null || currentUser == null) return;
        HashMap<String, Object> own = new HashMap<>();
        own.put("protocol", protocol);
        own.put("uid", currentUser.getUid());
        own.put("nickname", currentUser.getNickname());
        own.put("userLevel", currentUser.getUserLevel());
        own.put("badgeList", currentUser.getBadgeList());
        own.put("msg", msg);
        chatListHelper.postToAsync(gson.fromJson(gson.toJson(own), ChatMessageEntity.class));
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("liveId", currentAnchor.getLiveId());
        params.put("anchorId", currentAnchor.getAnchorId());
        params.put("protocol", protocol);
        params.put("msg", msg);
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/room/chat"),
                params, callback);
    }

    /** The gift panel slides in; its gifts are loaded the first time. */
    public void showGiftPanel() {
        if (giftPanel.tabTitles.isEmpty()) loadGifts();
        giftPanel.show();
    }

    /** The room's gifts (/live-client/live/room/gift/list), in one tab. */
    public void loadGifts() {
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/room/gift/list"),
                RequestHelper.buildParams(), new JsonCallback<List<Gift>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<Gift> data) {
                        if (!isAdded()) return;
                        if (code != 0 || data == null) {
                            ToastUtils.show(msg);
                            return;
                        }
                        java.util.LinkedHashMap<String, List<Gift>> tabs = new java.util.LinkedHashMap<>();
                        tabs.put(getString(R.string.room_gift_tab), data);
                        giftPanel.setGifts(tabs);
                    }
                });
    }

    /**
     * Sends num of a gift to the anchor; the coins are taken by the server. Once it is taken, the
     * gift shows in the gift effect and in chat (protocol 7).
     */
    public void sendGift(Gift gift, int num) {
        if (currentAnchor == null || currentUser == null) return;
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("liveId", currentAnchor.getLiveId());
        params.put("anchorId", currentAnchor.getAnchorId());
        params.put("gid", gift.getGid());
        params.put("count", num);
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/room/gift/send"),
                params, new JsonCallback<ReceiveGiftBean>() {
                    @Override
                    public void onSuccess(int code, String msg, ReceiveGiftBean data) {
                        if (!isAdded()) return;
                        if (code != 0 || data == null) {
                            ToastUtils.showError(msg);
                            return;
                        }
                        giftEffectFragment.showGift(data);
                        HashMap<String, Object> own = new HashMap<>();
                        own.put("protocol", 7);
                        own.put("uid", currentUser.getUid());
                        own.put("nickname", currentUser.getNickname());
                        own.put("userLevel", currentUser.getUserLevel());
                        own.put("badgeList", currentUser.getBadgeList());
                        own.put("gift", gift);
                        own.put("count", num);
                        chatListHelper.postToAsync(gson.fromJson(gson.toJson(own), ChatMessageEntity.class));
                    }
                });
    }

    /** A tapped name in chat (the chat spans' events 106-108) opens that user's card. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(MessageEvent event) {
        if (event.getType() < 106 || event.getType() > 108 || !isAdded()) return;
        ChatMessageEntity entity = gson.fromJson(event.getMessage(), ChatMessageEntity.class);
        if (entity.getChatHide() != 0) {
            onHiddenUserClick(entity.getUid());
        } else {
            openUserCard(2, entity.getUid());
        }
    }

    /**
     * A game picked in the room's game list (GameListDialogFragment posts it as EventBus 66): the
     * player enters it by its type, and its page opens over the room (GameUrlCallback → GameDialog),
     * which leaves it through /pay-client/kickout with the same type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameEvent(MessageEvent event) {
        User user = UserManager.getUser();
        if (event.getType() != 66 || !isAdded() || user == null) return;
        Game game = gson.fromJson(event.getMessage(), Game.class);
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("type", game.getType());
        params.put("uid", String.valueOf(user.getUid()));
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/pay-client/login"),
                params, new GameUrlCallback(this));
    }

    /** The overlay was hidden (the host shows another page over it). */
    public void onHidden() {
    }

    /** A room message pushed over IM: room state (PK, entrances) applies, chat protocols become chat rows. */
    public void onMessage(JSONObject json) {
        onRoomStateMessage(json);
        if (!CHAT_PROTOCOLS.contains(json.optInt("protocol", -1))) return;
        chatListHelper.postToAsync(gson.fromJson(json.toString(), ChatMessageEntity.class));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) onHidden();
    }

    public void showLoading() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    /** Shows a dialog in the activity's fragment manager unless its state is already saved. */
    public void showDialog(DialogFragment dialog, String tag) {
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        if (!manager.isStateSaved()) dialog.show(manager, tag);
    }

    /** Room audience: /live-client/live/room/user/list → AudienceListCallback. */
    public void refreshAudience() {
        if (currentAnchor == null) return;
        showLoading();
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("liveId", currentAnchor.getLiveId());
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/room/user/list"),
                params, new AudienceListCallback(this));
    }

    /** The room's viewers and nobles in a sheet (AudienceDialogFragment reads "liveId"). */
    public void showAudience() {
        if (currentAnchor == null) return;
        AudienceDialogFragment dialog = new AudienceDialogFragment();
        Bundle args = new Bundle();
        args.putLong("liveId", currentAnchor.getLiveId());
        dialog.setArguments(args);
        showDialog(dialog, "AudienceDialogFragment");
    }

    /** Link-mic state of the room → LianMaiCallback (which then loads the mic users). */
    public void loadLianMai() {
        if (currentAnchor == null) return;
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("liveId", currentAnchor.getLiveId());
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-recreation/voice/getVoiceBase"),
                params, new LianMaiCallback(this));
    }

    /** Starts the room once the permissions are granted (LiveFragmentListener.onResult). */
    public void startLiveRoom() {
        loadData();
    }

    /** The link-mic room's id, as the mic dialogs name it (it is voiceBaseId). */
    public Long getVoiceRoomId() {
        return voiceBaseId;
    }

    public void updateVoiceCount(int count) {
        if (voiceCountText != null) voiceCountText.setText(String.valueOf(count));
        showMicSeats();
    }

    /**
     * The room's mic seats under the voice count: voiceNum seats, the users on the mic first; a
     * tap goes through the room's listener (ClickDispatcher: apply, or the seat's user dialog).
     */
    public void showMicSeats() {
        if (!isAdded() || !(linkMicView instanceof ViewGroup)) return;
        ViewGroup seats = (ViewGroup) linkMicView;
        for (int i = seats.getChildCount() - 1; i >= 0; i--) {
            if (seats.getChildAt(i) instanceof LianMainItemView) seats.removeViewAt(i);
        }
        User me = UserManager.getUser();
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < Math.max(voiceNum, lianMaiUsers.size()); i++) {
            LianMainItemView seat = new LianMainItemView(requireContext());
            seat.setBackgroundResource(R.drawable.bg_room_count);
            seat.userInfo = i < lianMaiUsers.size() ? lianMaiUsers.get(i) : null;
            seat.isAnchor = isAnchor;
            seat.isSelf = seat.userInfo != null && me != null && String.valueOf(me.getUid()).equals(seat.userInfo.getUid());
            seat.listener = new LiveFragmentListener(this);
            seats.addView(seat, new ViewGroup.LayoutParams(size, size));
        }
    }

    public void addLianMaiUser(LianMaiUserInfo user) {
        lianMaiUsers.add(user);
        User me = UserManager.getUser();
        if (me != null && String.valueOf(me.getUid()).equals(user.getUid())) {
            isLianMai = true;
        }
        updateVoiceCount(lianMaiUsers.size());
    }

    /** Applies for a mic seat (ClickDispatcher, once RECORD_AUDIO is held). */
    public void applyForMic() {
        if (applyType != 0 && voicePrice > 0) {
            LianmaiPayDialog dialog = new LianmaiPayDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putInt("price", voicePrice);
            dialog.setArguments(bundle);
            dialog.setListener(new LianmaiDialogListener(this));
            dialog.show(getChildFragmentManager(), "LianmaiPayDialog");
        } else {
            onLianmaiConfirmed();
        }
    }

    /** The viewer confirmed the mic application. */
    public void onLianmaiConfirmed() {
        operateLianMai(1, applyType, voicePrice, null);
    }

    /** Leaves the mic; a non-null user is removed from the seats first. */
    public void endLianmai(LianMaiUserInfo user, boolean notify) {
        if (user != null) lianMaiUsers.remove(user);
        isLianMai = false;
        updateVoiceCount(lianMaiUsers.size());
        if (notify) operateLianMai(2, 0, 0, user);
    }

    /** type 1 applies for the mic, 2 leaves it. */
    public void operateLianMai(int type, int payType, int price, Object micInfo) {
        if (currentAnchor == null) return;
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("liveId", currentAnchor.getLiveId());
        String path;
        if (type == 1) {
            path = "/live-recreation/voice/userApply";
            params.put("voiceBaseId", voiceBaseId);
        } else {
            path = "/live-recreation/voice/userExit";
        }
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), path), params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (code != 0) {
                            ToastUtils.showError(msg);
                            return;
                        }
                        // The seats are reloaded after an apply as after a leave.
                        if (type == 2) isLianMai = false;
                        lianMaiUsers.clear();
                        loadLianMai();
                    }
                });
    }

    /** The anchor or a manager takes another user off the mic. */
    public void kickLianMai(String targetUid, Object micInfo) {
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("targetId", targetUid);
        params.put("voiceRecordId", micInfo);
        params.put("voiceBaseId", voiceBaseId);
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-recreation/voice/anchorKick"),
                params, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (code != 0) {
                            ToastUtils.showError(msg);
                            return;
                        }
                        lianMaiUsers.clear();
                        loadLianMai();
                    }
                });
    }

    /** Operations on a mic seat: mute, end, voice changer. */
    public void showMicUserDialog(int voiceRecordId, int banStatus, String uid, String nickname) {
        LianMaiOperateDialog dialog = new LianMaiOperateDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("banStatus", banStatus);
        bundle.putBoolean("isAnchorLiveRoom", isAnchor);
        dialog.setArguments(bundle);
        dialog.setListener(new LianMaiOperateHandler(this, dialog, uid, nickname, voiceRecordId));
        dialog.show(getChildFragmentManager(), "LianMaiOperateDialog");
    }

    public void showUserCard(int cardType, long uid) {
        openUserCard(cardType, uid);
    }

    /** Loads a user and opens the card (CardUserCallback); one request at a time. */
    public void openUserCard(int cardType, long uid) {
        if (isLoadingCard || currentAnchor == null) return;
        isLoadingCard = true;
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("targetId", uid);
        params.put("liveId", currentAnchor.getLiveId());
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/live/user/card"),
                params, new CardUserCallback(this, cardType));
    }

    /** A user who hides in the room: no card, only the mystery notice. */
    public void onHiddenUserClick(long uid) {
        ToastUtils.show(getString(R.string.mysteriousMan));
    }

    public void hideAnchorList() {
        if (sideContent != null) sideContent.setVisibility(View.GONE);
    }

    /** Switches this overlay to another anchor's room. */
    public void switchToAnchor(Anchor anchor) {
        if (currentAnchor != null) AppIMManager.ins().loginOutGroup(String.valueOf(currentAnchor.getLiveId()));
        currentAnchor = anchor;
        roomInfo = anchor;
        joinRoomGroup();
        showAnchorInfo();
        audienceList.clear();
        userAdapter.setNewData(audienceList);
        lianMaiUsers.clear();
        loadData();
    }

    /** The room's big spin is on: its wheels are loaded and BigSpinCallback shows the dialog. */
    public void showSpinInfo(SpinInfoBean info) {
        showLoading();
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/roulette-client/roulette/getRouletteAllList"),
                RequestHelper.buildParams(), new BigSpinCallback(this));
    }

    /**
     * Room state pushed over IM: a red-bag rain (its redPacketId, shown in the activity banner),
     * a PK's status (PkNewStatus, with its teams) or its scores (PkResultScoreData), a user
     * coming into the room (protocol 5) whose entrance plays and after whom the audience is reloaded,
     * and a gift another user sent (protocol 7), whose effect plays as one's own does (sendGift).
     */
    public void onRoomStateMessage(JSONObject json) {
        if (json.has("redPacketId")) {
            redBagRain = gson.fromJson(json.toString(), RedBagRainBean.class);
            activityBanner.showEntries(redBagRain);
        }
        if (json.has("pkTeamList")) {
            showPk(gson.fromJson(json.toString(), PkNewStatus.class));
        } else if (json.has("pkNewStatusMap") && pkId != 0L && json.optLong("pkId") == pkId) {
            pkView.applyPkResult(gson.fromJson(json.toString(), PkResultScoreData.class));
        } else if (json.optInt("protocol", -1) == 5 && enterRoomFragment.isAdded()) {
            enterRoomFragment.addAudience(gson.fromJson(json.toString(), User.class));
            refreshAudience();
        } else if (json.optInt("protocol", -1) == 7 && json.optJSONObject("gift") != null) {
            JsonObject received = gson.fromJson(json.toString(), JsonObject.class);
            JsonObject gift = received.getAsJsonObject("gift");
            for (String key : new String[]{"gid", "gname", "cover"}) received.add(key, gift.get(key));
            giftEffectFragment.showGift(gson.fromJson(received, ReceiveGiftBean.class));
        } else if (json.optInt("protocol", -1) == 3 && json.optBoolean("leave")
                && getActivity() instanceof com.live.fox.ui.live.PlayLiveActivity) {
            ((com.live.fox.ui.live.PlayLiveActivity) requireActivity()).showLiveFinished(getString(R.string.anchor_live_finished));
        }
    }

    /**
     * Shows the PK panel for a PK status: its teams, then the status (1 linking, 2 PK time,
     * 3 punishment, 4 draw) with the seconds left; a status without teams ends the PK.
     */
    public void showPk(PkNewStatus status) {
        if (status.getPkTeamList() == null || status.getPkTeamList().isEmpty()) {
            pkId = 0L;
            pkView.clearPkViews();
            pkView.setVisibility(View.GONE);
            return;
        }
        if (status.getPkId() != pkId) {
            pkView.clearPkViews();
            pkView.resetPkState(currentAnchor.getAnchorId(), status.getPkId());
        }
        pkId = status.getPkId();
        pkView.setPkData(status);
        pkView.setPkTimes(status.getLiveForEndSeconds(), status.getPunishForEndSeconds());
        pkView.setDrawShowSeconds(status.getDrawShowSeconds());
        pkView.bindTeamList(status.getPkTeamList(), status.getTeamType(), isAnchor);
        pkView.setVisibility(View.VISIBLE);
        pkView.updatePkStatus(status.getPkStatus());
    }

    /** Shows the second countdown when the room has a second lottery issue. */
    public void updateLotteryUi() {
        dualCountdown = secondaryExpect != null && !secondaryExpect.isEmpty()
                && primaryExpect != null && !primaryExpect.isEmpty();
        if (countdownText2 != null) {
            countdownText2.setVisibility(dualCountdown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        AppIMManager.ins().removeMessageReceivedListener(imListener);
        chatThread.quit();
        if (lotteryTimer != null) {
            lotteryTimer.cancel();
            lotteryTimer = null;
        }
        if (previewDisposable != null) {
            previewDisposable.dispose();
            previewDisposable = null;
        }
        super.onDestroyView();
    }
}

/*
 * Shows one ranking list in detail, with three podium slots for the top entries plus a
 * RecyclerView list, titled and labelled from two intent extras. onCreate binds the views, picks
 * the screen title from the pair (type, rankType) and the value label from type alone, and sets up
 * the list with RankDetailAdapter. onResume sends both values to the rank detail endpoint each
 * time the screen resumes and hands the reply to RankDetailCallback. A tap on a podium avatar
 * reads rankList, so it does nothing until rankList holds that many entries. A visible entry opens
 * either the live room or the user's profile.
 */
package com.live.fox.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import room.AnchorRoomManager;

import java.util.ArrayList;
import java.util.HashMap;

import android.support.v4.media.d_2;

import app.http.RequestHelper;
import app.rank.RankDetailAdapter;
import app.rank.RankDetailCallback;

public class RankDetaiActivity extends BaseHeadActivity {

    public static final int defaultIndex = 0;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ImageView rank1Avatar, rank1AvatarBg, rank2Avatar, rank2AvatarBg, rank3Avatar, rank3AvatarBg;
    public RelativeLayout bottomRankLayout;
    /**
     * rankList is final and never reassigned. onClick reads its first three entries as places 1 to
     * 3.
     */
    public final ArrayList<Rank> rankList = new ArrayList<>();
    public RankDetailAdapter rankAdapter;
    /**
     * rankPageType comes from the "type" extra and picks the value label; rankType picks the
     * period title. Both default to 1 when the extra is missing.
     */
    public int rankPageType, rankType;
    /**
     * A new Anchor is created on each podium tap that opens a live room.
     */
    public Anchor selectedAnchor;
    public TextView valueTitle, rank1Name, rank1Value, rank1Coin, rank2Name, rank2Value, rank2Coin, rank3Name, rank3Value, rank3Coin;
    public LinearLayout layout1, layout2, layout3;
    public ImageView zbzIcon1, zbzIcon2, zbzIcon3;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rankdetail_activity);
        StatusBarUtils.init(this);
        StatusBarUtils2.setStatusBarMode(this,false);
        setTitleAndPadStatusBar(getString(R.string.anchor_list),true);
        rank1Avatar = findViewById(R.id.iv_rank1);
        rank1AvatarBg = findViewById(R.id.iv_rank1_bg);
        rank2Avatar = findViewById(R.id.iv_rank2);
        rank2AvatarBg = findViewById(R.id.iv_rank2_bg);
        rank3Avatar = findViewById(R.id.iv_rank3);
        rank3AvatarBg = findViewById(R.id.iv_rank3_bg);
        bottomRankLayout = findViewById(R.id.layout_bottomrank);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        valueTitle = findViewById(R.id.tv_valuetitle3);
        rank1Name = findViewById(R.id.tv_rank1_1);
        rank1Value = findViewById(R.id.tv_rank1_2);
        rank1Coin = findViewById(R.id.tv_rank1_3);
        rank2Name = findViewById(R.id.tv_rank2_1);
        rank2Value = findViewById(R.id.tv_rank2_2);
        rank2Coin = findViewById(R.id.tv_rank2_3);
        rank3Name = findViewById(R.id.tv_rank3_1);
        rank3Value = findViewById(R.id.tv_rank3_2);
        rank3Coin = findViewById(R.id.tv_rank3_3);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        zbzIcon1 = findViewById(R.id.iv_zbz1);
        zbzIcon2 = findViewById(R.id.iv_zbz2);
        zbzIcon3 = findViewById(R.id.iv_zbz3);
        // The activity itself handles the three podium background clicks, in onClick.
        findViewById(R.id.iv_rank1_bg).setOnClickListener(this);
        findViewById(R.id.iv_rank2_bg).setOnClickListener(this);
        findViewById(R.id.iv_rank3_bg).setOnClickListener(this);
        rankPageType = getIntent().getIntExtra("type", 1);
        rankType = getIntent().getIntExtra("rankType", 1);
        // An unknown type leaves the title set by setTitleAndPadStatusBar and the label text from
        // the layout. Within a known type, an unlisted rankType (for example type 2 with rankType
        // 4) only skips the title change; the value labels are still set.
        switch (rankPageType) {
            case 1:
                switch (rankType) {
                    case 1:
                        setTitle(getString(R.string.rank_title_today));
                        break;
                    case 2:
                        setTitle(getString(R.string.rank_title_week));
                        break;
                    case 3:
                        setTitle(getString(R.string.rank_title_month));
                        break;
                    // Only type 1 has a fourth period, rankType 4.
                    case 4:
                        setTitle(getString(R.string.rank_title_yesterday));
                        break;

                }
                valueTitle.setText(getString(R.string.mlz));
                rank1Coin.setText(getString(R.string.mlz));
                rank2Coin.setText(getString(R.string.mlz));
                rank3Coin.setText(getString(R.string.mlz));
                break;
            case 2:
                switch (rankType) {
                    case 1:
                        setTitle(getString(R.string.rank_title_today));
                        break;
                    case 2:
                        setTitle(getString(R.string.rank_title_week));
                        break;
                    case 3:
                        // For type 2, rankType 3 gets the totalBan title instead of the month
                        // title the other types use.
                        setTitle(getString(R.string.totalBan));
                        break;
                }
                valueTitle.setText(getString(R.string.gongxianzhi));
                rank1Coin.setText(getString(R.string.gongxianzhi));
                rank2Coin.setText(getString(R.string.gongxianzhi));
                rank3Coin.setText(getString(R.string.gongxianzhi));
                break;
            case 3:
                switch (rankType) {
                    case 1:
                        setTitle(getString(R.string.rank_title_today));
                        break;
                    case 2:
                        setTitle(getString(R.string.rank_title_week));
                        break;
                    case 3:
                        setTitle(getString(R.string.rank_title_month));
                        break;
                }
                valueTitle.setText(getString(R.string.PKjifeng));
                rank1Coin.setText(getString(R.string.PKjifeng));
                rank2Coin.setText(getString(R.string.PKjifeng));
                rank3Coin.setText(getString(R.string.PKjifeng));
                break;
            case 4:
                switch (rankType) {
                    case 1:
                        setTitle(getString(R.string.rank_title_today));
                        break;
                    case 2:
                        setTitle(getString(R.string.rank_title_week));
                        break;
                    case 3:
                        setTitle(getString(R.string.rank_title_month));
                        break;
                }
                valueTitle.setText(getString(R.string.flowingWater));
                rank1Coin.setText(getString(R.string.flowingWater));
                rank2Coin.setText(getString(R.string.flowingWater));
                rank3Coin.setText(getString(R.string.flowingWater));
                break;
        }
        // INVISIBLE hides the bottom layout but keeps its space in the layout, unlike GONE.
        bottomRankLayout.setVisibility(View.INVISIBLE);
        refreshLayout.setEnablePureScrollMode(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with its own new empty list, which is a separate object from
        // rankList.
        rankAdapter = new RankDetailAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new SwitchCallbackListener(this, 11));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The request is rebuilt on every resume from the two values read in onCreate, so the same
        // list is fetched again each time.
        RankDetailCallback callback = new RankDetailCallback(this);
        // Builds the request URL for the given path
        String url = d_2.n(new StringBuilder(), "/fuse-client/rank/rank/detail");
        HashMap<String, Object> params = RequestHelper.createParams();
        params.put("type", rankPageType);
        params.put("rankType", rankType);
        RequestHelper.request("", url, params, callback);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Each podium slot follows the same steps with its own index. The tap is ignored if the
        // list is too short or the entry's rankHidden is not 0. Otherwise it opens the live room
        // when liveId is not 0 and type is neither 2 nor 4, and opens the user's profile by uid in
        // every other case. For example, with type 1 a live first entry starts PlayLiveActivity,
        // while with type 2 the same entry opens UserDetailActivity.
        if (viewId == R.id.iv_rank1_bg) {
            // Slot 1 needs at least one entry so that index 0 exists.
            if (rankList == null || rankList.size() < 1) {
                return;
            }

            if (rankList.get(0).getRankHidden() == 0) {

                if (rankList.get(0).getLiveId() != 0 && 2 != rankPageType && 4 != rankPageType) {
                    // Copies the fields PlayLiveActivity is given from the Rank entry into a new
                    // Anchor.
                    selectedAnchor = new Anchor();
                    selectedAnchor.setAnchorId(rankList.get(0).getAnchorId());
                    selectedAnchor.setNickname(rankList.get(0).getNickname());
                    selectedAnchor.setAvatar(rankList.get(0).getAvatar());
                    selectedAnchor.setSignature(rankList.get(0).getSignature());
                    selectedAnchor.setLiveId(rankList.get(0).getLiveId());
                    selectedAnchor.setType(rankList.get(0).getType());
                    selectedAnchor.setPrice(rankList.get(0).getPrice());
                    selectedAnchor.setPking(rankList.get(0).isPking());
                    selectedAnchor.setRq(rankList.get(0).getRq());
                    selectedAnchor.setToy(rankList.get(0).getToy());
                    AnchorRoomManager.getInstance().reset();
                    PlayLiveActivity.start(this, selectedAnchor);
                } else {
                    UserDetailActivity.start(this, rankList.get(0).getUid());
                }
            }
        } else if (viewId == R.id.iv_rank2_bg) {
            // Slot 2 needs at least two entries so that index 1 exists.
            if (rankList == null || rankList.size() < 2) {
                return;
            }

            if (rankList.get(1).getRankHidden() == 0) {
                if (rankList.get(1).getLiveId() != 0 && 2 != rankPageType && 4 != rankPageType) {
                    selectedAnchor = new Anchor();
                    selectedAnchor.setAnchorId(rankList.get(1).getAnchorId());
                    selectedAnchor.setNickname(rankList.get(1).getNickname());
                    selectedAnchor.setAvatar(rankList.get(1).getAvatar());
                    selectedAnchor.setSignature(rankList.get(1).getSignature());
                    selectedAnchor.setLiveId(rankList.get(1).getLiveId());
                    selectedAnchor.setType(rankList.get(1).getType());
                    selectedAnchor.setPrice(rankList.get(1).getPrice());
                    selectedAnchor.setPking(rankList.get(1).isPking());
                    selectedAnchor.setRq(rankList.get(1).getRq());
                    selectedAnchor.setToy(rankList.get(1).getToy());
                    AnchorRoomManager.getInstance().reset();
                    PlayLiveActivity.start(this, selectedAnchor);
                } else {
                    UserDetailActivity.start(this, rankList.get(1).getUid());
                }
            }
        } else if (viewId == R.id.iv_rank3_bg) {
            // Slot 3 needs at least three entries so that index 2 exists.
            if (rankList == null || rankList.size() < 3) {
                return;
            }

            // A hidden entry ignores the tap entirely and opens neither the live room nor the
            // profile.
            if (rankList.get(2).getRankHidden() == 0) {
                if (rankList.get(2).getLiveId() != 0 && 2 != rankPageType && 4 != rankPageType) {
                    selectedAnchor = new Anchor();
                    selectedAnchor.setAnchorId(rankList.get(2).getAnchorId());
                    selectedAnchor.setNickname(rankList.get(2).getNickname());
                    selectedAnchor.setAvatar(rankList.get(2).getAvatar());
                    selectedAnchor.setSignature(rankList.get(2).getSignature());
                    selectedAnchor.setLiveId(rankList.get(2).getLiveId());
                    selectedAnchor.setType(rankList.get(2).getType());
                    selectedAnchor.setPrice(rankList.get(2).getPrice());
                    selectedAnchor.setPking(rankList.get(2).isPking());
                    selectedAnchor.setRq(rankList.get(2).getRq());
                    selectedAnchor.setToy(rankList.get(2).getToy());
                    AnchorRoomManager.getInstance().reset();
                    PlayLiveActivity.start(this, selectedAnchor);
                } else {
                    UserDetailActivity.start(this, rankList.get(2).getUid());
                }
            }
        }
    }
}

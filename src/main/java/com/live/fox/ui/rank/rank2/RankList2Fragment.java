/*
 * Shows one ranking board: a horizontal row of period tabs, a podium for the top three entries and
 * a scrolling list of the rest. The tabs come from the RankConfigBean children passed in through
 * the arguments. Creating the view, picking a tab or pulling to refresh calls initData, which
 * serves a list from dataMap or fetches it from Api_Rank. Entries 0 to 2 then go to the podium
 * slots through initTop3 and entries from 3 on go to RankListAdapter. Clicks open a profile or
 * live room through clickRank, and follow buttons toggle the follow state through Api_User,
 * redrawing only the affected row or slot.
 */
package com.live.fox.ui.rank.rank2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Audience;
import com.live.fox.data.entity.Rank;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.data.network.remoteApi.Api_Rank;
import com.live.fox.data.network.remoteApi.Api_User;
import com.live.fox.manager.AppUserManger;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.ui.svga.AdmissionManager;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.GlideUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;

public class RankList2Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tabs read from the arguments; the one with check set is drawn as selected, and index holds
     * its position, which initData uses to build the cache key and the request.
     */
    public List<RankConfigBean.ChildrenDTO> titles;
    public int index = 0;
    public RankListAdapter rankListAdapter;
    /**
     * Full list for the selected tab, top three included; podium clicks and top3Follow index into
     * it, so it has to match what is on screen.
     */
    public List<Rank> data;
    public SVGAImageView svg1, svg2, svg3;
    /**
     * Parallel arrays where slot i holds the views for rank i + 1; onCreateView fills them before
     * the first initTop3 call.
     */
    public final View[] bgs = new View[3];
    public final SVGAImageView[] svgs = new SVGAImageView[3];
    public final CircleImageView[] ivAnchor = new CircleImageView[3];
    public final ImageView[] ivAnchorOnline = new ImageView[3];
    public final TextView[] tvAnchorName = new TextView[3];
    public final TextView[] tvAnchorInfo = new TextView[3];
    public final TextView[] tvAnchorRankValue = new TextView[3];
    public final ImageView[] ivAnchorFocus = new ImageView[3];
    public SmartRefreshLayout refreshLayout;
    /**
     * Cache keyed as "periodCode,configRankId" so that switching back to a tab reuses its earlier
     * response; only pull-to-refresh clears it.
     */
    public final HashMap<String, List<Rank>> dataMap = new HashMap<>();

    /**
     * The config travels as a Serializable argument so onCreate can read it back under the same
     * "data" key.
     */
    public static RankList2Fragment newInstance(RankConfigBean data) {
        RankList2Fragment fragment = new RankList2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            RankConfigBean data = (RankConfigBean) getArguments().getSerializable("data");
            if (data != null) {
                titles = data.getChildren();
                if (titles != null && titles.size() > 0) {
                    // The first tab is pre-checked because index starts at 0, so the highlight
                    // matches the tab that loads first.
                    titles.get(0).setCheck(true);
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_list_2, container, false);
        RecyclerView rvTitles = view.findViewById(R.id.rv_fragment_titles);
        RanTitlesAdapter titlesAdapter = new RanTitlesAdapter(titles);
        rvTitles.setAdapter(titlesAdapter);
        RecyclerView rvList = view.findViewById(R.id.rv_fragment_list);
        rvList.setAdapter(rankListAdapter = new RankListAdapter());
        // A tab click unchecks every tab, checks the clicked one and moves index before loading;
        // the dialog shown here is hidden by initData on a cache hit or when the request succeeds.
        titlesAdapter.setOnItemClickListener((adapter, view1, position) -> {
            showLoadingDialog();
            for (RankConfigBean.ChildrenDTO dto : titles) {
                dto.setCheck(false);
            }
            titles.get(position).setCheck(true);
            titlesAdapter.notifyDataSetChanged();
            index = position;
            initData();
        });

        rankListAdapter.setOnItemClickListener((adapter, view12, position) -> {
            Rank rank = (Rank) adapter.getData().get(position);
            clickRank(rank);
        });
        // The follow icon on a list row asks for the opposite of the entry's current state; the
        // local flag flips and only that row is redrawn when code is 0 and the result is non-null,
        // otherwise the server message is shown.
        rankListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                showLoadingDialog();
                Rank rank = (Rank) adapter.getData().get(position);
                Api_User.ins().follow(rank.getUid(), !rank.isFollow(), new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        if (result != null) {
                            LogUtils.e("follow result : " + result);
                        }
                        if (code == 0 && result != null) {
                            rank.setFollow(!rank.isFollow());
                            rankListAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hiding the dialog in onFinish rather than onSuccess lets it close
                        // whichever way the request ends.
                        hideLoadingDialog();
                    }
                });
            }
        });

        // Each podium slot's views are stored in the arrays so initTop3 can reach them by slot
        // index.
        svg1 = view.findViewById(R.id.svg_1);
        bgs[0] = view.findViewById(R.id.v_bg_1);
        svgs[0] = svg1;
        ivAnchor[0] = view.findViewById(R.id.iv_anchor_1);
        ivAnchorOnline[0] = view.findViewById(R.id.iv_anchor_online_1);
        tvAnchorName[0] = view.findViewById(R.id.tv_anchor_name_1);
        tvAnchorInfo[0] = view.findViewById(R.id.tv_anchor_info_1);
        tvAnchorRankValue[0] = view.findViewById(R.id.tv_anchor_rank_value_1);
        ivAnchorFocus[0] = view.findViewById(R.id.iv_anchor_focus_1);

        svg2 = view.findViewById(R.id.svg_2);
        bgs[1] = view.findViewById(R.id.v_bg_2);
        svgs[1] = svg2;
        ivAnchor[1] = view.findViewById(R.id.iv_anchor_2);
        ivAnchorOnline[1] = view.findViewById(R.id.iv_anchor_online_2);
        tvAnchorName[1] = view.findViewById(R.id.tv_anchor_name_2);
        tvAnchorInfo[1] = view.findViewById(R.id.tv_anchor_info_2);
        tvAnchorRankValue[1] = view.findViewById(R.id.tv_anchor_rank_value_2);
        ivAnchorFocus[1] = view.findViewById(R.id.iv_anchor_focus_2);

        svg3 = view.findViewById(R.id.svg_3);
        bgs[2] = view.findViewById(R.id.v_bg_3);
        svgs[2] = svg3;
        ivAnchor[2] = view.findViewById(R.id.iv_anchor_3);
        ivAnchorOnline[2] = view.findViewById(R.id.iv_anchor_online_3);
        tvAnchorName[2] = view.findViewById(R.id.tv_anchor_name_3);
        tvAnchorInfo[2] = view.findViewById(R.id.tv_anchor_info_3);
        tvAnchorRankValue[2] = view.findViewById(R.id.tv_anchor_rank_value_3);
        ivAnchorFocus[2] = view.findViewById(R.id.iv_anchor_focus_3);

        // The animation, avatar and follow icon of every slot all share onClick, which tells them
        // apart by view id.
        svg1.setOnClickListener(this);
        svg2.setOnClickListener(this);
        svg3.setOnClickListener(this);
        ivAnchor[0].setOnClickListener(this);
        ivAnchor[1].setOnClickListener(this);
        ivAnchor[2].setOnClickListener(this);
        ivAnchorFocus[0].setOnClickListener(this);
        ivAnchorFocus[1].setOnClickListener(this);
        ivAnchorFocus[2].setOnClickListener(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Load-more is off because the whole board for a tab comes in one response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                showLoadingDialog();
                // Emptying the cache first makes initData go to the network for the current tab
                // instead of reusing the cached list.
                dataMap.clear();
                initData();
            }
        });
        rvTitles.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // First load, for the tab at index 0.
        showLoadingDialog();
        initData();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Redraws the podium from the ranks that onPause stored in the arguments; a key that
            // was never stored reads as null, which hides that slot.
            initTop3(0, (Rank) bundle.getSerializable("rank1"));
            initTop3(1, (Rank) bundle.getSerializable("rank2"));
            initTop3(2, (Rank) bundle.getSerializable("rank3"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (data != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Stores the first three entries of the shown list under rank1 to rank3, with null
                // for any position past the end of the list.
                arguments.putSerializable("rank1", data.size() > 0 ? data.get(0) : null);
                arguments.putSerializable("rank2", data != null && data.size() > 1 ? data.get(1) : null);
                arguments.putSerializable("rank3", data != null && data.size() > 2 ? data.get(2) : null);
            }
        }
    }

    /**
     * Entries with a non-zero rankHidden do nothing. An entry with liveId 0 opens the user profile
     * by uid; any other entry opens its live room.
     */
    public final void clickRank(Rank rank) {
        // 非神秘用户
        if (rank.getRankHidden() == 0) {
            // 未开播(用户)
            if (rank.getLiveId() == 0) {
                UserDetailActivity.startActivity(requireActivity(), rank.getUid());
            } else { // 已开播(主播)
                // PlayLiveActivity takes an Anchor, so the fields it needs are copied one by one
                // from the rank entry.
                Anchor currentAnchor = new Anchor();
                currentAnchor.setAnchorId(rank.getAnchorId());
                currentAnchor.setNickname(rank.getNickname());
                currentAnchor.setAvatar(rank.getAvatar());
                currentAnchor.setSignature(rank.getSignature());
                currentAnchor.setLiveId(rank.getLiveId());
                currentAnchor.setType(rank.getType());
                currentAnchor.setPrice(rank.getPrice());
                currentAnchor.setPking(rank.isPking());
                currentAnchor.setRq(rank.getRq());
                currentAnchor.setToy(rank.getToy());
                PlayLiveActivity.startActivity(requireActivity(), currentAnchor);
            }
        }
    }

    /**
     * Fills podium slot index (0 to 2) from rank. It is called from network callbacks, so the
     * isAdded guard stops view and resource access after the fragment is detached.
     */
    public final void initTop3(int index, Rank rank) {
        if (!isAdded()) {
            return;
        }
        // A null rank hides every view in the slot and also resets the avatar and texts, so an
        // entry from a previous tab is not left behind.
        if (rank == null) {
            bgs[index].setVisibility(View.INVISIBLE);
            svgs[index].setVisibility(View.INVISIBLE);
            ivAnchor[index].setVisibility(View.INVISIBLE);
            ivAnchorOnline[index].setVisibility(View.INVISIBLE);
            tvAnchorName[index].setVisibility(View.INVISIBLE);
            tvAnchorInfo[index].setVisibility(View.INVISIBLE);
            tvAnchorRankValue[index].setVisibility(View.INVISIBLE);
            ivAnchorFocus[index].setVisibility(View.INVISIBLE);
            ivAnchor[index].setImageResource(R.drawable.img_default);
            ivAnchorOnline[index].setVisibility(View.GONE);
            tvAnchorName[index].setText("");
            tvAnchorInfo[index].setText("");
            tvAnchorRankValue[index].setText("");
        } else {
            bgs[index].setVisibility(View.VISIBLE);
            svgs[index].setVisibility(View.VISIBLE);
            Audience audience = new Audience();
            // Gives level -1 for slot 0, -2 for slot 1 and -3 for slot 2, the same values initData
            // uses, and AdmissionManager picks the animation file from it.
            audience.setLevel(-1 - index);
            playSvg(svgs[index], audience);
            ivAnchor[index].setVisibility(View.VISIBLE);
            tvAnchorName[index].setVisibility(View.VISIBLE);
            tvAnchorInfo[index].setVisibility(View.VISIBLE);
            tvAnchorRankValue[index].setVisibility(View.VISIBLE);
            // 非神秘
            if (rank.getRankHidden() == 0) {
                GlideUtils.loadCircleImage(requireActivity(), rank.getAvatar(), ivAnchor[index]);
                tvAnchorName[index].setText(rank.getNickname());
            } else {
                ivAnchor[index].setImageResource(R.drawable.ic_shenmi);
                tvAnchorName[index].setText(getString(R.string.mysteriousMan));
            }
            // 是否在直播
            if (rank.getLiveId() == 0) {
                ivAnchorOnline[index].setVisibility(View.GONE);
            } else {
                ivAnchorOnline[index].setVisibility(View.VISIBLE);
                GlideUtils.loadImageByGif(requireActivity(), R.drawable.rank_online, ivAnchorOnline[index]);
            }
            tvAnchorInfo[index].setText(ChatSpanUtils.buildRankInfo(rank, requireActivity()));
            tvAnchorRankValue[index].setText(String.valueOf(rank.getRankValue()));
            // The follow icon is hidden for hidden entries and for the logged-in user's own entry;
            // otherwise its image shows whether the entry is already followed.
            if (rank.getRankHidden() == 1 || rank.getUid() == AppUserManger.getInstance().getUserInfo().getUid()) {
                ivAnchorFocus[index].setVisibility(View.INVISIBLE);
            } else {
                ivAnchorFocus[index].setVisibility(View.VISIBLE);
                ivAnchorFocus[index].setImageResource(rank.isFollow() ? R.drawable.rank_focused : R.drawable.rank_focus);
            }
        }
    }

    /**
     * Replays the podium animations, then shows the selected tab's list from the cache or requests
     * it, splitting it between the podium and the list.
     */
    public final void initData() {
        if (!isAdded()) {
            return;
        }
        // With no tabs there is nothing to request, but the loading dialog and refresh spinner
        // still have to be dismissed.
        if (titles == null || titles.isEmpty()) {
            hideLoadingDialog();
            refreshLayout.finishRefresh();
            return;
        }
        Audience audience = new Audience();
        audience.setLevel(-1);
        playSvg(svg1, audience);
        audience = new Audience();
        audience.setLevel(-2);
        playSvg(svg2, audience);
        audience = new Audience();
        audience.setLevel(-3);
        playSvg(svg3, audience);
        final String code = titles.get(index).getRankPeriodCode();
        final int configRankId = titles.get(index).getConfigRankId();
        // For example, a period code of "1" and a configRankId of 5 give the key "1,5"; the
        // callback compares its key against the tab selected when the response arrives.
        final String key = code + "," + configRankId;
        // When the code is empty, nothing is looked up or requested.
        if (!TextUtils.isEmpty(code)) {
            data = dataMap.get(code + "," + configRankId);
            // An empty cached list counts as a miss and is fetched again. For a list of 5, the
            // slots get items 0, 1 and 2 and the adapter gets items 3 and 4; for a list of 2, slot
            // 2 is hidden and the adapter gets null.
            if (data != null && data.size() != 0) {
                initTop3(0, data.get(0));
                initTop3(1, data.size() > 1 ? data.get(1) : null);
                initTop3(2, data.size() > 2 ? data.get(2) : null);
                rankListAdapter.setNewData(data != null && data.size() > 3 ? data.subList(3, data.size()) : null);
                hideLoadingDialog();
                refreshLayout.finishRefresh();
            } else {
                // The period code is sent as an int, so a non-numeric code throws
                // NumberFormatException here before any request is made.
                Api_Rank.ins().getRankLDetailsList(configRankId, Integer.parseInt(code), new JsonCallback<List<Rank>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<Rank> data) {
                        // The key is built from the tab that made the request; a response for a
                        // tab no longer selected is only cached.
                        dataMap.put(key, data);
                        if (!key.equals(titles.get(index).getRankPeriodCode() + "," + titles.get(index).getConfigRankId())) {
                            return;
                        }
                        // data is replaced only after the tab check, so podium clicks always read
                        // the list that belongs to the visible tab.
                        RankList2Fragment.this.data = data;
                        initTop3(0, data != null && data.size() > 0 ? data.get(0) : null);
                        initTop3(1, data != null && data.size() > 1 ? data.get(1) : null);
                        initTop3(2, data != null && data.size() > 2 ? data.get(2) : null);
                        rankListAdapter.setNewData(data != null && data.size() > 3 ? data.subList(3, data.size()) : null);
                        hideLoadingDialog();
                        refreshLayout.finishRefresh();
                    }
                });
            }
        }
    }

    /**
     * Looks up the animation file for the given audience and decodes it asynchronously; when the
     * file is missing, the view keeps whatever it showed before.
     */
    public void playSvg(final SVGAImageView svg, final Audience anchorSvgBean) {
        try {
            File file = AdmissionManager
                    .getInstance()
                    .getSvgAFile(anchorSvgBean);
            if (file != null && file.exists()) {
                BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file));
                // The parser needs the activity, so a detached fragment stops here; the callback
                // checks again because the fragment can detach while decoding runs.
                if (!isAdded()) {
                    return;
                }
                SVGAParser parser = new SVGAParser(requireActivity());
                parser.decodeFromInputStream(stream, file.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        Log.e("playSvg", "onComplete: " + anchorSvgBean.getAvatar());
                        if (!isAdded()) {
                            return;
                        }
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svg.setImageDrawable(drawable);
                        svg.startAnimation();
                        svg.stepToFrame(1, true);
                    }

                    @Override
                    public void onError() {
                        Log.e("playSvg", "onError: ");
                    }
                }, true, null, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The animation and avatar of slot n open entry n - 1 of data. The size checks ignore
        // clicks on slots that have no entry, such as slot 3 when the list has only two entries.
        switch (view.getId()) {
            case R.id.svg_1:
            case R.id.iv_anchor_1:
                if (data != null && data.size() > 0) {
                    clickRank(data.get(0));
                }
                break;
            case R.id.svg_2:
            case R.id.iv_anchor_2:
                if (data != null && data.size() > 1) {
                    clickRank(data.get(1));
                }
                break;
            case R.id.svg_3:
            case R.id.iv_anchor_3:
                if (data != null && data.size() > 2) {
                    clickRank(data.get(2));
                }
                break;
            case R.id.iv_anchor_focus_1:
                top3Follow(0);
                break;
            case R.id.iv_anchor_focus_2:
                top3Follow(1);
                break;
            case R.id.iv_anchor_focus_3:
                top3Follow(2);
                break;
            default:
        }
    }

    /**
     * Works like the row follow button, but on success it redraws the podium slot through initTop3
     * so the follow icon switches between its followed and unfollowed images.
     */
    public final void top3Follow(final int index) {
        if (data != null && data.size() > index) {
            showLoadingDialog();
            final Rank rank = data.get(index);
            Api_User.ins().follow(rank.getUid(), !rank.isFollow(), new JsonCallback<String>() {
                @Override
                public void onSuccess(int code, String msg, String result) {
                    if (result != null) {
                        LogUtils.e("follow result : " + result);
                    }
                    if (code == 0 && result != null) {
                        rank.setFollow(!rank.isFollow());
                        initTop3(index, rank);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoadingDialog();
                }
            });
        }
    }

}

/*
 * Shows the top three entries of one ranking as a podium and turns taps on it into navigation. The
 * fragment reads its type and rankType from the arguments set by newInstance, keeps the latest
 * list in rankList, and redraws the three slots through setRankList. Because setRankList can be
 * called before the view exists, it stores the list and waits: onCreateView marks viewCreated and
 * then replays the stored list. Taps on a slot use that same stored list to open either a live
 * room or a user profile, and the more link opens RankDetaiActivity with both values.
 */
package app.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lbz.mmzb.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.ui.rank.RankDetaiActivity;
import com.live.fox.utils.ImageLoader;

import java.util.List;

import app.config.AppConstants;

public class RankFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * The ranking type from the arguments. The values 2 and 4 suppress the live badge and change
     * which slot taps open what.
     */
    public int type;
    /**
     * Passed through unchanged to RankDetaiActivity by the more link; this class makes no other
     * use of it.
     */
    public int rankType;
    /**
     * The last non-null list given to setRankList, read by the slot click handlers. It can be set
     * before the view exists.
     */
    public List<Rank> rankList;

    public ImageView rank1Avatar;
    public ImageView rank2Avatar; //头像根据大厅是否排行隐身而决定
    public ImageView rank3Avatar;
    public ImageView rank1Background;
    public ImageView rank2Background;
    public ImageView rank3Background;
    /**
     * Live badges over each podium slot; every redraw first sets them to gone.
     */
    public ImageView rank1LiveBadge;
    public ImageView rank2LiveBadge;
    public ImageView rank3LiveBadge;

    /**
     * Set once onCreateView has found all views. setRankList checks it so that it never touches
     * views that are still null.
     */
    public boolean viewCreated = false; //view创建 标志位

    /**
     * The values go in a Bundle so that onCreateView reads type and rankType from getArguments
     * rather than from constructor state.
     */
    public static RankFragment newInstance(int type, int rankType) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("rankType", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_rank1: //排行榜头像是否隐身，根据以下条件来截断因果
                // Slot 1 needs at least one entry, and slots 2 and 3 below need two and three. A
                // short list therefore makes taps on the empty slots do nothing.
                if (rankList == null || rankList.size()<1) return;
                // For slot 1, a hidden entry ignores the tap. A visible one opens the live room
                // when it has a nonzero live id and type is neither 2 nor 4, and opens the profile
                // otherwise.
                if (rankList.get(0).getRankHidden() == 0) {
                    if (rankList.get(0).getLiveId() != 0 && (2 != type && 4 != type)) {
                        // The Anchor is built field by field from the Rank, so PlayLiveActivity
                        // receives the live id, price, pking flag and the other copied values.
                        Anchor anchor = new Anchor();
                        anchor.setAnchorId(rankList.get(0).getAnchorId());
                        anchor.setNickname(rankList.get(0).getNickname());
                        anchor.setAvatar(rankList.get(0).getAvatar());
                        anchor.setSignature(rankList.get(0).getSignature());
                        anchor.setLiveId(rankList.get(0).getLiveId());
                        anchor.setType(rankList.get(0).getType());
                        anchor.setPrice(rankList.get(0).getPrice());
                        anchor.setPking(rankList.get(0).isPking());
                        anchor.setRq(rankList.get(0).getRq());
                        anchor.setToy(rankList.get(0).getToy());
                        PlayLiveActivity.start(requireActivity(), anchor);
                    } else {
                        UserDetailActivity.start(requireActivity(), rankList.get(0).getUid());
                    }
                }
                break;
            case R.id.fl_rank2:
                if (rankList == null || rankList.size() < 2) return;
                // Slot 2 acts when the entry is not hidden or type is 2 or 4. In that case a zero
                // live id opens the profile and any other live id opens the live room, with no
                // type check.
                if (rankList.get(1).getRankHidden() == 0 || (2 == type || 4 == type)) {
                    if (rankList.get(1).getLiveId() == 0) {
                        UserDetailActivity.start(requireActivity(), rankList.get(1).getUid());
                    } else {
                        Anchor anchor = new Anchor();
                        anchor.setAnchorId(rankList.get(1).getAnchorId());
                        anchor.setNickname(rankList.get(1).getNickname());
                        anchor.setAvatar(rankList.get(1).getAvatar());
                        anchor.setSignature(rankList.get(1).getSignature());
                        anchor.setLiveId(rankList.get(1).getLiveId());
                        anchor.setType(rankList.get(1).getType());
                        anchor.setPrice(rankList.get(1).getPrice());
                        anchor.setPking(rankList.get(1).isPking());
                        anchor.setRq(rankList.get(1).getRq());
                        anchor.setToy(rankList.get(1).getToy());
                        PlayLiveActivity.start(requireActivity(), anchor);
                    }
                }
                break;
            case R.id.fl_rank3:
                if (rankList == null || rankList.size() < 3) return;
                // Slot 3 follows the same rules as slot 2 with the third entry.
                if (rankList.get(2).getRankHidden() == 0 || (2 == type || 4 == type)) {
                    if (rankList.get(2).getLiveId() == 0){
                        UserDetailActivity.start(requireActivity(), rankList.get(2).getUid());
                    } else {
                        Anchor anchor = new Anchor();
                        anchor.setAnchorId(rankList.get(2).getAnchorId());
                        anchor.setNickname(rankList.get(2).getNickname());
                        anchor.setAvatar(rankList.get(2).getAvatar());
                        anchor.setSignature(rankList.get(2).getSignature());
                        anchor.setLiveId(rankList.get(2).getLiveId());
                        anchor.setType(rankList.get(2).getType());
                        anchor.setPrice(rankList.get(2).getPrice());
                        anchor.setPking(rankList.get(2).isPking());
                        anchor.setRq(rankList.get(2).getRq());
                        anchor.setToy(rankList.get(2).getToy());
                        PlayLiveActivity.start(requireActivity(), anchor);
                    }
                }
                break;
            case R.id.tv_more: //排行榜更多
                Context context = requireActivity();
                // AppConstants.pageJump is set just before RankDetaiActivity starts. The intent
                // carries type and rankType under the same keys used for the fragment arguments.
                AppConstants.pageJump = true;
                Intent intent = new Intent(context, RankDetaiActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("rankType", rankType);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rank_fragment, container, false);
        // Without arguments, type and rankType keep their default of 0.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getInt("type");
            rankType = bundle.getInt("rankType");
        }
        View v = rootView;
        rank1Avatar = v.findViewById(R.id.iv_rank1);
        rank1Background = v.findViewById(R.id.iv_rank1_bg);
        rank2Avatar = v.findViewById(R.id.iv_rank2);
        rank2Background = v.findViewById(R.id.iv_rank2_bg);
        rank3Avatar = v.findViewById(R.id.iv_rank3);
        rank3Background = v.findViewById(R.id.iv_rank3_bg);
        rank1LiveBadge = v.findViewById(R.id.iv_zbz1);
        rank2LiveBadge = v.findViewById(R.id.iv_zbz2);
        rank3LiveBadge = v.findViewById(R.id.iv_zbz3);
        // One listener, this fragment, serves all four clickable views and tells them apart by
        // view id in onClick.
        View.OnClickListener onClickListener = this;
        v.findViewById(R.id.fl_rank1).setOnClickListener(onClickListener);
        v.findViewById(R.id.fl_rank2).setOnClickListener(onClickListener);
        v.findViewById(R.id.fl_rank3).setOnClickListener(onClickListener);
        v.findViewById(R.id.tv_more).setOnClickListener(onClickListener);
        // The flag must be set before the replay on the next line, or setRankList would return
        // without drawing. The replay draws any list that arrived before the view was created.
        viewCreated = true;
        setRankList(rankList);
        return rootView;
    }
    /**
     * A tapped list row: a live entry opens its stream, any other opens the profile (as the
     * podium slots 2 and 3 do).
     */
    public final void onRankItemClick(Rank rank) {
        // This path checks only the live id, not rank hiding or type. The Anchor copy matches the
        // one built for the podium slots.
        if (rank.getLiveId() == 0) {
            UserDetailActivity.start(requireActivity(), rank.getUid());
        } else {
            Anchor anchor = new Anchor();
            anchor.setAnchorId(rank.getAnchorId());
            anchor.setNickname(rank.getNickname());
            anchor.setAvatar(rank.getAvatar());
            anchor.setSignature(rank.getSignature());
            anchor.setLiveId(rank.getLiveId());
            anchor.setType(rank.getType());
            anchor.setPrice(rank.getPrice());
            anchor.setPking(rank.isPking());
            anchor.setRq(rank.getRq());
            anchor.setToy(rank.getToy());
            PlayLiveActivity.start(requireActivity(), anchor);
        }
    }

    //添加数据
    public final void setRankList(List<Rank> rankList) {
        // A null list is ignored entirely, so the previous list and podium stay as they are.
        if (rankList == null) return;
        //刷新ui
        this.rankList = rankList;
        // Before the view exists only the list is stored; onCreateView draws it later.
        if (!viewCreated) return;
        // Every redraw starts from the empty state. A list of one entry therefore leaves slots 2
        // and 3 with hidden avatars, no badges and the _none frames.
        rank1Avatar.setVisibility(View.INVISIBLE);
        rank2Avatar.setVisibility(View.INVISIBLE);
        rank3Avatar.setVisibility(View.INVISIBLE);
        rank1LiveBadge.setVisibility(View.GONE);
        rank2LiveBadge.setVisibility(View.GONE);
        rank3LiveBadge.setVisibility(View.GONE);
        rank1Background.setImageResource(R.drawable.rank1_none);
        rank2Background.setImageResource(R.drawable.rank2_none);
        rank3Background.setImageResource(R.drawable.rank3_none);
        // Only indexes 0 to 2 are drawn; the default case skips every later entry.
        for (int i = 0; i < rankList.size(); i++) {
            Rank rank = rankList.get(i);
            switch (i) {
                case 0:
                    // A hidden entry shows the ic_shenmi image instead of its avatar, but it still
                    // fills the slot and switches its frame to the _detail image.
                    if (rank.getRankHidden() == 0) {
                        ImageLoader.loadAvatar(getActivity(), rank.getAvatar(), rank1Avatar);
                    } else {
                        rank1Avatar.setImageResource(R.drawable.ic_shenmi);
                    }
                    //直播中状态图标
                    if (rankList.get(0).getLiveId() != 0 && (2 != type && 4 != type)) {
                        ImageLoader.loadResource(getActivity(), R.drawable.zhibozhonga, rank1LiveBadge);
                        rank1LiveBadge.setVisibility(View.VISIBLE);
                    } else {
                        rank1LiveBadge.setVisibility(View.GONE);
                    }
                    rank1Avatar.setVisibility(View.VISIBLE);
                    rank1Background.setImageResource(R.drawable.rank1_detail);
                    break;
                case 1:
                    if (rank.getRankHidden() == 0) {
                        ImageLoader.loadAvatar(getActivity(), rank.getAvatar(), rank2Avatar);
                    } else {
                        rank2Avatar.setImageResource(R.drawable.ic_shenmi);
                    }
                    if (rankList.get(1).getLiveId() != 0 && (2 != type && 4 != type)) {
                        ImageLoader.loadResource(getActivity(), R.drawable.zhibozhonga, rank2LiveBadge);
                        rank2LiveBadge.setVisibility(View.VISIBLE);
                    } else {
                        rank2LiveBadge.setVisibility(View.GONE);
                    }
                    rank2Avatar.setVisibility(View.VISIBLE);
                    rank2Background.setImageResource(R.drawable.rank2_detail);
                    break;
                case 2:
                    if (rank.getRankHidden() == 0) {
                        ImageLoader.loadAvatar(getActivity(), rank.getAvatar(), rank3Avatar);
                    } else {
                        rank3Avatar.setImageResource(R.drawable.ic_shenmi);
                    }
                    if (rankList.get(2).getLiveId() != 0 && (2 != type && 4 != type)) {
                        ImageLoader.loadResource(getActivity(), R.drawable.zhibozhonga, rank3LiveBadge);
                        rank3LiveBadge.setVisibility(View.VISIBLE);
                    } else {
                        rank3LiveBadge.setVisibility(View.GONE);
                    }
                    rank3Avatar.setVisibility(View.VISIBLE);
                    rank3Background.setImageResource(R.drawable.rank3_detail);
                    break;
                default:
                    break;
            }
        }
    }
}

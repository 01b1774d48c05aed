/*
 * Fills RankDetaiActivity from a ranking response. The first three entries go into the podium
 * views that the activity exposes as public fields, and every later entry goes into its list
 * adapter. The activity's rankList receives the full response, while the adapter receives only the
 * tail, which is why the adapter numbers its rows from 4. The callback writes straight into those
 * fields, so the views and adapter must be initialised before the request returns.
 */
package app.rank;

import android.view.View;

import com.lbz.mmzb.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.rank.RankDetaiActivity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class RankDetailCallback extends JsonCallback<List<Rank>> {
    public final RankDetaiActivity activity;
    public RankDetailCallback(RankDetaiActivity activity) {
        this.activity = activity;
    }
    @Override public final void onSuccess(int code, String msg, List<Rank> o) {
        // o arrives parsed as a list of Rank.
        List<Rank> rankList = o;
        RankDetaiActivity activity = this.activity;
        // A nonzero code shows the server message as a toast and leaves the current data and views
        // untouched. A successful response whose list is null does the same.
        if (code != 0) {
            activity.showToastTip(false, msg);
            return;
        }
        if (rankList == null) {
            return;
        }
        //////上榜信息
        ArrayList<Rank> rankList1 = activity.rankList;
        // Clearing and then adding keeps the list instance the activity already holds and replaces
        // its contents with the full response, top three included.
        rankList1.clear();
        rankList1.addAll(rankList);
        //隐藏排名
        activity.rank1Avatar.setVisibility(View.INVISIBLE); //头像
        // The reset runs before the loop so that a slot with no matching entry shows the _none
        // frame with hidden avatar, texts and icon instead of data from an earlier response. For
        // example, slots 2 and 3 stay empty when only one entry arrives.
        activity.rank2Avatar.setVisibility(View.INVISIBLE);
        activity.rank3Avatar.setVisibility(View.INVISIBLE);
        activity.layout1.setVisibility(View.INVISIBLE); //名称、值
        activity.layout2.setVisibility(View.INVISIBLE);
        activity.layout3.setVisibility(View.INVISIBLE);
        activity.rank1AvatarBg.setImageResource(R.drawable.rank1_none); //背景框
        activity.rank2AvatarBg.setImageResource(R.drawable.rank2_none);
        activity.rank3AvatarBg.setImageResource(R.drawable.rank3_none);
        activity.zbzIcon1.setVisibility(View.GONE); //直播中状态图标
        activity.zbzIcon2.setVisibility(View.GONE);
        activity.zbzIcon3.setVisibility(View.GONE);
        // Collects entries from index 3 onward. With a five-entry response, indexes 0 to 2 fill
        // the podium and this list ends with two rows, shown as ranks 4 and 5.
        ArrayList<Rank> rankListAndroid = new ArrayList<>();
        for (int i=0; i<rankList.size(); i++) {
            Rank rank;
            rank = rankList.get(i);
            switch (i) {
                case 0:
                    // A hidden entry keeps its podium place and value but shows the ic_shenmi
                    // image and the mysteriousMan string instead of its own avatar and nickname.
                    if (rank.getRankHidden() == 0) {
                        ImageLoader.loadAvatar(activity, rank.getAvatar(), activity.rank1Avatar);
                        activity.rank1Name.setText(rank.getNickname());
                    } else {
                        activity.rank1Avatar.setImageResource(R.drawable.ic_shenmi);
                        activity.rank1Name.setText(activity.getString(com.live.bw.R.string.mysteriousMan));
                    }
                    activity.rank1Avatar.setVisibility(View.VISIBLE);
                    activity.layout1.setVisibility(View.VISIBLE);
                    activity.rank1AvatarBg.setImageResource(R.drawable.rank1_detail);
                    activity.rank1Value.setText("" + MoneyFormatUtils.formatNumber(rank.getRankValue()));
                    //直播中状态图标
                    if (rank.getLiveId() != 0 && (2 != activity.rankPageType && 4 != activity.rankPageType)) {
                        ImageLoader.loadResource(activity, R.drawable.zhibozhonga, activity.zbzIcon1);
                        activity.zbzIcon1.setVisibility(View.VISIBLE);
                    } else {
                        activity.zbzIcon1.setVisibility(View.GONE);
                    }
                    break;
                // Slots 2 and 3 repeat the slot 1 steps with their own views and the rank2 and
                // rank3 frames.
                case 1:
                    if (rank.getRankHidden() == 0) {
                        ImageLoader.loadAvatar(activity, rank.getAvatar(), activity.rank2Avatar);
                        activity.rank2Name.setText(rank.getNickname());
                    } else {
                        activity.rank2Avatar.setImageResource(R.drawable.ic_shenmi);
                        activity.rank2Name.setText(activity.getString(com.live.bw.R.string.mysteriousMan));
                    }
                    activity.rank2Avatar.setVisibility(View.VISIBLE);
                    activity.layout2.setVisibility(View.VISIBLE);
                    activity.rank2AvatarBg.setImageResource(R.drawable.rank2_detail);
                    activity.rank2Value.setText("" + MoneyFormatUtils.formatNumber(rank.getRankValue()));
                    if (rank.getLiveId() != 0 && (2 != activity.rankPageType && 4 != activity.rankPageType)) {
                        ImageLoader.loadResource(activity, R.drawable.zhibozhonga, activity.zbzIcon2);
                        activity.zbzIcon2.setVisibility(View.VISIBLE);
                    } else {
                        activity.zbzIcon2.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (rank.getRankHidden() == 0) {
                        ImageLoader.loadAvatar(activity, rank.getAvatar(), activity.rank3Avatar);
                        activity.rank3Name.setText(rank.getNickname());
                    } else {
                        activity.rank3Avatar.setImageResource(R.drawable.ic_shenmi);
                        activity.rank3Name.setText(activity.getString(com.live.bw.R.string.mysteriousMan));
                    }
                    activity.rank3Avatar.setVisibility(View.VISIBLE);
                    activity.layout3.setVisibility(View.VISIBLE);
                    activity.rank3AvatarBg.setImageResource(R.drawable.rank3_detail);
                    activity.rank3Value.setText("" + MoneyFormatUtils.formatNumber(rank.getRankValue()));
                    if (rank.getLiveId() != 0 && (2 != activity.rankPageType && 4 != activity.rankPageType)) {
                        ImageLoader.loadResource(activity, R.drawable.zhibozhonga, activity.zbzIcon3);
                        activity.zbzIcon3.setVisibility(View.VISIBLE);
                    } else {
                        activity.zbzIcon3.setVisibility(View.GONE);
                    }
                    break;
                default:
                    rankListAndroid.add(rank);
                    break;
            }
        }
        // setNewData replaces the adapter rows with the tail. When the response has three entries
        // or fewer, the adapter ends up empty.
        activity.rankAdapter.setNewData(rankListAndroid); //4名开始
        // The bottom list layout is shown only when at least one entry lies beyond the top three.
        if (activity.rankAdapter.getData().size() > 0) {
            ViewUtil.show(activity.bottomRankLayout);
        }
    }
}

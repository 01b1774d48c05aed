package rank;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.ui.rank.rank2.Rank2Activity;
import com.live.fox.ui.rank.rank2.RankList2Fragment;

import java.util.List;

import pager.TabFragmentAdapter;

/**
 * Fills Rank2Activity once the rank config arrives: one RankList2Fragment page per config entry.
 * An entry has no title of its own; its children share the board's configRankId, which is the page
 * type RankDetaiActivity labels (1 charm, 2 contribution, 3 PK points, 4 turnover), so the tab shows
 * that label.
 */
public final class RankConfigCallback extends JsonCallback<List<RankConfigBean>> {
    public final Rank2Activity activity;

    public RankConfigCallback(Rank2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, List<RankConfigBean> data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (code != 0 || data == null) {
            activity.showToastTip(false, msg);
            return;
        }
        TabFragmentAdapter<RankList2Fragment> adapter = new TabFragmentAdapter<>(activity.getSupportFragmentManager());
        for (RankConfigBean bean : data) {
            adapter.addFragment(RankList2Fragment.newInstance(bean), title(bean));
        }
        activity.viewPager.setAdapter(adapter);
        activity.tabLayout.setViewPager(activity.viewPager);
        activity.viewPager.setCurrentItem(Rank2Activity.DEFAULT_RANK_TYPE);
    }

    private String title(RankConfigBean bean) {
        List<RankConfigBean.ChildrenDTO> children = bean.getChildren();
        if (children == null || children.isEmpty()) {
            return "";
        }
        switch (children.get(0).getConfigRankId()) {
            case 1:
                return activity.getString(R.string.mlz);
            case 2:
                return activity.getString(R.string.gongxianzhi);
            case 3:
                return activity.getString(R.string.PKjifeng);
            case 4:
                return activity.getString(R.string.flowingWater);
            default:
                return "";
        }
    }
}

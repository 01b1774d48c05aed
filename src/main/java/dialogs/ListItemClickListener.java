package dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.ui.dialog.notice.NoticeBean;
import com.live.fox.ui.dialog.notice.NoticeDialog;
import com.live.fox.ui.rank.rank2.RanTitlesAdapter;
import com.live.fox.ui.rank.rank2.RankList2Fragment;

import java.util.List;

/**
 * One listener serves two screens, and type decides how fragment and data are cast. 0 expects a
 * NoticeDialog with its notice list; any other value expects a RankList2Fragment with a
 * RanTitlesAdapter. A mismatched pair throws ClassCastException.
 */
public final class ListItemClickListener implements OnItemClickListener {

    public final int type;
    public final Fragment fragment;
    public final Object data;

    public ListItemClickListener(Fragment fragment, Object data, int type) {
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.type) {
            case 0: {
                NoticeDialog noticeDialog = (NoticeDialog) this.fragment;
                List<NoticeBean.ConfigAppNoticeListDTO> noticeBeanList = (List<NoticeBean.ConfigAppNoticeListDTO>) this.data;

                // Clicks are ignored until the previous notice page has finished loading
                // (NoticeWebViewClient sets pageFinished). The flag is cleared before new content
                // is loaded.
                if (noticeDialog.pageFinished) {
                    noticeDialog.pageFinished = false;
                    // Single selection: every item is unchecked, then the clicked one is checked.
                    for (NoticeBean.ConfigAppNoticeListDTO dto : noticeBeanList) {
                        dto.setCheck(false);
                    }
                    noticeBeanList.get(position).setCheck(true);
                    noticeDialog.showContent(noticeBeanList.get(position).getContent());
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                RankList2Fragment rankFragment = (RankList2Fragment) this.fragment;
                RanTitlesAdapter rankTitlesAdapter = (RanTitlesAdapter) this.data;

                // Old data is cleared before index changes, and initData() then loads for
                // the new index.
                rankFragment.rankListAdapter.setNewData(null);
                for (RankConfigBean.ChildrenDTO dto : rankFragment.titles) {
                    dto.setCheck(false);
                }
                rankFragment.titles.get(position).setCheck(true);
                rankTitlesAdapter.notifyDataSetChanged();
                rankFragment.index = position;
                rankFragment.initData();
                break;
            }
        }
    }
}

/*
 * Binds each anchor entry of the record list to the item_zblb row layout: nickname, an "ID:"
 * prefixed uid, a live or not-live status label and an avatar image. The owning RecordListFragment
 * supplies the string resources and the activity used for image loading, so rows can only bind
 * while that fragment is attached.
 */
package app.record;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.AnchorLiveBean;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class AnchorLiveAdapter extends BaseQuickAdapter {
    public final RecordListFragment fragment;

    public AnchorLiveAdapter(RecordListFragment recordListFragment, ArrayList list) {
        super(R.layout.item_zblb, list);
        this.fragment = recordListFragment;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The adapter is raw-typed, so each item is cast here; any list element that is not an
        // AnchorLiveBean throws ClassCastException.
        AnchorLiveBean anchorLiveBean = (AnchorLiveBean) obj;
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_yxb);
        baseViewHolder.setText(R.id.tv_name, anchorLiveBean.getNickName());
        baseViewHolder.setText(R.id.tv_ud, "ID:" + anchorLiveBean.getUid());
        RecordListFragment recordListFragment = this.fragment;
        // Only a start status of 0 gets the grey not-live label; every other value, not just 1,
        // shows the purple live label.
        if (anchorLiveBean.getStartStatus() == 0) {
            textView.setText(recordListFragment.getString(com.live.bw.R.string.noliving));
            textView.setTextColor(Color.parseColor("#686C7B"));
        } else {
            textView.setText(recordListFragment.getString(com.live.bw.R.string.living));
            textView.setTextColor(Color.parseColor("#A63794"));
        }
        // requireActivity throws IllegalStateException if the fragment is detached when a row
        // binds.
        ImageLoader.loadImage(recordListFragment.requireActivity(), anchorLiveBean.getImg(), (ImageView) baseViewHolder.getView(R.id.iv_head));
    }
}

/*
 * Binds a list of GiftINumInfo entries to item_live_gift_count rows, showing each entry's title
 * and number string.
 */
package app.gift.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;

import java.util.ArrayList;

import live.kotlin.code.entity.GiftINumInfo;

public final class GiftCountAdapter extends BaseQuickAdapter {

    //礼物数字倍率列表适配器
    public GiftCountAdapter(ArrayList list) {
        super(R.layout.item_live_gift_count, list);
    }


    /**
     * Every holder this adapter creates is a BaseViewHolder, so the cast before handing it to the
     * parent holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //交由父类处理
        super.onBindViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * Each list element must be a GiftINumInfo, or the cast below throws.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        //处理onbind方法
        GiftINumInfo data = (GiftINumInfo) item;
        helper.setText(R.id.tvTitle, data.getNumTitle());
        helper.setText(R.id.tv_, data.getNumStr());
    }
}

package kefu;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Kefu;

import java.util.List;

/**
 * The customer-service grid of ServicesActivity: a type-2 entry is an online page, any other a
 * chat with a service account, named by its customId.
 */
public final class KefuAdapter extends BaseQuickAdapter<Kefu, BaseViewHolder> {

    public KefuAdapter(List<Kefu> data) {
        super(R.layout.item_kefu, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Kefu item) {
        boolean web = item.getType() == 2;
        helper.setImageResource(R.id.iv_kefu, web ? R.drawable.kefu_online : R.drawable.kefu_chat);
        helper.setText(R.id.tv_kefu, web
                ? getContext().getString(R.string.kefu_online)
                : getContext().getString(R.string.kefu_chat, item.getCustomId()));
    }
}

/*
 * Binds each Kefu to an item_kefu row whose only view set is its name: the localized
 * customer-service text for type 2, otherwise "QQ " followed by customId.
 */
package kefu;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Kefu;

import java.util.List;

/** The customer-service channels, one tile each: a web page (type 2) or a QQ account. */
public class KefuAdapter extends BaseQuickAdapter<Kefu, BaseViewHolder> {

    public KefuAdapter(List<Kefu> data) {
        super(R.layout.item_kefu, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Kefu item) {
        // Every type other than 2 is labelled as a QQ account.
        holder.setText(R.id.tv_kefu_name, item.getType() == 2
                ? getContext().getString(R.string.customerService)
                : "QQ " + item.getCustomId());
    }
}

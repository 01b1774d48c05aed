package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ToastUtils;

import java.util.List;

/**
 * Fills the shop with the props from /config-client/config/prop. A failure shows the server
 * message and the empty text; an empty list shows the empty text.
 */
public final class ShopPropCallback extends JsonCallback<List<Gift>> {
    public final ShopActivity activity;

    public ShopPropCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, List<Gift> gifts) {
        if (code != 0) {
            ToastUtils.showShort(msg);
            activity.showEmptyLayout(activity.getString(R.string.empty_data));
            return;
        }
        if (gifts == null || gifts.isEmpty()) {
            activity.showEmptyLayout(activity.getString(R.string.empty_data));
            return;
        }
        activity.showContentLayout();
        activity.shopAdapter.setNewData(gifts);
    }
}

/*
 * Shows one card per game platform with its background image, logo, title and balance. The balance
 * text comes from the platform's attached balance result. It is "0" when there is no result, the
 * result message when the query reports failure, and otherwise the balance formatted as a whole
 * number.
 */
package com.live.fox.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.NewGamePlatformsBean;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.MoneyFormatUtils;

public class MyBalance2Adapter extends BaseQuickAdapter {

    public MyBalance2Adapter(){
        super(R.layout.item_my_balance);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        NewGamePlatformsBean bean = (NewGamePlatformsBean) o;
        ImageLoader.loadImage(getContext(), bean.getIcon(), (ImageView) baseViewHolder.getView(R.id.ivMyBalanceBg));
        ImageLoader.loadImage(getContext(), bean.getLogo(), (ImageView) baseViewHolder.getView(R.id.ivMyBalanceLogo));
        String money = "0";
        if(null==bean.getNewGameBalanceBean()){
            money = "0";
        }else{
            // On a failed result, the message text goes into the money field in place of a number.
            if(!bean.getNewGameBalanceBean().isResultStatus()){
                money = bean.getNewGameBalanceBean().getMsg();
            }else{
                money = MoneyFormatUtils.formatNumber((long) bean.getNewGameBalanceBean().getBalance());
            }
        }

        // The remark fills both the title and the unit. trim is applied only to the unit, and it
        // requires getRemark to be non-null.
        baseViewHolder.setText(R.id.tvMyBalanceTitle,bean.getRemark())
                .setText(R.id.tvMyBalanceMoney,money)
        .setText(R.id.tvMyBalanceUnit,bean.getRemark().trim());
    }
}

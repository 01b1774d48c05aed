/*
 * Fills ShareActivity from a ShareEntity response. The loading dialog is dismissed first. On code
 * 0 the entity is stored on the activity, total profit and share count are shown, and the rule
 * text is built by substituting numeric tokens in share_rule_text with formatted values and the
 * session currency symbol. Any other code shows the server message as a toast.
 */
package com.live.fox.ui.mine.activity;

import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ShareEntity;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ToastUtils;

import app.config.SessionState;

public final class ShareInfoCallback extends JsonCallback<ShareEntity>
{
    public final ShareActivity activity;

    public ShareInfoCallback(ShareActivity shareActivity)
    {
        this.activity = shareActivity;
    }

    @Override
    public final void onSuccess(int i, String str, ShareEntity obj)
    {
        ShareEntity shareEntity = obj;
        // This comes before the code check so the dialog closes on both success and failure.
        this.activity.hideLoadingDialog();
        if (i == 0) {
            this.activity.shareEntity = shareEntity;
            TextView textView = this.activity.tvProfit;
            // Profit values go through formatMoney, while fees and limits below go through
            // formatAmount.
            String profitText = MoneyFormatUtils.formatMoney(shareEntity.getAllProfit());
            textView.setText(profitText);
            this.activity.tvShareCount.setText(String.valueOf(this.activity.shareEntity.getShareCount()));
            // The tokens are plain text in the resource. 1111 is share profit, 2222 and 8888 are
            // the currency symbol, 3333 is the share fee, 4444 is the minimum top-up, 5555 is the
            // withdrawal fee and 7777 is the minimum withdrawal.
            String string = this.activity.getString(R.string.share_rule_text);
            String shareProfitText = MoneyFormatUtils.formatMoney(this.activity.shareEntity.getShareProfit());
            // String.replace swaps every occurrence of its token. A token absent from the resource
            // leaves the text unchanged.
            String replace = string.replace("1111", shareProfitText);
            String replace2 = replace.replace("2222", SessionState.getCurrencySymbol());
            String shareFeeText = MoneyFormatUtils.formatAmount(this.activity.shareEntity.getShareFee());
            String replace3 = replace2.replace("3333", shareFeeText);
            String topupMinText = MoneyFormatUtils.formatAmount(this.activity.shareEntity.getPromotionTopupMin());
            String replace4 = replace3.replace("4444", topupMinText);
            String withdrawFeeText = MoneyFormatUtils.formatAmount(this.activity.shareEntity.getPromotionWithdrawFee());
            String replace5 = replace4.replace("5555", withdrawFeeText);
            String withdrawMinText = MoneyFormatUtils.formatAmount(this.activity.shareEntity.getPromotionWithdrawMin());
            String replace6 = replace5.replace("7777", withdrawMinText);
            String replace7 = replace6.replace("8888", SessionState.getCurrencySymbol());
            this.activity.tvShareRule.setText(replace7);
            return;
        }
        ToastUtils.showShort(str);
    }
}

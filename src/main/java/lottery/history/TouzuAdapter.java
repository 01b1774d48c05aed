/*
 * Binds each MyTouzuBean in the history list to one R.layout.item_touzu row: player name, issue
 * number shown in red, formatted bet amount, and a result shown either as text or as an image. The
 * owning fragment supplies the localized strings for the issue label and the "not drawn" text.
 */
package lottery.history;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.utils.MoneyFormatUtils;

import java.util.ArrayList;

public final class TouzuAdapter extends BaseQuickAdapter<MyTouzuBean, BaseViewHolder>
{
    /**
     * Kept only to read localized strings through Fragment.getString while rows are bound.
     */
    public final TouzuHistoryFragment fragment;
    public TouzuAdapter(TouzuHistoryFragment fragment, ArrayList<MyTouzuBean> list) {
        super(R.layout.item_touzu, list);
        this.fragment = fragment;
    }
    @Override
    public final void convert(
            BaseViewHolder holder,
            MyTouzuBean bean) {
        TextView tvJieguo = holder.getView(R.id.tv_jieguo);
        ImageView ivJieguo = holder.getView(R.id.iv_jieguo);
        holder.setText(R.id.tv_name, bean.getNickName());
        Fragment f = fragment;
        // The label string is followed by the issue wrapped in a font tag, so Html.fromHtml
        // renders only the number in red.
        holder.setText(R.id.tv_qihao, Html.fromHtml(f.getString( com.live.bw.R.string.qihao) + "<font color='#FA0000'>" + bean.getExpect() + "</font>"));
        holder.setText(R.id.tv_moneyb, MoneyFormatUtils.format(bean.getBetAmount()));
        // Status 0 shows the text and hides the image. Statuses 1, 2 and 3 each set their own
        // image and blank the text. Any other value falls through to the same image as status 2.
        if (0 == bean.getAwardStatus())
        {
            tvJieguo.setText(f.getString( com.live.bw.R.string.weikaijiang));
            ivJieguo.setVisibility(View.GONE);
        }
        else if (1 == bean.getAwardStatus())
        {
            ivJieguo.setVisibility(View.VISIBLE);
            ivJieguo.setImageResource(R.drawable.weizhongjiang);
            // The text is cleared because a recycled holder may still carry the "not drawn" text
            // from an earlier row.
            tvJieguo.setText("");
        }
        else if (2 == bean.getAwardStatus())
        {
            ivJieguo.setVisibility(View.VISIBLE);
            ivJieguo.setImageResource(R.drawable.yizhongjiang);
            tvJieguo.setText("");
        }
        else if (3 == bean.getAwardStatus())
        {
            ivJieguo.setVisibility(View.VISIBLE);
            ivJieguo.setImageResource(R.drawable.hejuyz);
            tvJieguo.setText("");
        }
        else {
            ivJieguo.setVisibility(View.VISIBLE);
            ivJieguo.setImageResource(R.drawable.yizhongjiang);
            tvJieguo.setText("");
        }
    }
    
}

/*
 * Each bet row shows its name, issue and formatted stake, then either a text for a bet not drawn
 * yet or one of three outcome images.
 */
package lottery.dialog;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.BetResult;
import com.live.fox.utils.MoneyFormatUtils;

import java.util.List;

/**
 * The user's bets in the room's bet history: game, issue, stake and the draw's outcome (not
 * drawn yet, lost, won or a draw). A tap opens the bet's detail (ItemClickListener 2).
 */
public final class BetHistoryAdapter extends BaseQuickAdapter<BetResult, BaseViewHolder> {

    /**
     * Used for its string resources when rows are bound.
     */
    public final BetHistoryDialogFragment fragment;

    public BetHistoryAdapter(BetHistoryDialogFragment fragment, List<BetResult> list) {
        super(R.layout.item_touzu, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, BetResult bet) {
        holder.setText(R.id.tv_name, bet.getNickName());
        holder.setText(R.id.tv_qihao, fragment.getString(R.string.qihao) + bet.getExpect());
        holder.setText(R.id.tv_moneyb, MoneyFormatUtils.format(bet.getBetAmount()));
        ImageView outcome = holder.getView(R.id.iv_jieguo);
        // Status 0 shows only text and returns early, so no outcome image is set.
        if (bet.getAwardStatus() == 0) {
            holder.setText(R.id.tv_jieguo, fragment.getString(R.string.weikaijiang));
            outcome.setVisibility(View.GONE);
            return;
        }
        // Clears the text and shows the image again, because a recycled holder may still carry a
        // not-drawn row's text and hidden image.
        holder.setText(R.id.tv_jieguo, "");
        outcome.setVisibility(View.VISIBLE);
        // Statuses 1 and 3 each have their own image; every other nonzero status, such as 2, gets
        // the third image.
        if (bet.getAwardStatus() == 1) {
            outcome.setImageResource(R.drawable.weizhongjiang);
        } else if (bet.getAwardStatus() == 3) {
            outcome.setImageResource(R.drawable.hejuyz);
        } else {
            outcome.setImageResource(R.drawable.yizhongjiang);
        }
    }
}

package app.lottery.bet;

import android.widget.ImageView;

import com.lbz.mmzb.R;

import java.util.List;

/**
 * Utility class for setting ball backgrounds in lottery betting UI.
 */
public final class BetBallBackgroundUtil {

    /**
     * Sets white (sibai) and red (sihong) backgrounds on two ImageView ball views.
     */
    public static void setBallBackgrounds(ImageView ballWhite, ImageView ballRed) {
        ballWhite.setBackgroundResource(R.drawable.sibai);
        ballRed.setBackgroundResource(R.drawable.sihong);
    }

    /**
     * Sets ball background based on count of "1" values in the result list.
     */
    public static void setBallBackgroundByCount(List<Integer> resultList, ImageView view) {
        // Only entries whose string form is exactly "1" are counted. A null entry throws
        // NullPointerException.
        int count = 0;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).toString().equals("1")) {
                count++;
            }
        }
        // Counts from 0 to 3 each pick their own drawable. Any other count, including 4 or more,
        // uses sihong. For example [1, 0, 1, 1] counts 3 and gets yibai.
        if (count == 1) {
            view.setBackgroundResource(R.drawable.sanbai);
        } else if (count == 2) {
            view.setBackgroundResource(R.drawable.erbai);
        } else if (count == 3) {
            view.setBackgroundResource(R.drawable.yibai);
        } else if (count == 0) {
            view.setBackgroundResource(R.drawable.sibai);
        } else {
            view.setBackgroundResource(R.drawable.sihong);
        }
    }
}

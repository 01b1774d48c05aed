package com.live.fox.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.cp.CpFactory;
import com.live.fox.utils.ToastUtils;

import java.util.List;

/**
 * Fills the latest-draw dialog. The list is kept on the dialog (its rows open the history of the
 * entry at their index) and each row shows its entry: 0 fast 5D, 1 dice (KS), 2 PK10, 3 LHC, 4 HN,
 * 5 fish-shrimp-crab (YXX), 6 color dish (SeDie). Entries missing from a short list leave their row
 * as it is. A nonzero code toasts the server message.
 */
public final class LotteryLatestCallback extends JsonCallback<List<LsResult>> {

    public final LotteryResultDialog dialog;

    public LotteryLatestCallback(LotteryResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(int code, String msg, List<LsResult> data) {
        if (code != 0) {
            ToastUtils.show(msg);
            return;
        }
        // The dialog may have been closed while the request ran; its views are then not bound.
        if (data == null || !dialog.isAdded() || dialog.getView() == null) {
            return;
        }
        LotteryResultDialog d = dialog;
        d.setLotteryResults(data);
        if (data.size() > 0) {
            List<Integer> nums = showHeader(data.get(0), d.sscNameText, d.sscIssueText);
            showNumbers(nums, d.sscNum1, d.sscNum2, d.sscNum3, d.sscNum4, d.sscNum5);
        }
        if (data.size() > 1) {
            List<Integer> nums = showHeader(data.get(1), d.ksNameText, d.ksIssueText);
            TextView[] dots = {d.ksDot1, d.ksDot2, d.ksDot3};
            for (int i = 0; nums != null && i < nums.size() && i < dots.length; i++) {
                LotteryResultDialog.setDotBackground(d, dots[i], nums.get(i));
            }
        }
        if (data.size() > 2) {
            List<Integer> nums = showHeader(data.get(2), d.pk10NameText, d.pk10IssueText);
            showNumbers(nums, d.pk10Num1, d.pk10Num2, d.pk10Num3, d.pk10Num4, d.pk10Num5,
                    d.pk10Num6, d.pk10Num7, d.pk10Num8, d.pk10Num9, d.pk10Num10);
        }
        if (data.size() > 3) {
            List<Integer> nums = showHeader(data.get(3), d.lhcNameText, d.lhcIssueText);
            showNumbers(nums, d.lhcNum1, d.lhcNum2, d.lhcNum3, d.lhcNum4, d.lhcNum5, d.lhcNum6,
                    d.lhcNum7);
        }
        if (data.size() > 4) {
            List<Integer> nums = showHeader(data.get(4), d.hnNameText, d.hnIssueText);
            showNumbers(nums, d.hnNum1, d.hnNum2, d.hnNum3, d.hnNum4);
        }
        if (data.size() > 5) {
            List<Integer> nums = showHeader(data.get(5), d.yxxNameText, d.yxxIssueText);
            ImageView[] icons = {d.yxxImage1, d.yxxImage2, d.yxxImage3};
            for (int i = 0; nums != null && i < nums.size() && i < icons.length; i++) {
                showYxxIcon(icons[i], nums.get(i));
            }
        }
        if (data.size() > 6) {
            List<Integer> nums = showHeader(data.get(6), d.sdNameText, d.sdIssueText);
            CpFactory.showSeDie(nums, d.sdNum1, d.sdNum2, d.sdNum3, d.sdNum4);
        }
    }

    private static List<Integer> showHeader(LsResult result, TextView name, TextView issue) {
        name.setText(result.getNickName());
        issue.setText(result.getExpect());
        return result.getLotteryResult();
    }

    /** Numbers beyond the row's slots are not shown; slots beyond the numbers keep their text. */
    private static void showNumbers(List<Integer> nums, TextView... views) {
        for (int i = 0; nums != null && i < nums.size() && i < views.length; i++) {
            views[i].setText(String.valueOf(nums.get(i)));
        }
    }

    /** The icons 1 to 6 of LotteryHistoryDialog2; any other value leaves the icon as it is. */
    private static void showYxxIcon(ImageView icon, int type) {
        if (1 == type) {
            icon.setImageResource(R.drawable.fllu);
        } else if (2 == type) {
            icon.setImageResource(R.drawable.flxie);
        } else if (3 == type) {
            icon.setImageResource(R.drawable.frji);
        } else if (4 == type) {
            icon.setImageResource(R.drawable.frfish);
        } else if (5 == type) {
            icon.setImageResource(R.drawable.flpangxie);
        } else if (6 == type) {
            icon.setImageResource(R.drawable.flxia);
        }
    }
}

/*
 * Drives the HNDialogFragment countdown to the end of a betting phase, ticking once per second.
 * Each tick writes the time left into countdownText as mm:ss, or as the closing text at zero. When
 * time runs out, it updates the history title, shows the closing view, hides the bet panel and
 * starts random rolling in every result number view. It then starts a ResultRefreshTimer that
 * calls refreshResult six seconds later. Both callbacks return early once the fragment is no
 * longer added, so views and string resources are only read while it is attached.
 */
package lottery.dialog;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import com.live.bw.R;
import com.live.fox.common.DialogRegistry;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;

public final class PhaseCountDownTimer extends CountDownTimer {
    public final HNDialogFragment fragment;

    public PhaseCountDownTimer(HNDialogFragment fragment, long millis2) {
        super(millis2, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction of a second: 125900 ms left gives 125 seconds, so sv
        // is 2 minutes, mv is 5 seconds and the text reads "02:05". Values of 100 minutes or more
        // print with three digits.
        long second = millisUntilFinished / 1000;
        if (!fragment.isAdded()) {
            return;
        }
        // The closing view is hidden on every tick, so it stays hidden while a countdown runs even
        // after an earlier phase showed it.
        fragment.closingView.setVisibility(View.GONE);
        long sv = second / 60;
        long mv = second % 60;
        StringBuilder time = new StringBuilder();
        if (sv < 10) time.append("0");
        time.append(sv);
        time.append(":");
        if (mv < 10) time.append("0");
        time.append(mv);

        // A tick with under one second left reads 00:00, so the closing text is shown instead.
        if (sv == 0 && mv == 0) {
            time.delete(0,time.length());
            time.append(fragment.getString(R.string.closing));
        }

        fragment.countdownText.setText(time);
    }

    @Override
    public void onFinish() {
        if (!fragment.isAdded()) {
            return;
        }

        // The phase number is the primary issue's, read from DialogRegistry when the phase ends.
        fragment.historyTitle.setText(Html.fromHtml("<font><big>" + fragment.getString(R.string.history_record) + "</big>" +
                "<small>(" + fragment.getString(R.string.phase_number) + DialogRegistry.primaryExpect + ")</small></font>"));

        fragment.countdownText.setText(fragment.getString(R.string.closing));
        fragment.closingView.setVisibility(View.VISIBLE);
        fragment.betPanel.setVisibility(View.GONE);

        // Each number view rolls within its digit count: 10000 to 99999 for five digits, 1000 to
        // 9999 for four, 100 to 999 for three and 10 to 99 for two.
        fragment.fiveDigit1.setTBTextColor(Color.WHITE);
        fragment.fiveDigit1.startRandom(10000, 99999);
        fragment.fiveDigit2.setTBTextColor(Color.WHITE);
        fragment.fiveDigit2.startRandom(10000, 99999);
        fragment.fiveDigit3.setTBTextColor(Color.WHITE);
        fragment.fiveDigit3.startRandom(10000, 99999);
        fragment.fiveDigit4.setTBTextColor(Color.WHITE);
        fragment.fiveDigit4.startRandom(10000, 99999);
        fragment.fiveDigit5.setTBTextColor(Color.WHITE);
        fragment.fiveDigit5.startRandom(10000, 99999);
        fragment.fiveDigit6.setTBTextColor(Color.WHITE);
        fragment.fiveDigit6.startRandom(10000, 99999);
        fragment.fiveDigit7.setTBTextColor(Color.WHITE);
        fragment.fiveDigit7.startRandom(10000, 99999);
        fragment.fiveDigit8.setTBTextColor(Color.WHITE);
        fragment.fiveDigit8.startRandom(10000, 99999);
        fragment.fiveDigit9.setTBTextColor(Color.WHITE);
        fragment.fiveDigit9.startRandom(10000, 99999);
        fragment.fiveDigit10.setTBTextColor(Color.WHITE);
        fragment.fiveDigit10.startRandom(10000, 99999);


        fragment.fourDigit1.setTBTextColor(Color.WHITE);
        fragment.fourDigit1.startRandom(1000, 9999);
        fragment.fourDigit2.setTBTextColor(Color.WHITE);
        fragment.fourDigit2.startRandom(1000, 9999);
        fragment.fourDigit3.setTBTextColor(Color.WHITE);
        fragment.fourDigit3.startRandom(1000, 9999);
        fragment.fourDigit4.setTBTextColor(Color.WHITE);
        fragment.fourDigit4.startRandom(1000, 9999);
        fragment.fourDigit5.setTBTextColor(Color.WHITE);
        fragment.fourDigit5.startRandom(1000, 9999);
        fragment.fourDigit6.setTBTextColor(Color.WHITE);
        fragment.fourDigit6.startRandom(1000, 9999);
        fragment.fourDigit7.setTBTextColor(Color.WHITE);
        fragment.fourDigit7.startRandom(1000, 9999);
        fragment.fourDigit8.setTBTextColor(Color.WHITE);
        fragment.fourDigit8.startRandom(1000, 9999);
        fragment.fourDigit9.setTBTextColor(Color.WHITE);
        fragment.fourDigit9.startRandom(1000, 9999);
        fragment.fourDigit10.setTBTextColor(Color.WHITE);
        fragment.fourDigit10.startRandom(1000, 9999);

        fragment.threeDigit1.setTBTextColor(Color.WHITE);
        fragment.threeDigit1.startRandom(100, 999);
        fragment.threeDigit2.setTBTextColor(Color.WHITE);
        fragment.threeDigit2.startRandom(100, 999);
        fragment.threeDigit3.setTBTextColor(Color.WHITE);
        fragment.threeDigit3.startRandom(100, 999);

        fragment.twoDigit1.setTBTextColor(Color.WHITE);
        fragment.twoDigit1.startRandom(10, 99);
        fragment.twoDigit2.setTBTextColor(Color.WHITE);
        fragment.twoDigit2.startRandom(10, 99);
        fragment.twoDigit3.setTBTextColor(Color.WHITE);
        fragment.twoDigit3.startRandom(10, 99);

        fragment.summaryNumber.setTBTextColor(Color.WHITE);
        fragment.summaryNumber.startRandom(10000, 99999);

        // One ResultRefreshTimer is created lazily and reused, so later phases restart the same
        // instance.
        if (null == fragment.resultTimer) {
            fragment.resultTimer = new ResultRefreshTimer(fragment);
        }

        fragment.resultTimer.start();
    }
}

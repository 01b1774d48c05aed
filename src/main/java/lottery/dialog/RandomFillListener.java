/*
 * Puts random numbers from RandomUtils.randomInt(0, 99) into the HNDialogFragment number input on
 * click. Mode 0 writes a single number, and any other mode writes ten numbers joined by commas.
 */
package lottery.dialog;

import android.view.View;

import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.utils.RandomUtils;

public final class RandomFillListener implements View.OnClickListener {
    public final int mode;
    public final HNDialogFragment fragment;

    public RandomFillListener(HNDialogFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {

            case 0: {

                int r = RandomUtils.randomInt(0, 99);
                fragment.numberInput.setText(r + "");
            }
                break;

            default: {

                StringBuilder sb = new StringBuilder();
                int tag_number = 10;

                for (int i = 0; i < tag_number; i++) {
                    int r = RandomUtils.randomInt(0, 99);
                    sb.append(r);
                    // The comma is skipped after the last number, so ten values give nine commas
                    // and no trailing one, unlike the tag-driven fill in BetModeListener.
                    if (i < tag_number - 1) {
                        sb.append(",");
                    }
                }

                fragment.numberInput.setText(sb.toString());
            }
            break;
        }
    }
}

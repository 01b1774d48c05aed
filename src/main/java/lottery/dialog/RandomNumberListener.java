/*
 * On click, mode 0 fills the HNDialogFragment number input with five random values from
 * RandomUtils.randomInt(0, 99), and any other mode clears the input.
 */
package lottery.dialog;

import android.view.View;

import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.utils.RandomUtils;

public final class RandomNumberListener implements View.OnClickListener {

    public final HNDialogFragment fragment;
    public final int mode;

    public RandomNumberListener(HNDialogFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0: {

                StringBuilder sb = new StringBuilder();
                int tag_number = 5;

                for (int i = 0; i < tag_number; i++) {
                    int r = RandomUtils.randomInt(0, 99);
                    sb.append(r);
                    // Commas go only between values, as in "3,41,9,77,12", with none at the end.
                    if (i < tag_number - 1) {
                        sb.append(",");
                    }
                }

                fragment.numberInput.setText(sb.toString());

            }
            break;

            default:

                fragment.numberInput.setText("");
                break;
        }
    }

}

/*
 * Forwards a compound button's checked state to the activity given at construction. The mode picks
 * the activity type: 0 sets the user agreement on the login screen, and any other value sets the
 * card-binding switch flag.
 */
package app.live.callbacks;

import android.widget.CompoundButton;

import com.live.fox.LoginModeSelActivity;
import com.live.fox.common.BaseActivity;
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity;

/**
 * Stores the checked state on the owning activity: mode 0 for LoginModeSelActivity,
 * any other mode for BindCardActivity.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final BaseActivity activity;
    public final int mode;

    public SwitchCheckListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean checked) {
        // The mode must match the activity's real class, or the cast below throws
        // ClassCastException.
        switch (mode) {
            case 0 -> {
                LoginModeSelActivity self = (LoginModeSelActivity) activity;

                self.setUserAgreement(checked);

            }
            default -> {
                BindCardActivity self = (BindCardActivity) activity;
                self.switchChecked = checked;
            }
        }
    }
}

/*
 * Right-button handler of the first-deposit dialog: a logged-in user is sent to the recharge
 * screen, and the dialog is dismissed whether or not that happens.
 */
package dialogs;

import android.view.View;

import com.live.fox.manager.UserManager;
import com.live.fox.ui.mine.activity.RechargeNewActivity;

public final class RechargeClickListener implements View.OnClickListener {

    public final FirstDepositDialog dialog;

    public RechargeClickListener(FirstDepositDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().isLoggedIn(dialog.getContext())) {
            RechargeNewActivity.ActivityLauncher.start2(dialog.getActivity());
        }
        dialog.dismiss();
    }
}

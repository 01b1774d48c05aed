/*
 * Left-button handler of the first-deposit dialog: a logged-in user is sent to the services
 * screen, and the dialog is dismissed whether or not that happens.
 */
package dialogs;

import android.view.View;

import com.live.fox.manager.UserManager;
import com.live.fox.ui.mine.activity.kefu.ServicesActivity;

public final class ServicesClickListener implements View.OnClickListener {

    public final FirstDepositDialog dialog;

    public ServicesClickListener(FirstDepositDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().isLoggedIn(dialog.getContext())) {
            ServicesActivity.start(dialog.getActivity());
        }
        dialog.dismiss();
    }
}

/*
 * Closes the first-deposit dialog it was built with when its view is clicked.
 */
package dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final FirstDepositDialog dialog;

    public DismissClickListener(FirstDepositDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

package com.live.fox.ui.mine.activity;

import android.view.View;

/**
 * Clicks of the transaction screen's header. Type 0 is the back arrow; type 1 is the time filter,
 * the counterpart of the type filter's click: it closes an open type dialog, or else marks the
 * time view as the active filter and opens the time dialog.
 */
public final class TransactionClickListener implements View.OnClickListener {
    public final TransactionActivity activity;
    public final int type;

    public TransactionClickListener(TransactionActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            default:
                activity.filterView = activity.filterTimeView;
                // The dialogs are built when the asset types arrive; before that there is nothing
                // to open.
                if (activity.timeDialog == null || activity.typeDialog == null) {
                    return;
                }
                if (activity.typeDialog.isAdded()) {
                    activity.typeDialog.dismiss();
                } else {
                    activity.updateFilterStyle(true);
                    // A dialog that is already added must not be shown again.
                    if (activity.timeDialog.isVisible() || activity.timeDialog.isAdded()) {
                        return;
                    }
                    activity.timeDialog.show(activity.getSupportFragmentManager(), "time dialog");
                }
                break;
        }
    }
}

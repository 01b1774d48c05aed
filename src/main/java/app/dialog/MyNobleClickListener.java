/*
 * Handles the confirm button of a noble dialog in MyNobleActivity. Position 0 renews the current
 * level and any other position upgrades it; in both cases the dialog is dismissed and the
 * activity's presenter, which must be a NobleMvpPresenter or the cast throws, gets the request.
 */
package app.dialog;

import android.view.View;

import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.mine.activity.noble.MyNobleActivity;

import contract.NobleMvpPresenter;

public final class MyNobleClickListener implements ConfirmDialog.ConfirmDialogListener {
    public final MyNobleActivity activity;
    public final int position;

    public MyNobleClickListener(MyNobleActivity activity,int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View v, ConfirmDialog dialog) {
        int defaultLevel = MyNobleActivity.DEFAULT_LEVEL;
        switch(position){
            case 0:{
                dialog.dismiss();
                int level = this.activity.level;
                // the level passed on is capped at 5
                int vipLevel = level > 5 ? 5 : level;
                ((NobleMvpPresenter) this.activity.presenter).renewNoble(vipLevel);
                break;
            }
            default:{
                dialog.dismiss();
                // The upgrade target is the current level plus one, with no cap, so level 3
                // requests 4 and level 5 requests 6.
                int level = this.activity.level+1;
                ((NobleMvpPresenter) this.activity.presenter).upgradeNoble(level);
                break;
            }
        }
    }
}

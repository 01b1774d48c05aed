/*
 * Acts both as a TipDialog button listener and as a b handler taking a SmartRefreshLayout, and the
 * constructor's mode picks the branch in each. On a button click, mode 0 dismisses the dialog and
 * other modes call BigSpinViewModel.dismissDialogAction. For b, mode 0 calls
 * MessageViewModel.onMessageRefresh and other modes call onNoticeRefresh.
 */
package live.kotlin.code.ui.main;

import android.view.View;

import com.live.fox.ui.dialog.TipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.BigSpinViewModel;
import live.kotlin.code.viewmodel.MessageViewModel;

public final class MainDialogListener implements TipDialog.OnButtonClickListener, pb.f_2 {

    public final int mode;

    public MainDialogListener(int i) {
        this.mode = i;
    }

    @Override
    public void onButtonClick(View view, TipDialog dialog) {
        switch (this.mode) {
            case 0:
                int flag = CommonMainNew.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            default:
                BigSpinViewModel.dismissDialogAction(view, dialog);
                return;
        }
    }

    @Override
    public void b(SmartRefreshLayout layout) {
        switch (this.mode) {
            case 0:
                MessageViewModel.onMessageRefresh(layout);
                return;
            default:
                MessageViewModel.onNoticeRefresh(layout);
                return;
        }
    }
}

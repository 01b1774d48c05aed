/*
 * Finishes a report sent after image uploads: shows the server message, closes the dialog and
 * hides the loading indicator. The response code is not checked, so failures close the dialog too.
 */
package app.ui.report;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

public final class UploadCallback extends JsonCallback {
    public final ReportDialog reportDialog;

    public UploadCallback(ReportDialog reportDialog) {
        this.reportDialog = reportDialog;
    }

    public void onSuccess(int i, String str, Object obj) {
        ToastUtils.show(str);
        ReportDialog fragment = this.reportDialog;
        fragment.dismiss();
        ((BaseActivity) fragment.requireActivity()).hideLoading();
    }
}

/*
 * Finishes a report sent without images: shows the server message, closes the dialog and hides the
 * activity's loading indicator. The message is shown whether or not the code signals success.
 */
package app.ui.report;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

public final class ReportSubmitCallback extends JsonCallback {
    public final ReportDialog fragment;

    public ReportSubmitCallback(ReportDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, String str, Object obj) {
        ToastUtils.show(str);
        ReportDialog fragment = this.fragment;
        fragment.dismiss();
        ((BaseActivity) fragment.requireActivity()).hideLoading();
    }
}

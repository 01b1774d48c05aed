/*
 * Routes two kinds of taps on the report dialog by the type given at construction. Type 0 asks for
 * storage permissions and hands the result to ImagePickHandler. Any other type is the submit
 * button, which acts in two steps: while the reason grid is visible it confirms the chosen reason
 * and switches to the details page; on the details page it checks the text and either starts the
 * image upload chain or sends the report directly.
 */
package app.ui.report;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.live.bw.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.ReportReasonBean;
import com.live.fox.utils.ToastUtils;

import java.io.File;

import app.http.UserInfoRequest;
import com.permissionx.guolindev.PermissionX;

public final class ReportClickListener implements View.OnClickListener {
    public final int type;
    public final ReportDialog fragment;

    public ReportClickListener(ReportDialog fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public void onClick(View view) {
        int type = this.type;
        final ReportDialog fragment = this.fragment;
        switch (type) {
            case 0:
                PermissionX.init(fragment)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new ImagePickHandler(fragment));
                break;
            default:
                // Reason-grid visibility marks which step the dialog is on, since toggleDetails
                // swaps it with the details layout.
                if (fragment.reasonList.getVisibility() == View.VISIBLE) {

                    // -1 means no reason chosen yet, so the user stays on the grid with a prompt.
                    if (fragment.selectedReasonIndex == -1) {
                        ToastUtils.show(R.string.pls_sel_report_reason);
                    } else {
                        fragment.selectedReasonText.setText(fragment.reasonAdapter.getData().get(fragment.selectedReasonIndex).getNickName());
                        fragment.toggleDetails();
                    }
                } else {
                    String content = fragment.contentEdit.getText().toString();
                    // Empty text shows the field's own hint as the toast, which doubles as the
                    // error message.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show(fragment.contentEdit.getHint().toString());
                    } else {
                        ((BaseActivity) fragment.requireActivity()).showLoading();
                        // The index and URL builder are reset before the first upload;
                        // ReportDialog.uploadImage then walks the remaining files and sends the
                        // report itself.
                        if (fragment.imageAdapter.getData().size() > 0) {
                            fragment.uploadIndex = 0;
                            fragment.imageUrls = new StringBuilder();

                            File file = (File) fragment.imageAdapter.getData().get(fragment.uploadIndex);
                            fragment.uploadImage(file);
                        } else {
                            // selectedReasonIndex is at least 0 here, because the details page is
                            // only reached after a reason was confirmed.
                            final ReportReasonBean reason = fragment.reasonAdapter.getData().get(fragment.selectedReasonIndex);


                            UserInfoRequest.addExpose(content, "", reason.getId(), fragment.userId, new ReportSubmitCallback(fragment));
                        }
                    }
                }
                break;
        }

    }
}

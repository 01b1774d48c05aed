/*
 * Receives the report reasons and replaces the grid's data with them, whatever the response code.
 * It uses the adapter that ReportDialog builds when its view is created.
 */
package app.ui.report;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ReportReasonBean;

import java.util.List;

public final class ReportReasonCallback extends JsonCallback<List<ReportReasonBean>> {
    public final ReportDialog fragment;

    public ReportReasonCallback(ReportDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, String str, List<ReportReasonBean> obj) {
        List<ReportReasonBean> list = (List<ReportReasonBean>) obj;
        fragment.reasonAdapter.setNewData(list);
    }
}

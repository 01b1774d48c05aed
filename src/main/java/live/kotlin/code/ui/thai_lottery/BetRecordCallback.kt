package live.kotlin.code.ui.thai_lottery

import com.live.fox.ui.dialog.FilterDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Pull-down on the Thai bet records reloads them from the first page; as the status filter's
 * callback it stands for the record screen.
 */
class BetRecordCallback(val activity: ThaiBetRecordActivity) : OnRefreshListener, FilterDialog.FilterCallback {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadBetHistory(true)
    }
}

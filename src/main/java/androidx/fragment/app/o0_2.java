package androidx.fragment.app;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.live.fox.common.CommonApp;
import com.live.fox.manager.LoginManager;
import com.live.fox.ui.dialog.AudienceDialogFragment;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.ui.dialog.LetterDialogFragment;
import com.live.fox.ui.dialog.SscHistoryDialog;
import com.live.fox.ui.SplashActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.home.HomeFragment;
import app.http.LiveRequest;
import app.listeners2.DialogClickListener;
import app.listeners2.SplashConfigLoader;
import app.listeners2.TabInfoListener;
import app.notice.AnchorListCallback;
import app.notice.LiveListFragment;
import app.ui.report.ReportClickListener;
import app.ui.report.ReportDialog;
import lottery.dialog.BetHistoryDialogFragment;

/**
 * The app's own listeners, one class for several owners; kind picks the owner and what it does.
 * kind 4 (ReportDialog): a tap on an attached image picks the images again; its cancel mark takes it
 *   off; either way the "n/4" count is redrawn.
 * kind 16 (AudienceDialogFragment): pulling the viewer list down reloads the selected tab.
 * kind 17 (LetterDialogFragment): pulling the letter list down loads the older page.
 * kind 18 (SscHistoryDialog): pulling the draw history up loads the next page.
 * kind 21 (BetHistoryDialogFragment): pulling the bet history up loads the next page.
 * kind 24 (HomeFragment): a guest's tap on the hall (games) tab opens the login chooser instead.
 * kind 26 (LiveListFragment): pull to refresh reloads the column's rooms.
 * kind 28 (RechargeCallback, a Context): the link-mic payment's insufficient-balance dialog was
 *   confirmed: it closes and the recharge screen opens.
 * kind 29 (SplashActivity): the start-up's tab list request ended.
 */
public final class o0_2 implements TabInfoListener, OnRefreshListener, OnLoadMoreListener,
        SlidingTabLayout.OnTabInterceptionListener, ConfirmDialog.ConfirmDialogListener,
        OnItemChildClickListener {
    private final Object target;
    private final int kind;

    public o0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The tab list request ended (loaded or failed). */
    public void g() {
        switch (kind) {
            case 29: {
                SplashActivity activity = (SplashActivity) target;
                SplashConfigLoader loader = activity.getLoader();
                if (activity.isFinishing()) {
                    return;
                }
                if (CommonApp.tabBeans.isEmpty()) {
                    // The main screen cannot be built without tabs: offer to ask again.
                    loader.showDialog(activity.getString(com.live.bw.R.string.net_work_error_tip),
                            activity.getString(com.live.bw.R.string.retry), new DialogClickListener(loader, 4));
                } else if (Boolean.TRUE.equals(loader.getInitDone()) && loader.getSplashPending()) {
                    // The configuration was applied before the tabs came: go on now.
                    loader.getHandler().sendEmptyMessage(1);
                }
                break;
            }
            default:
                break;
        }
    }

    /** The list was pulled down (v1 refresh layout). */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        switch (kind) {
            case 16:
                ((AudienceDialogFragment) target).refreshByTab();
                break;
            case 17:
                ((LetterDialogFragment) target).loadLetters();
                break;
            case 26: {
                LiveListFragment fragment = (LiveListFragment) target;
                LiveRequest.getLiveList(fragment.type, new AnchorListCallback(fragment, fragment.type));
                break;
            }
            default:
                break;
        }
    }

    /** The list was pulled up (v1 refresh layout): the next page. */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        switch (kind) {
            case 18: {
                SscHistoryDialog dialog = (SscHistoryDialog) target;
                dialog.page++;
                dialog.loadHistory(false);
                break;
            }
            case 21: {
                BetHistoryDialogFragment fragment = (BetHistoryDialogFragment) target;
                fragment.page++;
                fragment.loadBetHistory(false);
                break;
            }
            default:
                break;
        }
    }

    /** True when the tap on the tab at position is taken here (the tab does not change). */
    @Override
    public boolean onTabInterception(int position) {
        switch (kind) {
            case 24: {
                HomeFragment fragment = (HomeFragment) target;
                return position == fragment.getHallTabPosition()
                        && !LoginManager.getInstance().checkLogin(fragment.requireContext());
            }
            default:
                return false;
        }
    }

    /** A dialog button was pressed. */
    @Override
    public void onButtonClick(View view, ConfirmDialog dialog) {
        switch (kind) {
            case 28:
                dialog.dismiss();
                RechargeNewActivity.ActivityLauncher.start2((android.content.Context) target);
                break;
            default:
                break;
        }
    }

    /** A child view of a list row was tapped. */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (kind) {
            case 4: {
                ReportDialog dialog = (ReportDialog) target;
                if (view.getId() == com.live.fox.R.id.ivFragmentReportUploadImg) {
                    new ReportClickListener(dialog, 0).onClick(view);
                } else if (view.getId() == com.live.fox.R.id.ivFragmentReportUploadImgCancel) {
                    adapter.removeAt(position);
                }
                dialog.imageSelNumText.setText(adapter.getItemCount() + "/4");
                break;
            }
            default:
                break;
        }
    }
}

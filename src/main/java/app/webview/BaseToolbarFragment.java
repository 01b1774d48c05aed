/*
 * Base fragment that keeps public toolbar view fields for subclasses to assign. showTitle switches
 * the toolbar to a title-only display. applyStatusBarPadding enlarges a view by the value from
 * StatusBarUtils2.a() and uses that same value as its top padding.
 */
package app.webview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.live.fox.common.BaseFragment2;
import com.live.fox.utils.StatusBarUtils2;

/**
 * 带 Toolbar 的基础页面。
 */
public abstract class BaseToolbarFragment extends BaseFragment2 {

    public static final int MODE_NONE = 0;
    public Toolbar toolbar;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView backButton;

    public ImageView rightIcon;
    public TextView rightText;

    /**
     * 将 Toolbar 切换为 “标题模式”，仅显示标题。
     *
     * @param title 要显示的标题文字
     */
    public final void showTitle(String title) {
        /* 切换为仅标题模式 */
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        // An activity without a support action bar returns null here, so this step is skipped and
        // only the custom title views change.
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // titleText and rightIcon are used without null checks, so a subclass must assign them
        // before calling showTitle.
        titleText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);

        titleText.setText(title);
    }

    public final void applyStatusBarPadding(View target) {
        // 设置高度
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        // The height is enlarged by the same amount as the top padding set below, so the original
        // content area keeps its size.
        lp.height += StatusBarUtils2.a();
        target.setLayoutParams(lp);

        // 设置 padding-top
        target.setPadding(0, StatusBarUtils2.a(), 0, 0);
    }
}

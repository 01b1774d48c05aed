package com.live.fox.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.live.fox.R;
import com.live.fox.ui.dialog.CustomToast;
import com.live.fox.ui.dialog.LoadingDialog;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;

import app.config.AppConstants;

/**
 * Base of the Java screens: the shared success/failure toast, the loading dialog, back handling and
 * the status-bar padding of a header.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Text shown when the network drops; refreshed from the current locale on every resume.
     */
    public static String networkDisconnectTip;

    public CustomToast mmToast;
    public LoadingDialog loadingDialog;
    /** This screen, for the code that needs it as a Context; set in onCreate. */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        networkDisconnectTip = getString(R.string.network_disconnect);
        addToWindow(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        addToWindow(false);
    }

    /**
     * Shows the floating mini player over this screen while a room plays in the background, and
     * takes it off when the screen stops (a stop while going full screen only clears that flag).
     */
    public void addToWindow(boolean show) {
        if (show) {
            if (AppConstants.looping && AppConstants.currentAnchor != null) {
                CommonApp.instance.waterViewHelper().addToWindow(this, true);
            }
        } else if (AppConstants.looping && !AppConstants.fullscreen) {
            CommonApp.instance.waterViewHelper().addToWindow(this, false);
        } else {
            AppConstants.fullscreen = false;
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still showing would leak the finished window.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    public void onBack() {
        finish();
    }

    public void showToastTip(boolean success, String text) {
        showToastTip(success, text, 0);
    }

    /**
     * The previous toast is cancelled even when the new text is empty, so empty text only clears it.
     */
    public void showToastTip(boolean success, String text, int duration) {
        if (mmToast != null) {
            mmToast.cancel();
        }
        if (StringUtils.isEmpty(text)) {
            return;
        }
        CustomToast.ToastBuilder builder = new CustomToast.ToastBuilder(this);
        builder.text = text;
        builder.success = success;
        mmToast = builder.build(duration);
        mmToast.show();
    }

    public LoadingDialog showLoadingDialog() {
        return showLoadingDialog("", false, false);
    }

    /**
     * Replaces a dialog that is already showing, so one screen never stacks two.
     */
    public LoadingDialog showLoadingDialog(String tip, boolean cancelable, boolean canceledOnTouchOutside) {
        dismissLoadingDialog();
        if (isFinishing()) {
            return null;
        }
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.tip = tip;
        builder.cancelable = cancelable;
        builder.canceledOnTouchOutside = canceledOnTouchOutside;
        loadingDialog = builder.build();
        loadingDialog.show();
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void showLoading(String tip, boolean cancelable, boolean canceledOnTouchOutside) {
        showLoadingDialog(tip, cancelable, canceledOnTouchOutside);
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Pads the header below a transparent status bar; screens whose header has a fixed height
     * override this to grow it as well.
     */
    public void setTopPaddingStatusBarHeight(View headLine) {
        headLine.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
    }
}

/*
 * Builds and shows a loading dialog from the dialog_loading layout, optionally with a tip text.
 * Builder collects the tip and the two cancel flags and applies them in build. show then removes
 * background dimming unless keepDim has been set to true on the dialog.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.utils.DensityUtils;
import com.live.fox.utils.StringUtils;

public final class LoadingDialog extends Dialog {
    /**
     * False by default and never set by Builder, so dialogs it builds show undimmed unless a
     * caller sets this before show.
     */
    public boolean keepDim = false;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    public static final class Builder {
        public final Context context;
        public String tip;
        /**
         * Both cancel flags default to false, so a built dialog is not dismissed by back or
         * outside touches unless a caller sets them.
         */
        public boolean cancelable = false;
        public boolean canceledOnTouchOutside = false;

        public Builder(Context context2) {
            this.context = context2;
        }

        public LoadingDialog build() {
            Context context2 = this.context;
            View view = LayoutInflater.from(context2).inflate(R.layout.dialog_loading, null);
            LoadingDialog loadingDialog = new LoadingDialog(context2);
            LinearLayout loadLayout = (LinearLayout) view.findViewById(R.id.layout_ll);
            TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
            // With no tip, the text view becomes GONE (8) and the minimum size drops to zero, so
            // the box wraps the remaining content. With a tip, the view is VISIBLE (0) and the box
            // is at least 92 by 88 dp.
            if (StringUtils.isEmpty(this.tip)) {
                tipTextView.setVisibility(8);
                loadLayout.setMinimumWidth(0);
                loadLayout.setMinimumHeight(0);
            } else {
                tipTextView.setVisibility(0);
                tipTextView.setText(this.tip);
                loadLayout.setMinimumWidth(DensityUtils.dp2px(92.0f));
                loadLayout.setMinimumHeight(DensityUtils.dp2px(88.0f));
            }
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(this.cancelable);
            loadingDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            return loadingDialog;
        }
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void show() {
        if (!this.keepDim) {
            // This has to happen before super.show so the window appears without dimming.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.0f;
            getWindow().setAttributes(lp);
        }
        super.show();
    }
}

/*
 * Shows a centered dialog with a title, a message and an OK button, built from the basedialog2
 * layout when the dialog is first created. The OK button's clicks go to a ClickRouter holding this
 * dialog with mode 0. Callers may set confirmListener before show, as ProxyStatusCallback does.
 */
package com.live.fox.ui.usdthome.agent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.CommonApp;

import app.util.ApiConfig;

//通用信息dialog
public final class MessageConfirmDialog extends androidx.appcompat.app.AppCompatDialog {
    public final Context context;
    public final String title;
    public final String message;
    public OnConfirmListener confirmListener;

    public MessageConfirmDialog(Activity context, String title, String message) {
        super(context, R.style.basedialogstyle);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated from the application context with no parent; title, message and the OK listener
        // are filled in before setContentView.
        View contentView = LayoutInflater.from(CommonApp.appContext).inflate(R.layout.basedialog2, null);

        TextView tvTitle = contentView.findViewById(R.id.tv_bsedialog_title);
        TextView tvMessage = contentView.findViewById(R.id.tv_bsedialog_des);
        TextView btnOk = contentView.findViewById(R.id.tv_bsedialog_ok);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btnOk.setOnClickListener(new ClickRouter(this, 0));

        setContentView(contentView);
    }

    @Override
    public final void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Only the height is fixed, to 250dp, and it is applied after super.show has created the
        // window; the width keeps the style's value.
        attributes.height = ApiConfig.dp2px(context, 250f);
        getWindow().setAttributes(attributes);
    }

    /**
     * Declares no methods; confirmListener holds an implementation assigned by the caller, as in
     * ProxyStatusCallback.
     */
    public interface OnConfirmListener {
    }

}

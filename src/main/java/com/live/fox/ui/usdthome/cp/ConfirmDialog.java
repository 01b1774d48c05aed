/*
 * Builds a centered two-button confirm dialog from the basedialog layout, filling its title and
 * message from the constructor arguments. Cancel dismisses the dialog. Confirm only calls the
 * listener, if one is set, and leaves the dialog open, so the listener has to dismiss it. show()
 * then pins the window to the screen center at a fixed height. The caller assigns the public
 * listener field after construction, and it must be set before the confirm button is tapped for
 * the tap to do anything.
 */
package com.live.fox.ui.usdthome.cp;

import app.util.ApiConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.live.fox.R;
import com.live.fox.common.CommonApp;

import java.lang.ref.WeakReference;

public final class ConfirmDialog extends AppCompatDialog {
    public final Context context;
    public final String message;
    /**
     * Optional and public; when it is null the confirm button is a no-op.
     */
    public ConfirmListener listener;
    public final String title;

    public interface ConfirmListener {
        void OnListener();
    }

    public ConfirmDialog(Activity activity,String title,String message) {
        super(activity, R.style.basedialogstyle);
        this.context = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("-->--点击退出onCreate");
        WeakReference<Activity> activityRef = CommonApp.currentActivityRef;
        View inflate = LayoutInflater.from(CommonApp.appContext).inflate(R.layout.basedialog, null);
        TextView titleTv =  inflate.findViewById(R.id.tv_bsedialog_title);
        TextView contentTv =  inflate.findViewById(R.id.tv_bsedialog_des);
        TextView cancleTv =  inflate.findViewById(R.id.tv_bsedialog_cancel);
        TextView sureTv =  inflate.findViewById(R.id.tv_bsedialog_ok);
        titleTv.setText(title);
        contentTv.setText(message);
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm never calls dismiss itself, so closing the dialog is up to the listener.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.OnListener();
                }
            }
        });
        setContentView(inflate);
    }

    @Override
    public final void show() {
        super.show();
        System.out.println("-->--点击退出show");
        // Window attributes are changed after super.show(), which has already created and shown
        // the dialog, and the new values are applied back with setAttributes.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Only the height is overridden, to 158dp converted to pixels for this device's density;
        // the width keeps whatever the dialog style gives it.
        layoutParams.height = ApiConfig.dp2px(context,158.0F);
        getWindow().setAttributes(layoutParams);
    }
}

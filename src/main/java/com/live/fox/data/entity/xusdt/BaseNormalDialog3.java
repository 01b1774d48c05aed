/*
 * Shows a centered dialog whose body is the basedialog3 layout: the description fills one TextView
 * and a tap on the OK view calls the registered onListener. The text is fixed at construction. The
 * listener is read only when the tap happens, so it can be set before or after show(), and show()
 * adjusts the window once the base dialog is displayed.
 */
package com.live.fox.data.entity.xusdt;

import com.live.fox.utils.DensityUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.live.fox.R;
import com.live.fox.common.CommonApp;

import java.lang.ref.WeakReference;

public class BaseNormalDialog3 extends AppCompatDialog {
    private Context mContext;
    private String title;
    private String des;

    /**
     * Single-method callback for a tap on the OK view; the dialog does not dismiss itself on that
     * tap, so an implementation that wants it closed must do so.
     */
    public interface onListener {
        void OnListener();
    }

    private onListener listener;

    public BaseNormalDialog3(Context context, int themeResId, String title, String des) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.des = des;
    }

    public BaseNormalDialog3(Context context, String title, String des) {
        // Uses the basedialogstyle theme instead of a caller-supplied one.
        super(context, R.style.basedialogstyle);
        this.mContext = context;
        this.title = title;
        this.des = des;
    }

    public BaseNormalDialog3(Context context, String title, String des, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.title = title;
        this.des = des;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("-->--点击退出onCreate");
        WeakReference<Activity> activityRef = CommonApp.topActivity;
        // Inflates with the application context rather than the dialog's context, so theme
        // attributes resolve against the app theme; no parent is passed, so the XML root's layout
        // params are not applied.
        View view = LayoutInflater.from(CommonApp.appContext).inflate(R.layout.basedialog3, null);
        TextView tv_bsedialog_des = (TextView) view.findViewById(R.id.tv_bsedialog_des);
        TextView tv_bsedialog_ok = (TextView) view.findViewById(R.id.tv_bsedialog_ok);
        tv_bsedialog_des.setText(des);
        tv_bsedialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnListener();
                }
            }
        });
        setContentView(view);
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor for a dialog's current listener; it is null if setListener was never called.
     */
    public static onListener getListener(BaseNormalDialog3 normalDialog) {
        return normalDialog.listener;
    }

    @Override
    public void show() {
        super.show();
        System.out.println("-->--点击退出show");
        // Changed after super.show() so these window settings apply to the dialog as displayed.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = mContext.getResources()
                .getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        // Fixed height of 250 dp, converted to pixels by DensityUtils, whatever the content size.
        lp.height = DensityUtils.dpToPx(mContext, 250f);
        getWindow().setAttributes(lp);
    }
}

package com.live.fox.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.live.fox.R;
import com.live.fox.utils.AppContextHolder;

/**
 * Centred confirm dialog with a title and up to two buttons. Each button hands the click to the
 * listener given with it; the listener decides whether the dialog closes.
 */
public final class ConfirmDialog extends Dialog {

    public Activity activity;
    public LinearLayout rootLayout;
    public TextView titleText;
    public TextView btn1Text;
    public TextView btn2Text;
    public View line1;
    public RelativeLayout layout1;
    public RelativeLayout layout2;
    public ConfirmDialogListener onFirstButtonClickListener;
    public ConfirmDialogListener onSecondButtonClickListener;

    /**
     * Over the activity in front, for the screens that build the dialog from their own clicks and
     * fill it with setContent.
     */
    public ConfirmDialog() {
        this(AppContextHolder.currentActivity());
    }

    public ConfirmDialog(Activity context) {
        // The one-argument form lays the buttons side by side.
        this(context, false);
    }

    public ConfirmDialog(Activity owner, boolean isVertical) {
        super(owner, R.style.CommonDialog);
        this.activity = owner;
        setOwnerActivity(owner);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(isVertical ? R.layout.dialog_confirm_vertical : R.layout.dialog_confirm);
        rootLayout = (LinearLayout) findViewById(R.id.rootView);
        titleText = (TextView) findViewById(R.id.tvPromptTitle);
        btn1Text = (TextView) findViewById(R.id.btn_1);
        btn2Text = (TextView) findViewById(R.id.btn_2);
        line1 = findViewById(R.id.line_1);
        layout1 = (RelativeLayout) findViewById(R.id.rl_layout1);
        layout2 = (RelativeLayout) findViewById(R.id.rl_layout2);
        titleText.setVisibility(View.GONE);
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        btn1Text.setOnClickListener(v -> {
            if (onFirstButtonClickListener != null) {
                onFirstButtonClickListener.onButtonClick(v, this);
            }
        });
        btn2Text.setOnClickListener(v -> {
            if (onSecondButtonClickListener != null) {
                onSecondButtonClickListener.onButtonClick(v, this);
            }
        });
    }

    /**
     * Null or empty text falls back to R.string.dialog_words.
     */
    public final void showTitle(String text) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(TextUtils.isEmpty(text) ? activity.getString(R.string.dialog_words) : text);
    }

    public final void showFirstButton(String text, ConfirmDialogListener listener) {
        btn1Text.setText(text);
        layout1.setVisibility(View.VISIBLE);
        onFirstButtonClickListener = listener;
        updateDivider();
    }

    public final void showSecondButton(String text, ConfirmDialogListener listener) {
        btn2Text.setText(text);
        layout2.setVisibility(View.VISIBLE);
        onSecondButtonClickListener = listener;
        updateDivider();
    }

    /**
     * Title with the message below it, and the two buttons: cancel first, then ok. A button with
     * empty text stays hidden.
     */
    public final void setContent(String title, String content, String cancelText, String okText,
                                 View.OnClickListener cancelListener, View.OnClickListener okListener) {
        showTitle(TextUtils.isEmpty(content) ? title : TextUtils.isEmpty(title) ? content : title + "\n" + content);
        if (!TextUtils.isEmpty(cancelText)) {
            showFirstButton(cancelText, (v, dialog) -> {
                if (cancelListener != null) cancelListener.onClick(v);
            });
        }
        if (!TextUtils.isEmpty(okText)) {
            showSecondButton(okText, (v, dialog) -> {
                if (okListener != null) okListener.onClick(v);
            });
        }
    }

    /** Shown the way a dialog fragment is shown; the manager and tag are not needed here. */
    public final void show(FragmentManager manager, String tag) {
        show();
    }

    /** The divider between the buttons shows only when both are shown. */
    private void updateDivider() {
        boolean both = layout1.getVisibility() == View.VISIBLE && layout2.getVisibility() == View.VISIBLE;
        line1.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        // A finishing activity can no longer host a window.
        if (!activity.isFinishing()) {
            super.show();
        }
    }

    public interface ConfirmDialogListener {
        void onButtonClick(View view, ConfirmDialog dialog);
    }
}

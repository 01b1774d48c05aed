/*
 * A reusable prompt dialog with an optional title, a description, up to two buttons and a code
 * entry field. The constructor's flag picks one of two layouts, and initViews finds every view,
 * hides the title and description, and wires both buttons to listeners built around this dialog.
 * Callers reveal parts through showTitle and the two show-button methods; each show-button method
 * stores its ButtonClickListener and recalculates the divider lines.
 */
package com.live.fox.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.fox.R;

import app.click.ClickDispatcher;
import app.click.SwitchClickListener;

public final class TipDialog extends Dialog {

    public TextView desText;
    public EditText codeInput;
    public TextView codeText;
    /**
     * Stored by showSecondButton, and null until that method is called.
     */
    public ButtonClickListener secondButtonListener;
    public Activity activity;
    public TextView btn1Text;
    public View line1;
    public TextView btn2Text;
    public View line2;
    public LinearLayout rootLayout;
    public ButtonClickListener firstButtonListener;
    public RelativeLayout layout1;
    public RelativeLayout layout2;
    public TextView titleText;

    public TipDialog(Activity context) {
        super(context, R.style.CommonDialog);
        // The single-argument form uses the dialog_tip layout.
        initViews(context, Boolean.FALSE);
    }

    public TipDialog(Activity owner, Boolean flag) {
        super(owner, R.style.CommonDialog);
        initViews(owner, flag);
    }

    /**
     * Keeps the dividers in step with the buttons: one visible row shows only line1, two show both
     * lines, and none hides every line and both rows. For example, layout1 GONE with layout2
     * VISIBLE gives line1 VISIBLE and line2 GONE.
     */
    public final void updateButtonVisibility() {
        if (layout1.getVisibility() == View.VISIBLE && layout2.getVisibility() == View.GONE) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        } else if (layout1.getVisibility() == View.GONE && layout2.getVisibility() == View.VISIBLE) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        } else if (layout1.getVisibility() == View.VISIBLE && layout2.getVisibility() == View.VISIBLE) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            // Rows that are INVISIBLE also end up here, and they are forced to GONE.
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        }
    }

    public final void initViews(Activity owner, Boolean flag) {
        setCanceledOnTouchOutside(true);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions before the content
        // is set.
        getWindow().getAttributes().width = -1;//设置宽度
        getWindow().getAttributes().height = -1;//设置高度
        getWindow().setGravity(Gravity.CENTER_VERTICAL);//居中显示
        getWindow().setAttributes(getWindow().getAttributes());
        if (owner != null) {
            setOwnerActivity(owner);
        }
        this.activity = owner;
        // A true flag selects dialog_tip2, otherwise dialog_tip; both layouts must contain every
        // id looked up below.
        setContentView(flag?R.layout.dialog_tip2:R.layout.dialog_tip);

        desText = (TextView) findViewById(R.id.tv_des);
        titleText = findViewById(R.id.tvPromptTitle);
        line1 = findViewById(R.id.line_1);
        btn1Text = (TextView) findViewById(R.id.btn_1);
        line2 = findViewById(R.id.line_2);
        btn2Text = (TextView) findViewById(R.id.btn_2);
        layout1 = (RelativeLayout) findViewById(R.id.rl_layout1);
        layout2 = (RelativeLayout) findViewById(R.id.rl_layout2);
        rootLayout= (LinearLayout) findViewById(R.id.rootView);
        codeInput = (EditText) findViewById(R.id.etYZM);
        codeText = (TextView) findViewById(R.id.tvYZM);
        titleText.setVisibility(View.GONE);
        desText.setVisibility(View.GONE);
        btn1Text.setOnClickListener(new SwitchClickListener(this, 18));
        btn2Text.setOnClickListener(new ClickDispatcher(this, 19));

    }

    public final void showFirstButton(String title, ButtonClickListener listener) {
        btn1Text.setText(title);
        layout1.setVisibility(View.VISIBLE);
        firstButtonListener = listener;
        // Showing a button turns dismissal by an outside tap back on.
        setCanceledOnTouchOutside(true);
        updateButtonVisibility();
    }

    public final void showSecondButton(String text, ButtonClickListener listener) {
        btn2Text.setText(text);
        layout2.setVisibility(View.VISIBLE);
        this.secondButtonListener = listener;
        setCanceledOnTouchOutside(true);
        updateButtonVisibility();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void showTitle(String text) {
        titleText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            titleText.setText(text);
        } else {
            // An empty text falls back to the dialog_words string, which reads from the activity
            // stored by the constructor.
            titleText.setText(activity.getString(R.string.dialog_words));
        }
    }


    @Override
    public void show() {
        // Once the owner activity is finishing, the dialog is not shown, so no window is added for
        // a closing screen.
        if (!activity.isFinishing()) {
            super.show();
        }
    }

    public interface ButtonClickListener {
        /**
         * Receives the clicked view and the dialog it belongs to.
         */
        void onButtonClick(View view, TipDialog dialog1);
    }
}

package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.R;

import app.click.ClickDispatcher;

/**
 * Small dialog with one input and a confirm button. The confirm click goes to ClickDispatcher
 * (kind 12), which reads inputView and acts for the screen behind callback.
 */
public final class EditTextDialog extends Dialog {

    public interface ClickListener {
        void onClick(View view);
    }

    public final ClickListener callback;
    public final EditText inputView;

    public EditTextDialog(Context context, ClickListener callback) {
        super(context, R.style.CommonDialog);
        this.callback = callback;
        setContentView(R.layout.dialog_edit_text);
        getWindow().setGravity(Gravity.CENTER);
        inputView = findViewById(R.id.et_input);
        TextView confirm = findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(new ClickDispatcher(this, 12));
    }
}

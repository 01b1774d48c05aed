package com.live.fox.ui.usdthome.cp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.live.fox.R;

/**
 * Asks for a whole number (the custom chip amount of the bet screen). Cancel closes it; confirm
 * hands the typed text to the listener, which decides whether to close it.
 */
public final class CustomNumberDialog extends AppCompatDialog {
    public final String title;
    public EditText numberInput;
    public ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm(CustomNumberDialog dialog, String number);
    }

    public CustomNumberDialog(Activity activity, String title) {
        super(activity, R.style.basedialogstyle);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_number);
        ((TextView) findViewById(R.id.tv_custom_number_title)).setText(title);
        numberInput = findViewById(R.id.et_custom_number);
        findViewById(R.id.tv_custom_number_cancel).setOnClickListener(v -> dismiss());
        // Without a listener, confirm does nothing.
        findViewById(R.id.tv_custom_number_ok).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(this, numberInput.getText().toString().trim());
            }
        });
    }
}

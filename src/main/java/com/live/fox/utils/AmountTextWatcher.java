package com.live.fox.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats an amount field as the user types: the whole part grouped by thousands ("1,234,567"),
 * and, when allowDecimal is on, at most two decimals. Readers strip the commas before parsing
 * (ExChangeMoneyActivity, AgentWithdrawViewModel).
 */
public class AmountTextWatcher implements TextWatcher {
    private final EditText editText;
    /** Off for whole amounts: anything from the decimal point on is dropped. */
    public boolean allowDecimal = true;
    /** True while the watcher rewrites the field itself, so that change is not formatted again. */
    public boolean ignoreChange;

    public AmountTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (ignoreChange) {
            return;
        }
        String raw = s.toString().replace(",", "");
        String whole = raw;
        String decimals = null;
        int dot = raw.indexOf('.');
        if (dot >= 0) {
            whole = raw.substring(0, dot);
            if (allowDecimal) {
                decimals = raw.substring(dot + 1).replace(".", "");
                if (decimals.length() > 2) {
                    decimals = decimals.substring(0, 2);
                }
            }
        }
        whole = whole.replaceFirst("^0+(?=\\d)", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) {
                grouped.append(',');
            }
            grouped.append(whole.charAt(i));
        }
        if (decimals != null) {
            grouped.append('.').append(decimals);
        }
        String text = grouped.toString();
        if (!text.equals(s.toString())) {
            ignoreChange = true;
            editText.setText(text);
            editText.setSelection(text.length());
            ignoreChange = false;
        }
    }
}

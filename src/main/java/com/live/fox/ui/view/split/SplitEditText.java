/*
 * A single TextWatcher added in the constructor drives the listener. After each edit it reports
 * the whole text, then compares its length with the box's length filter to report completion.
 */
package com.live.fox.ui.view.split;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A number box of fixed length (android:maxLength): every change is reported, and the text once it
 * reaches that length, as a completed entry.
 */
public class SplitEditText extends AppCompatEditText {

    public interface OnTextInputListener {
        void onTextChanged(String str);

        void onTextInputCompleted(String str);
    }

    private OnTextInputListener onTextInputListener;

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener, edits are not checked at all.
                if (onTextInputListener == null) {
                    return;
                }
                String text = s.toString();
                onTextInputListener.onTextChanged(text);
                // With maxLength 6, typing "12345" reports only a change; the sixth digit reports
                // the change and then completion; deleting one digit again reports only a change.
                // The empty check stops an empty box from completing when the limit is 0.
                if (!text.isEmpty() && text.length() == boxCount()) {
                    onTextInputListener.onTextInputCompleted(text);
                }
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.onTextInputListener = listener;
    }

    /**
     * The length limit set on the box; without one, a single character completes the entry.
     */
    private int boxCount() {
        // android:maxLength is applied as an InputFilter.LengthFilter, so the first such filter
        // gives the box count.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 1;
    }
}

/*
 * Updates EditorMarkActivity's remaining-character counter after each edit of the signature input,
 * counting down from 30.
 */
package com.live.fox.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;

import app.ui.listeners.SimpleTextWatcher;

// 字符数量监听
public final class MarkTextWatcher extends SimpleTextWatcher
{
    public MarkTextWatcher(EditorMarkActivity activity)
    {
        this.activity = activity;
    }

    public final EditorMarkActivity activity;

    @Override
    public final void afterTextChanged(Editable s)
    {
        CharSequence editable = this.activity.markInputView.getText();
        if (editable != null && !TextUtils.isEmpty(editable))
        {
            // For example, 12 characters give 18, and more than 30 give a negative number. When
            // the field becomes empty the counter is left as it was.
            int temp = editable.length();
            this.activity.remainCountView.setText(String.valueOf(30 - temp));
        }
    }
}

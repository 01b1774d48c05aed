/*
 * Pre-fills a length-limited input with the signature passed in. On save it trims the text,
 * refuses an empty value and hands it to UserInfoRequest.modifyUserInfo with a SignatureCallback.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;

import app.http.UserInfoRequest;

/**
 * Screen for editing the signature (at most 30 characters, the count left shown under the field).
 * The signature to edit comes in through the "mark" intent extra; save sends it and closes the
 * screen once the server accepts (SignatureCallback).
 */
public class EditorMarkActivity extends BaseHeadActivity {

    /**
     * Used for both the length filter and the counter's starting text, so the two stay in step.
     */
    public static final int MAX_LENGTH = 30;

    public EditText markInputView;
    public TextView remainCountView;
    public String originalMark;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_head_right) {
            // Trimmed first, so a signature of only spaces counts as empty and is refused.
            String mark = markInputView.getText() == null ? "" : markInputView.getText().toString().trim();
            if (StringUtils.isEmpty(mark)) {
                ToastUtils.show(getString(R.string.qInputMark));
                return;
            }
            User user = UserManager.getUser();
            // Without a logged-in user the tap does nothing and shows no message.
            if (user == null) {
                return;
            }
            UserInfoRequest.modifyUserInfo(4, mark, new SignatureCallback(this, user, mark));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editmark_activity);
        Intent intent = getIntent();
        if (intent != null) {
            // An absent extra leaves originalMark null, which the isEmpty check below treats like
            // an empty signature.
            originalMark = intent.getStringExtra("mark");
        }
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndRightText(getString(R.string.markModify), getString(R.string.save));
        headRightText.setTextColor(Color.parseColor("#EB4A81"));
        headRightText.setOnClickListener(this);
        markInputView = findViewById(R.id.mark_editor);
        remainCountView = findViewById(R.id.tv_mark_count);
        markInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Attached before setText below, so the watcher also sees the prefilled signature and not
        // only later typing.
        markInputView.addTextChangedListener(new MarkTextWatcher(this));
        // The full count is right for an empty field; a prefilled signature goes through the
        // watcher.
        remainCountView.setText(String.valueOf(MAX_LENGTH));
        if (StringUtils.isEmpty(originalMark)) {
            markInputView.setHint(getString(R.string.qInputMark));
        } else {
            // Input filters also apply to setText, so a passed-in signature longer than MAX_LENGTH
            // is cut to its first 30 characters.
            markInputView.setText(originalMark);
            Editable text = markInputView.getText();
            // The cursor goes after the prefilled signature, so typing appends.
            if (!TextUtils.isEmpty(text)) {
                Selection.setSelection(text, text.length());
            }
        }
    }
}

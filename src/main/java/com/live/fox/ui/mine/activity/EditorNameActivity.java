/*
 * Lets the user change their nickname. It reads the current name from the "name" intent extra and
 * pre-fills the editor with the cursor at the end. Tapping the header's right text checks the
 * trimmed input and opens a two-button confirmation dialog that shows the change cost. A touch
 * that goes down outside the focused text field hides the soft keyboard.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.KeyboardUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.ui.dialog.DialogsKt;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2;
import app.config.SessionState;

public class EditorNameActivity extends BaseHeadActivity {

    public TextInputEditText nickEditor;
    public String originalName;

    // Hides the soft keyboard when a touch goes down outside the focused EditText
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. The focused EditText's window rectangle is built from its
        // location and size. Edges count as outside because the checks use <= and >=. For example,
        // a field at left 40 with width 200 has right = 240, so a touch at x = 240 hides the
        // keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            boolean ret = false;
            if (view instanceof EditText) {
                int[] loc = {0, 0};
                view.getLocationInWindow(loc);
                int left = loc[0];
                int top = loc[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();
                ret = event.getX() <= left || event.getX() >= right
                        || event.getY() <= top || event.getY() >= bottom;
            }
            if (ret) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            // The down event still goes through normal dispatch, so the tapped view gets it
            // whether or not the keyboard was hidden.
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first and reach the activity's onTouchEvent only if
        // nothing in the window consumed them.
        return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_head_right:
                KeyboardUtils.hideSoftInput(v);
                // Validation runs on the trimmed text, so a name of only spaces counts as empty.
                if (nickEditor.getText() != null) {
                    String nick = nickEditor.getText().toString().trim();
                    if (StringUtils.isEmpty(nick)) {
                        ToastUtils.show(getString(R.string.qInputNickname));
                        return;
                    } else if (nick.length() > 10) {
                        ToastUtils.show(getString(R.string.nickNameTen));
                        return;
                    }
                    // The dialog appears only when session user info is loaded; otherwise a valid
                    // name produces no action. The (int) cast drops any fraction of the cost, so
                    // 12.9 shows as 12. The first button's handler does nothing. The second gets
                    // this activity and the validated nick.
                    if (SessionState.userInfo != null) {
                        DialogsKt.showTwoButtonDialog(this, String.format(getString(R.string.changeNickname), (int) SessionState.userInfo.getUpdateNikeNameMoney()), (v1, dialog) -> {
                        }, new b_2(15, this, nick));
                    }
                }

                break;
            default:
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editname_activity);
        Intent intent = getIntent();
        if (intent != null) {
            // originalName stays null when there is no intent or no "name" extra, and that case
            // falls into the hint branch below.
            originalName = intent.getStringExtra("name");
        }
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndRightText(getString(R.string.nickNameModify), getString(R.string.save));
        headRightText.setTextColor(Color.parseColor("#EB4A81"));
        headRightText.setOnClickListener(this);
        nickEditor = findViewById(R.id.nick_editor);
        // With no existing name the field stays empty and shows a prompt hint instead.
        if (StringUtils.isEmpty(originalName)) {
            nickEditor.setHint(getString(R.string.qInputNickname));
        } else {
            nickEditor.setText(originalName);
            Editable etext = nickEditor.getText();
            if (!TextUtils.isEmpty(etext)) {
                // Puts the cursor after the last character so the user can edit from the end of
                // the pre-filled name.
                Selection.setSelection(etext, etext.length());
            }
        }
    }
}

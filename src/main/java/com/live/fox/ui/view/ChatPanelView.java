/*
 * Chat input panel built from view_chat_panel. The send button and the field's editor-action
 * listener both lead into this view. sendMessage trims the text, passes any non-empty message to
 * listener and then empties the field.
 */
package com.live.fox.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.live.fox.R;

import app.listeners2.EditorActionListener;

/**
 * The room's chat input: a text field and a send button. A message is handed to listener and the
 * field clears.
 */
public class ChatPanelView extends LinearLayout implements View.OnClickListener {

    /** Receives what the viewer sends from the panel. */
    public interface ChatPanelListener {
        /**
         * Default no-op, so an implementer only overrides onSend if it needs it.
         */
        default void onSend(String message) {
        }
    }

    public EditText inputEdit;
    public ChatPanelListener listener;

    public ChatPanelView(Context context) {
        this(context, null);
    }

    public ChatPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_chat_panel, this, true);
        inputEdit = findViewById(R.id.et_chat_input);
        inputEdit.setOnEditorActionListener(new EditorActionListener(3, this));
        findViewById(R.id.tv_chat_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_chat_send) {
            sendMessage();
        }
    }

    public final void sendMessage() {
        String message = inputEdit.getText().toString().trim();
        // Whitespace-only input trims to empty: nothing is sent, and the field keeps its spaces.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // With no listener set, the message is dropped, but the field below is still cleared.
        if (listener != null) {
            listener.onSend(message);
        }
        inputEdit.setText("");
    }
}

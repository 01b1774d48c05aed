package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

/**
 * Message dialog kept by a screen and shown again with new content: a title, a message and up to
 * two buttons. A button with no text is hidden; each button runs the listener given with it (the
 * listeners close the dialog themselves).
 */
public class MessageDialogFragment extends DialogFragment {

    public String title;
    public String content;
    public String cancelText;
    public String okText;
    public View.OnClickListener cancelListener;
    public View.OnClickListener okListener;

    /** Sets what the next show displays. */
    public void setContent(String title, String content, String cancelText, String okText,
                           View.OnClickListener cancelListener, View.OnClickListener okListener) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.okText = okText;
        this.cancelListener = cancelListener;
        this.okListener = okListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_message_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView titleText = view.findViewById(R.id.tv_title);
        TextView contentText = view.findViewById(R.id.tv_content);
        TextView cancelButton = view.findViewById(R.id.tv_cancel);
        TextView okButton = view.findViewById(R.id.tv_ok);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleText.setText(title);
        contentText.setText(content);
        bindButton(cancelButton, cancelText, cancelListener);
        bindButton(okButton, okText, okListener);
    }

    private static void bindButton(TextView button, String text, View.OnClickListener listener) {
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(listener);
    }
}

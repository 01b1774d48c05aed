/*
 * Shows a tip dialog with a title, an optional second title, content text and a single confirm
 * button, all taken from the fragment arguments. Arguments are read in onCreate, and the views are
 * found and filled in onViewCreated. The dialog ignores both the back key and outside taps, and
 * the confirm button is wired to a ContactOptionClickListener built around this fragment.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.utils.StringUtils;

public class AppTipDialogFragment extends DialogFragment {

    /**
     * Empty by default so the text views still get a value when no arguments were supplied.
     */
    public String titleStr = "";
    public String title2Str = "";
    public String contentStr = "";

    public interface TipCallback {
    }
    public TipCallback listener;
    public TextView titleText;
    public TextView contentText;
    public TextView sureText;
    public TextView title2Text;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Done here and not in onCreate, because getDialog only returns the dialog once
        // onCreateDialog has run.
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style value 1 is DialogFragment.STYLE_NO_TITLE, applied together with the DialogDefault
        // theme.
        this.setStyle(1, R.style.DialogDefault);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.titleStr = bundle.getString("title");
            this.title2Str = bundle.getString("title2");
            this.contentStr = bundle.getString("content");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater localLayoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(1);
        return localLayoutInflater.inflate(R.layout.dialog_apptip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.titleText = (TextView)view.findViewById(R.id.tv_title);
        this.title2Text = (TextView)view.findViewById(R.id.tv_title2);
        this.contentText = (TextView)view.findViewById(R.id.tv_content);
        this.sureText = (TextView)view.findViewById(R.id.tv_sure);
        this.titleText.getPaint().setFakeBoldText(true);
        this.title2Text.getPaint().setFakeBoldText(true);
        this.contentText.getPaint().setFakeBoldText(true);
        this.sureText.getPaint().setFakeBoldText(true);
        this.titleText.setText(this.titleStr);
        this.contentText.setText(this.contentStr);
        // The second title is removed from the layout when empty, so it takes no space; otherwise
        // it is shown and filled just below.
        this.title2Text.setVisibility(StringUtils.isEmpty(this.title2Str) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(this.title2Str)) {
            this.title2Text.setText(this.title2Str);
        }

        (view.findViewById(R.id.tv_sure)).setOnClickListener(new ContactOptionClickListener(this));
    }

}

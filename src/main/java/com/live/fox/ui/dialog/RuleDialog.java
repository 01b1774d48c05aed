/*
 * A plain dialog that shows a title and body text taken from the "title" and "content" arguments.
 * onCreate reads them before any view exists, and onViewCreated copies them into the two
 * TextViews. Without arguments both stay empty strings. A tap outside the dialog or the back key
 * cancels it.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

public class RuleDialog extends DialogFragment {

    public String title = "";
    public String content = "";

    public TextView titleText, contentText;

    public RuleDialog() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogDefault);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key makes getString return null in place of the empty default, and the
            // TextView then shows nothing.
            title = args.getString("title");
            content = args.getString("content");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_rule, container, false);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);
        titleText.setText(title);
        contentText.setText(content);
    }
}

/*
 * Shows a bottom sheet built from the fragment_kj layout with two rows, each wired to a click
 * listener built around this fragment with its own code. The dialog made in onCreateDialog
 * supplies the window sizing. The view inflated in onCreateView is the one whose rows get
 * listeners in onViewCreated.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;

import app.click.ClickDispatcher;
import app.click.SwitchClickListener;

public class KjDialogFragment extends DialogFragment {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.fragment_kj);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full width, with height wrapping the content, since -1 and -2 are MATCH_PARENT and
            // WRAP_CONTENT.
            attributes.width = -1;
            attributes.height = -2;
            android.support.v4.media.d_2.w(window, 80, 0.05F, R.color.transparent, R.style.ActionSheetDialogAnimation);
            window.setAttributes(attributes);
        }

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment places the view returned here into the dialog in place of the layout set
        // in onCreateDialog, so the lookups in onViewCreated run against this view.
        return inflater.inflate(R.layout.fragment_kj, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout lisiView = view.findViewById(R.id.ll_lisi);
        LinearLayout mykjView = view.findViewById(R.id.ll_mykj);
        lisiView.setOnClickListener(new SwitchClickListener(this, 14));
        mykjView.setOnClickListener(new ClickDispatcher(this, 13));


    }
}

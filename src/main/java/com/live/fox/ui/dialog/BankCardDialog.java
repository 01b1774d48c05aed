/*
 * Shows the user's bank cards as a vertical list inside a full-width dialog anchored to the bottom
 * of the screen, which closes on an outside touch. onCreateDialog builds the window, and
 * onViewCreated wires the list, its item click and the tv_tjcxk action. Only when arguments exist
 * does onViewCreated store the passed card number and request the bank list, whose reply goes to
 * ListCallback. The host registers a CardChangeListener through setOnItemClickListener, and
 * CardChangeCallback reads that field after a card change succeeds.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

import app.http.RequestHelper;
import app.click.ClickDispatcher;

import java.util.ArrayList;

public class BankCardDialog extends DialogFragment {
    public RecyclerView recyclerView;
    public BankCardAdapter cardAdapter;
    /**
     * Set by the host through setOnItemClickListener, where a later call replaces the earlier one;
     * it may stay null, and CardChangeCallback checks for that first.
     */
    public CardChangeListener listener;
    /**
     * cardNo is filled from the "cardNo" argument in onViewCreated, and it stays null when the
     * dialog is shown without arguments.
     */
    public String bankTitle, cardNo, bankTag;

    @Override
    public final @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context, R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_my_bankcard);
        dialog.setCanceledOnTouchOutside(true);

        // Window tuning is skipped when the dialog has no window; otherwise the width fills the
        // screen, the height wraps the content, and the edits take effect through setAttributes.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            d_2.w(window, Gravity.BOTTOM, 0.1f, R.color.transparent, R.style.ActionSheetDialogAnimation);
            window.setAttributes(layoutParams);
        }

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_bankcard, container, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rv_);
        TextView tvUpdateCard = view.findViewById(R.id.tv_tjcxk);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts over an empty list, so the list shows nothing until data is put into
        // it.
        cardAdapter = new BankCardAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(cardAdapter);
        // switch card
        cardAdapter.setOnItemClickListener(new SwitchCallbackListener(this, 3));

        tvUpdateCard.setOnClickListener(new ClickDispatcher(this, 14));

        // get existing banks
        Bundle args = getArguments();
        // Without arguments, neither is cardNo set nor the bank list requested, so the list stays
        // empty.
        if (args != null) {
            cardNo = args.getString("cardNo");
            ListCallback callback = new ListCallback(this);
            RequestHelper.request("", d_2.n(new StringBuilder(), "/center-client/sys/user/bankList/Info"),
                    RequestHelper.newParams(), callback);
        }
    }

    public void setOnItemClickListener(CardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; CardChangeCallback casts the stored listener to MultiCallbackHandler to
     * notify it.
     */
    public interface CardChangeListener {}
}

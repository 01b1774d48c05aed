/*
 * Builds a confirmation dialog from a page type and an amount. newInstance packs both into the
 * fragment's arguments, so they survive re-creation of the fragment. onViewCreated reads them
 * back, picks the title and decides whether the formatted amount carries the session's currency
 * symbol. It then wires the two buttons to the public listener, which the caller sets after
 * newInstance and before the user taps.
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
import com.live.fox.utils.MoneyFormatUtils;

import app.config.SessionState;

/**
 * Asks the user to confirm an exchange or withdrawal of an amount before it is sent. pageType 2 is
 * an agent commission withdrawal, 3 promotion earnings to gold, 4 anchor coins to gold. The caller
 * does the work in its listener; both buttons close the dialog first.
 */
public class ExchangeMoneyDialog extends DialogFragment {

    public interface ExchangeDialogListener {
        void onSureClick();

        void onCancelClick();
    }

    /**
     * Set by the caller. When it is null, either button only closes the dialog.
     */
    public ExchangeDialogListener listener;

    public static ExchangeMoneyDialog newInstance(int pageType, Number amount) {
        ExchangeMoneyDialog dialog = new ExchangeMoneyDialog();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        // longValue drops any fraction, so an amount of 12.9 is stored and shown as 12. The keys
        // written here must match the ones read back in onViewCreated.
        args.putLong("amount", amount.longValue());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_exchange_money, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int pageType = args.getInt("pageType");
        long amount = args.getLong("amount");
        TextView titleText = view.findViewById(R.id.tv_exchange_title);
        TextView amountText = view.findViewById(R.id.tv_exchange_amount);
        // Only type 2 gets the withdrawal title. Types 3, 4 and any other value all share the gold
        // title.
        titleText.setText(pageType == 2 ? R.string.exchange_withdraw_title : R.string.exchange_gold_title);
        String text = MoneyFormatUtils.format(amount);
        // Only the withdrawal puts the session's currency symbol after the formatted amount. The
        // gold exchanges show the bare formatted number.
        amountText.setText(pageType == 2 ? text + SessionState.getCurrencySymbol() : text);
        view.findViewById(R.id.tv_exchange_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        view.findViewById(R.id.tv_exchange_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSureClick();
            }
        });
    }
}

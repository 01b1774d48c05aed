/*
 * Takes a bet amount for one selection and writes it into the shared BetSelection store.
 * newInstance packs key, position and mixed into the arguments, and onCreateDialog copies them
 * into fields. onViewCreated wires the OK button and onResume sizes the window. A valid amount is
 * written as betMoney on the matching item, and every dismissal reports position to the listener.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.config.SessionState;
import com.live.fox.utils.DensityUtils;
import app.screen.ScreenUtils;
import base.BaseDialogFragment;

import com.live.fox.R;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.svga.BetSelection;

import java.util.LinkedHashMap;

public class BetInputDialog extends BaseDialogFragment implements View.OnClickListener {

    public AppCompatEditText inputEdit;

    /**
     * Lookup key into BetSelection; empty when the arguments lack it.
     */
    public String key;
    /**
     * Reported to the listener on dismiss; -1 when the arguments lack it.
     */
    public int position;
    /**
     * Chooses the merged item map instead of the plain item map.
     */
    public boolean mixed;
    public DismissListener listener;
    /**
     * Set in onCreateDialog and used by onResume to size the window.
     */
    public Dialog dialog;

    public interface DismissListener {
        void onDismissed(int position);
    }

    public static BetInputDialog newInstance(int position, String key, boolean mixed) {
        BetInputDialog dialog = new BetInputDialog();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putInt("position", position);
        args.putBoolean("mixed", mixed);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputEdit = view.findViewById(R.id.acetInput);
        view.findViewById(R.id.rtvInputOk).setOnClickListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input, container, false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read here, so the fields hold their defaults until the dialog is built.
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Bundle args = getArguments();
        if (args != null) {
            this.key = args.getString("key", "");
            this.position = args.getInt("position", -1);
            this.mixed = args.getBoolean("mixed", false);
        }

        return dialog;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Width is the screen width less 60dp in pixels: where 60dp is 180px, a 1080px screen
        // gives a 900px dialog.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.width = ScreenUtils.getScreenWidth(requireActivity()) - DensityUtils.dpToPx(requireContext(), 60f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rtvInputOk) {
            String input = inputEdit.getText().toString();
            // Empty input only shows a tip and leaves the dialog open.
            if (TextUtils.isEmpty(input)) {
                showToastTip(false, getString(R.string.canNotEmpty));
                return;
            }
            // The text must be a number within int range; anything longer shows the range tip.
            int inputNum;
            try {
                inputNum = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                showToastTip(false, getString(R.string.betRange));
                return;
            }
            BaseInfo level = SessionState.userInfo;
            // Both bounds are inclusive: 5 and 100000 are accepted, while 4 or 100001 show the
            // range tip.
            int min = 5;
            int max = 100000;

            if (inputNum >= min && inputNum <= max) {
                // Without arguments, or with an empty key, nothing is written and the dialog stays
                // open.
                if (getArguments() != null && !TextUtils.isEmpty(key)) {
                    MinuteTabItem backItem = null;

                    // Mixed mode reads mergedItems directly, which can give null for an unknown
                    // key; plain mode checks containsKey first.
                    if (mixed) {
                        backItem = BetSelection.Holder.INSTANCE.mergedItems.get(key);
                    } else {
                        LinkedHashMap<String, MinuteTabItem> items = BetSelection.Holder.INSTANCE.items;
                        if (items.containsKey(key)) {
                            backItem = items.get(key);
                        }
                    }

                    // An unknown key writes nothing but still dismisses; a found item gets the
                    // amount as a decimal string.
                    if (backItem != null) {
                        backItem.betMoney = String.valueOf(inputNum);
                    }
                    dismiss();
                }
            } else {
                showToastTip(false, getString(R.string.betRange));
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including a tap outside and the dismiss after a valid entry.
        if (this.listener != null)
            this.listener.onDismissed(this.position);
    }

}

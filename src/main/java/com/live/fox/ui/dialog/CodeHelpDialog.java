/*
 * Chip picker that shares its layout, grid and cell binding with ChipsSettingDialog but has no
 * custom-amount chip, so every tap selects. The pick is written to
 * BetSelection.Holder.INSTANCE.count, then each open SeDieGameDialogFragment found in
 * DialogRegistry.openDialogs refreshes its bet amounts, and the dialog dismisses itself.
 * newInstance puts the type into the arguments, and onCreate reads it back. The optional dismiss
 * listener is called from onDismiss, so it runs after a chip tap and after any other close.
 */
package com.live.fox.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.DialogRegistry;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;
import com.live.fox.ui.svga.BetSelection;

import java.util.ArrayList;

/**
 * Picks the bet chip of a room lottery dialog. Tapping a chip selects it (BetSelection's chip
 * index), the open game dialogs show the new chip and its stake, and this closes.
 */
public final class CodeHelpDialog extends DialogFragment {

    /** The game dialog that opened this (4: colour disc). */
    public int type;
    /**
     * It is not kept in the fragment's saved state, so it is null again after recreation; only
     * type survives, through the arguments.
     */
    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Passing type through the arguments instead of a constructor parameter lets it survive the
     * fragment being recreated.
     */
    public static CodeHelpDialog newInstance(int type) {
        CodeHelpDialog dialog = new CodeHelpDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_chips_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView chipsView = view.findViewById(R.id.rv_chips);
        chipsView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        BaseQuickAdapter<LiveGame, BaseViewHolder> adapter = new BaseQuickAdapter<LiveGame, BaseViewHolder>(
                R.layout.item_chip_setting, new ArrayList<>(LiveGame.chipsVOS())) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, LiveGame chip) {
                holder.setImageResource(R.id.iv_chip, chip.resId);
                holder.setText(R.id.tv_chip_value, chip.value);
                // A cell is marked when its position equals the shared index, so an index set by
                // ChipsSettingDialog shows here too.
                boolean selected = holder.getAdapterPosition() == BetSelection.Holder.INSTANCE.count;
                holder.getView(R.id.ll_chip)
                        .setBackgroundResource(selected ? R.drawable.bg_hubs_chip_selected : 0);
            }
        };
        adapter.setOnItemClickListener((a, itemView, position) -> {
            // The new index is written before the loop so the refreshed game dialogs read the chip
            // just picked.
            BetSelection.Holder.INSTANCE.count = position;
            for (DialogFragment open : DialogRegistry.openDialogs) {
                // Only SeDieGameDialogFragment instances are refreshed; other registered dialogs
                // are skipped.
                if (open instanceof SeDieGameDialogFragment) {
                    ((SeDieGameDialogFragment) open).refreshBetAmounts();
                }
            }
            // Dismissing leads to onDismiss below, which notifies the listener.
            dismiss();
        });
        chipsView.setAdapter(adapter);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; with none set, closing only dismisses the dialog.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}

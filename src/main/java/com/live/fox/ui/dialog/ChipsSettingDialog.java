/*
 * Shows the chips from LiveGame.chipsVOS in a four-column grid and records the pick in the shared
 * BetSelection.Holder.INSTANCE.count, which the adapter also reads to mark the selected cell. A
 * tap on any chip but the last stores its position and rebinds the grid. A tap on the last chip
 * opens an EditTextDialog whose listener dispatches back to this fragment.
 */
package com.live.fox.ui.dialog;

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
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.ui.svga.BetSelection;

import java.util.ArrayList;

import app.listeners.DispatchingListener;

/**
 * Picks the bet chip. Tapping a chip selects it (BetSelection's chip index); tapping the last,
 * custom chip opens editDialog, whose confirm (ClickDispatcher kind 12) checks the typed amount,
 * stores it on that chip and selects it.
 */
public final class ChipsSettingDialog extends DialogFragment {

    public BaseQuickAdapter<LiveGame, BaseViewHolder> chipsAdapter;
    public EditTextDialog editDialog;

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
        // The adapter gets a new list holding the chips, so adding or removing chips in chipsVOS's
        // list later does not change this grid.
        chipsAdapter = new BaseQuickAdapter<LiveGame, BaseViewHolder>(R.layout.item_chip_setting,
                new ArrayList<>(LiveGame.chipsVOS())) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, LiveGame chip) {
                holder.setImageResource(R.id.iv_chip, chip.resId);
                holder.setText(R.id.tv_chip_value, chip.value);
                // The selection is matched by grid position, so the stored index is only
                // meaningful while the grid keeps the order of chipsVOS.
                boolean selected = holder.getAdapterPosition() == BetSelection.Holder.INSTANCE.count;
                holder.getView(R.id.ll_chip)
                        .setBackgroundResource(selected ? R.drawable.bg_hubs_chip_selected : 0);
            }
        };
        chipsAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // The last position is the custom chip; tapping it leaves the stored selection
            // unchanged here.
            if (position == adapter.getData().size() - 1) {
                // A new dialog is built on each tap, and the field keeps only the latest one so
                // code outside this listener can reach it.
                editDialog = new EditTextDialog(requireContext(), new DispatchingListener(this, 0));
                editDialog.show();
            } else {
                BetSelection.Holder.INSTANCE.count = position;
                // The whole grid is rebound because both the previously selected cell and the new
                // one change their background.
                chipsAdapter.notifyDataSetChanged();
            }
        });
        chipsView.setAdapter(chipsAdapter);
    }
}

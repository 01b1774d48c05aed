package com.live.fox.ui.dialog.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.dialog.BetInputDialog;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.svga.BetSelection;

import java.util.List;


/**
 * 购物车: the in-room bet cart. One row per pick (fish-shrimp-crab picks merged by type); tapping a
 * row edits its stake (BetInputDialog, SwitchCallbackListener 1), the bin drops it (the cart keeps at
 * least one). Bet opens the confirmation (ConfirmBetListDialogFragment).
 */
public class FCartDialogFragment extends BetSheetDialogFragment
        implements View.OnClickListener, BetInputDialog.DismissListener {

    public boolean isFishShrimpCrab;
    public long lastClickTime = 0L;
    public CartAdapter cartAdapter;
    public TextView totalText;
    public TextView countText;

    public static FCartDialogFragment newInstance(LotteryBetEntity entity, boolean isFishShrimpCrab) {
        FCartDialogFragment dialog = new FCartDialogFragment();
        Bundle args = entityArgs(entity);
        args.putBoolean("isFishShrimpCrab", isFishShrimpCrab);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fcart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            isFishShrimpCrab = getArguments().getBoolean("isFishShrimpCrab", false);
        }
        RecyclerView recyclerView = view.findViewById(R.id.rvCart);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        cartAdapter = new CartAdapter();
        cartAdapter.addChildClickViewIds(R.id.rrl, R.id.ivTrash);
        cartAdapter.setOnItemChildClickListener(new SwitchCallbackListener(this, 1));
        recyclerView.setAdapter(cartAdapter);
        // Fish-shrimp-crab picks are shown merged by type, the others one by one.
        cartAdapter.setNewData(BetSelection.Holder.INSTANCE.getItems(isFishShrimpCrab));
        // Merged rows start without a stake: they take the chip chosen last.
        for (MinuteTabItem item : cartAdapter.getData()) {
            if (item.betMoney == null) {
                item.betMoney = LiveGame.chipsVOS().get(BetSelection.Holder.INSTANCE.count).value;
            }
        }
        totalText = view.findViewById(R.id.tvCartTotal);
        countText = view.findViewById(R.id.tvCartCount);
        view.findViewById(R.id.tvCartBet).setOnClickListener(this);
        view.findViewById(R.id.ivCartClose).setOnClickListener(this);
        updateCart();
    }

    /** Recounts the picks and the total stake after a row was edited or dropped. */
    public final void updateCart() {
        if (!isAdded() || totalText == null) {
            return;
        }
        List<MinuteTabItem> items = cartAdapter.getData();
        int total = 0;
        for (MinuteTabItem item : items) {
            total += ConfirmBetListDialogFragment.stakeOf(item);
        }
        countText.setText(String.valueOf(items.size()));
        totalText.setText(getString(R.string.bet_total_amount, String.valueOf(total)));
    }

    /** The stake editor closed: that row shows its new stake. */
    @Override
    public void onDismissed(int position) {
        if (position >= 0 && position < cartAdapter.getData().size()) {
            cartAdapter.notifyItemChanged(position);
        }
        updateCart();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivCartClose) {
            dismiss();
        } else if (id == R.id.tvCartBet) {
            if (cartAdapter.getData().isEmpty() || entity == null) {
                return;
            }
            ConfirmBetListDialogFragment dialogFragment = ConfirmBetListDialogFragment.newInstance(entity, isFishShrimpCrab);
            // A placed bet empties BetSelection, so the cart closes with it.
            dialogFragment.onBetListener = this::dismissAllowingStateLoss;
            dialogFragment.show(getChildFragmentManager(), "ConfirmBetListDialogFragment");
        }
    }

    /** One row per pick: play, odds, stake, and the bin. */
    public static final class CartAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
        public CartAdapter() {
            super(R.layout.item_fcart);
        }

        @Override
        protected void convert(BaseViewHolder helper, MinuteTabItem item) {
            helper.setText(R.id.tvCartName, item.type_text_show == null ? item.getTitle()
                    : item.type_text_show + " " + item.getTitle());
            helper.setText(R.id.tvCartOdds, String.valueOf(item.getOdds()));
            helper.setText(R.id.tvCartMoney, String.valueOf(ConfirmBetListDialogFragment.stakeOf(item)));
        }
    }
}

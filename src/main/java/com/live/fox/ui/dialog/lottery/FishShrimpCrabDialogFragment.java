/*
 * Loads the plays of the entity's game, groups them by type into radio-button tabs over a
 * three-column grid, and records each tapped bet item in the shared BetSelection. onViewCreated
 * wires the grid and the tab listener, resets BetSelection and then calls loadPlays, whose
 * response showTabs turns into tabs. toggleItem flips an item's check and adds it to or removes it
 * from BetSelection at the chip chosen last. The bet button opens the cart only when BetSelection
 * holds picks, after clearing its merged list.
 */
package com.live.fox.ui.dialog.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.adapter.FMinuteAdapter;
import com.live.fox.ui.svga.BetSelection;
import com.live.fox.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;
import app.util.ApiConfig;
import lottery.dialog.BetTabCheckedListener;

/**
 * 鱼虾蟹: the in-room fish-shrimp-crab game. The plays (/lottery-client/lottery/getLotteryPower) are
 * grouped by type into tabs (one radio button each, BetTabCheckedListener); a tap picks or drops a
 * bet item in BetSelection at the current chip. Bet opens the cart with the picks merged by type
 * (FCartDialogFragment); dropping a type there unchecks its items here (SwitchCallbackListener 1,
 * which finds this dialog by its tag "FishShrimpCrabDialogFragment").
 */
public class FishShrimpCrabDialogFragment extends BetSheetDialogFragment implements View.OnClickListener {

    /**
     * Columns of the grid; showTabs also stores it on every tab it builds, together with a 3 dp
     * spacing.
     */
    public static final int SPAN_COUNT = 3;

    public final List<MinuteTabItem> tabs = new ArrayList<>();
    /** The same groups as tabs, as the cart walks them. */
    public final List<MinuteTabItem> playGroups = tabs;
    public MinuteTabItem currentTab;
    public FMinuteAdapter minuteAdapter;
    public RadioGroup tabGroup;
    public GridLayoutManager layoutManager;
    public FMinuteAdapter.Spacing spacing;
    /** True while at least one bet item is picked. */
    public boolean hasSelection = false;

    public static FishShrimpCrabDialogFragment newInstance(LotteryBetEntity entity) {
        FishShrimpCrabDialogFragment dialog = new FishShrimpCrabDialogFragment();
        Bundle args = entityArgs(entity);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fish_shrimp_crab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabGroup = view.findViewById(R.id.rgFishTabs);
        RecyclerView recyclerView = view.findViewById(R.id.rvFishItems);
        layoutManager = new GridLayoutManager(requireContext(), SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        spacing = new FMinuteAdapter.Spacing(DensityUtils.dp2px(requireContext(), 3f));
        recyclerView.addItemDecoration(spacing);
        minuteAdapter = new FMinuteAdapter();
        // Taps go to toggleItem with the adapter position, which indexes the adapter's current
        // data.
        minuteAdapter.setOnItemClickListener((adapter, v, position) -> toggleItem(position));
        recyclerView.setAdapter(minuteAdapter);
        // Set before any tab exists; showTabs later checks the first button, which fires this
        // listener.
        tabGroup.setOnCheckedChangeListener(new BetTabCheckedListener(this, layoutManager, spacing));
        view.findViewById(R.id.tvFishBet).setOnClickListener(this);
        // Reset before loading so picks left from an earlier sheet don't reach this game's cart.
        BetSelection.Holder.INSTANCE.reset();
        loadPlays();
    }

    public final void loadPlays() {
        // Without a game there is nothing to ask for, and the sheet stays without tabs.
        if (entity == null || entity.getChips() == null) {
            return;
        }
        final LiveGame game = entity.getChips();
        JsonCallback<List<GetLotteryPowerBean>> callback = new JsonCallback<List<GetLotteryPowerBean>>() {
            @Override
            public void onSuccess(int code, String msg, List<GetLotteryPowerBean> data) {
                // The response may arrive after the sheet is gone; requireContext in showTabs
                // would then throw, so it stops here.
                if (!isAdded()) {
                    return;
                }
                // A nonzero code or missing data shows the server message and leaves any earlier
                // tabs as they are.
                if (code != 0 || data == null) {
                    showToastTip(false, msg);
                    return;
                }
                showTabs(data, game);
            }
        };
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("issue", "");
        params.put("name", game.getName());
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryPower", params, callback);
    }

    /** One tab per play type, in the order the types first come; the first tab is checked. */
    public final void showTabs(List<GetLotteryPowerBean> data, LiveGame game) {
        tabs.clear();
        // byType finds a type's tab, while the tabs list keeps the order in which types first
        // appear: types A, B, A give tabs [A, B], with two items under A.
        HashMap<String, MinuteTabItem> byType = new HashMap<>();
        for (GetLotteryPowerBean bean : data) {
            MinuteTabItem tab = byType.get(bean.getType());
            if (tab == null) {
                tab = new MinuteTabItem();
                tab.setType(bean.getType());
                tab.setTabTitle(bean.getLotteryType());
                tab.setSpanCount(SPAN_COUNT);
                tab.setSpace(DensityUtils.dp2px(requireContext(), 3f));
                tab.setBetItems(new ArrayList<>());
                byType.put(bean.getType(), tab);
                tabs.add(tab);
            }
            MinuteTabItem item = new MinuteTabItem();
            item.setId(String.valueOf(bean.getId()));
            item.setTitle(bean.getPlayName());
            item.setOdds(bean.getLines());
            item.setType(bean.getType());
            item.setType_text(bean.getLotteryType());
            // Every item carries the game's Chinese name as type_text_show, which the cart and the
            // confirmation put before the title.
            item.setType_text_show(game.getChinese());
            item.setChineseTitle(bean.getLotteryType());
            item.setTabTitle(bean.getLotteryType());
            tab.getBetItems().add(item);
        }
        // Buttons are rebuilt on each load; each gets a generated id and its tab index as tag, so
        // a checked button maps back to an entry of tabs.
        tabGroup.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            RadioButton button = new RadioButton(requireContext());
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(tabs.get(i).getTabTitle());
            button.setTextColor(0xFFFFFFFF);
            tabGroup.addView(button);
        }
        if (tabGroup.getChildCount() > 0) {
            // RadioGroup.check fires the change listener, so the first tab's items show without a
            // tap.
            tabGroup.check(tabGroup.getChildAt(0).getId());
        }
    }

    public final void toggleItem(int position) {
        MinuteTabItem item = minuteAdapter.getData().get(position);
        // The pick lives in the item's own check flag; a newly checked item gets the chip chosen
        // last as stake and multiple 1 before it is added.
        item.check = !item.check;
        if (item.check) {
            // A new pick takes the chip chosen last.
            item.betMoney = LiveGame.chipsVOS().get(BetSelection.Holder.INSTANCE.count).value;
            item.mutiple = 1;
            BetSelection.Holder.INSTANCE.addItem(item);
        } else {
            BetSelection.Holder.INSTANCE.removeItem(item);
        }
        hasSelection = !BetSelection.Holder.INSTANCE.items.isEmpty();
        minuteAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvFishBet) {
            // Without picks a tip is shown and the cart doesn't open.
            if (BetSelection.Holder.INSTANCE.items.isEmpty()) {
                showToastTip(false, getString(R.string.bet_pick_first));
                return;
            }
            // The cart merges the picks by type afresh each time it opens.
            BetSelection.Holder.INSTANCE.mergedItems.clear();
            // true makes the cart show the picks merged by type; it is shown in this sheet's child
            // fragment manager.
            FCartDialogFragment.newInstance(entity, true)
                    .show(getChildFragmentManager(), "FCartDialogFragment");
        }
    }
}

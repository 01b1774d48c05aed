/*
 * Builds an in-room bet sheet for one minute lottery game. On view creation it clears the shared
 * BetSelection and fills a four-column grid from a getLotteryPower request for the game's name.
 * Each tap then adds one play to that selection or removes it. The selection lives in the
 * BetSelection.Holder.INSTANCE singleton, so the cart opened by the bet button reads the same
 * items the grid added. A failed response schedules refreshTask on the main-thread handler, and
 * onDestroyView removes it.
 */
package com.live.fox.ui.dialog.lottery;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.i_2;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;
import app.util.ApiConfig;

/**
 * 分分彩: an in-room minute game. A grid of the game's plays (/lottery-client/lottery/getLotteryPower);
 * a tap picks or drops a play in BetSelection at the current chip; bet opens the cart
 * (FCartDialogFragment). A failed load is tried again 3 s later (i_2 kind 22 → refresh).
 */
public class MinuteGameDialogFragment extends BetSheetDialogFragment implements View.OnClickListener {

    /**
     * Delay in milliseconds between tries; the retry repeats after each failure with no limit on
     * the count while the fragment stays added.
     */
    public static final long RETRY_DELAY = 3000L;

    public FMinuteAdapter adapter;
    public TextView titleText;
    /**
     * Bound to the main looper, so the delayed retry runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask = new i_2(this, 22);

    public static MinuteGameDialogFragment newInstance(LotteryBetEntity entity) {
        MinuteGameDialogFragment dialog = new MinuteGameDialogFragment();
        Bundle args = entityArgs(entity);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_minute_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.tvMinuteTitle);
        // A null entity or game leaves an empty title, and refresh then returns early without
        // sending a request.
        LiveGame game = entity == null ? null : entity.getChips();
        titleText.setText(game == null ? "" : game.getChinese());
        RecyclerView recyclerView = view.findViewById(R.id.rvMinutePlays);
        // Four plays per row: position 5, for example, lands in row 2, column 2.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        adapter = new FMinuteAdapter();
        // Taps go to togglePlay by position; before the first load the list is empty, so no tap
        // reaches it.
        adapter.setOnItemClickListener((a, v, position) -> togglePlay(position));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tvMinuteBet).setOnClickListener(this);
        // The selection is shared, so it is cleared before the first load; picks left from an
        // earlier sheet would otherwise reach this cart.
        BetSelection.Holder.INSTANCE.reset();
        refresh();
    }

    /** Loads the game's plays; a failed load comes back here after RETRY_DELAY. */
    public final void refresh() {
        // isAdded stops a retry that fires after the fragment has left; the other checks are
        // needed because the request uses the game's name.
        if (!isAdded() || entity == null || entity.getChips() == null) {
            return;
        }
        final String name = entity.getChips().getName();
        JsonCallback<List<GetLotteryPowerBean>> callback = new JsonCallback<List<GetLotteryPowerBean>>() {
            @Override
            public void onSuccess(int code, String msg, List<GetLotteryPowerBean> data) {
                // The response can arrive after the dialog closed; returning then avoids touching
                // a detached adapter and scheduling more retries.
                if (!isAdded()) {
                    return;
                }
                // A non-zero code and a missing list both count as failure and retry; an empty
                // list counts as success and shows an empty grid.
                if (code != 0 || data == null) {
                    handler.postDelayed(refreshTask, RETRY_DELAY);
                    return;
                }
                ArrayList<MinuteTabItem> plays = new ArrayList<>();
                for (GetLotteryPowerBean bean : data) {
                    MinuteTabItem item = new MinuteTabItem();
                    // The same fields the se-die game fills, so the cart and confirm dialogs read
                    // them alike.
                    item.setId(String.valueOf(bean.getId()));
                    item.setTitle(bean.getPlayName());
                    item.setOdds(bean.getLines());
                    item.setType(bean.getType());
                    item.setType_text(bean.getLotteryType());
                    item.setType_text_show(entity.getChips().getChinese());
                    item.setChineseTitle(bean.getLotteryType());
                    plays.add(item);
                }
                adapter.setNewData(plays);
            }
        };
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("issue", "");
        params.put("name", name);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryPower", params, callback);
    }

    public final void togglePlay(int position) {
        // The position comes from a grid click, so it indexes the same list that setNewData put
        // in.
        MinuteTabItem item = adapter.getData().get(position);
        item.check = !item.check;
        if (item.check) {
            // A new pick takes the chip chosen last.
            item.betMoney = LiveGame.chipsVOS().get(BetSelection.Holder.INSTANCE.count).value;
            // Example: if count is 2, the stake is the value of the third chip in chipsVOS, at a
            // multiple of 1.
            item.mutiple = 1;
            BetSelection.Holder.INSTANCE.addItem(item);
        } else {
            // Unchecking removes the same item object that was added, so the cart drops this play.
            BetSelection.Holder.INSTANCE.removeItem(item);
        }
        // Only this cell is rebound, which redraws its checked state.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvMinuteBet) {
            // With nothing picked the cart is not opened; a toast asks for a pick instead.
            if (BetSelection.Holder.INSTANCE.items.isEmpty()) {
                showToastTip(false, getString(R.string.bet_pick_first));
                return;
            }
            // Shown through the child fragment manager, so the cart belongs to this sheet and is
            // removed with it.
            FCartDialogFragment.newInstance(entity, false)
                    .show(getChildFragmentManager(), "FCartDialogFragment");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending retry so that refresh is not called after the view is gone.
        handler.removeCallbacks(refreshTask);
    }
}

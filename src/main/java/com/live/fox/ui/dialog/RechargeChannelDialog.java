/*
 * Shows the recharge channels in a four-column grid. onViewCreated builds an empty adapter and
 * routes item taps to SwitchCallbackListener, passing this dialog and kind 1. It fills the grid
 * only when the listener field holds a RechargeChannelListener, taking the channel list of that
 * listener's activity.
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

import com.live.fox.R;
import com.live.fox.ui.adapter.RechargeNewChannelAdapter;
import com.live.fox.ui.mine.activity.RechargeChannelListener;

import java.util.ArrayList;

/**
 * Picks the recharge channel: the recharge screen's channels in a grid; a tap (SwitchCallbackListener
 * 1) selects it on the screen and closes this.
 */
public final class RechargeChannelDialog extends DialogFragment {

    /**
     * Must be set before the view is created. A null listener, or one that is not a
     * RechargeChannelListener, leaves the grid empty.
     */
    public ChannelListener listener;

    public interface ChannelListener {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogDefault);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_recharge_channel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rv_recharge_channel);
        // The grid shows four channels per row.
        list.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        RechargeNewChannelAdapter adapter = new RechargeNewChannelAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new SwitchCallbackListener(this, 1));
        if (listener instanceof RechargeChannelListener) {
            // The channels are copied into a new ArrayList, so adding to or removing from the
            // activity's list afterwards does not change the grid's list.
            adapter.setNewInstance(new ArrayList<Object>(((RechargeChannelListener) listener).getActivity().getChannels()));
        }
    }
}

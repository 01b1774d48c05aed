/*
 * Shows a bottom-sheet dialog listing a live room's viewers, with an audience tab and a noble tab.
 * onCreate reads liveId from the arguments. onCreateDialog builds the views, tabs and adapter,
 * then starts the first audience load. Each tab selection goes through AudienceTabListener to
 * refreshByTab. Both list requests post liveId: the audience reply is handled inline and the noble
 * reply by VipListCallback, and each ends in new adapter data or showEmpty. The list is hidden
 * while a request is out and shown again once its reply is handled.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;
import app.http.RequestHelper;
import com.live.fox.utils.DensityUtils;

import com.live.fox.utils.AppContextHolder;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.User;
import com.live.fox.ui.live.BaseLiveFragment;

import androidx.fragment.app.Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudienceDialogFragment extends DialogFragment {

    /**
     * Position of the audience tab, the first tab added in onCreateDialog; any other position
     * loads the VIP list.
     */
    public static final int TAB_AUDIENCE = 0;
    /**
     * Selected tab position, written by AudienceTabListener before it calls refreshByTab; it
     * starts at 0, so the first load matches the first tab.
     */
    public               int tabIndex;
    public               long liveId;
    public               TabLayout tabLayout;
    public               RecyclerView recyclerView;
    public               SmartRefreshLayout refreshLayout;
    public               AudienceListAdapter adapter;
    /** The room whose viewers are listed. */
    public               Anchor roomInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave liveId at 0, which is still sent with every list request.
        if (getArguments() != null)
            liveId = getArguments().getLong("liveId");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Views are looked up on the dialog after setContentView, because this fragment builds its
        // own Dialog instead of a fragment view.
        dialog.setContentView(R.layout.layout_peo);
        dialog.setCanceledOnTouchOutside(true);
        refreshLayout = dialog.findViewById(R.id.refreshLayout);

        dialog.findViewById(R.id.llJoinVip).setOnClickListener(new ActionClickListener(0));

        recyclerView = dialog.findViewById(R.id.rv_);

        tabLayout = dialog.findViewById(R.id.tabLayout_pee);
        // Tabs are added in this order so that position 0 is audience and position 1 is noble, as
        // refreshByTab expects.
        TabLayout.Tab tabAudience = tabLayout.newTab();
        tabAudience.setText(getString(R.string.audience));
        tabLayout.addTab(tabAudience);

        TabLayout.Tab tabNoble = tabLayout.newTab();
        tabNoble.setText(getString(R.string.noble));
        tabLayout.addTab(tabNoble);

        tabLayout.addOnTabSelectedListener(new AudienceTabListener(this));

        int dp14 = DensityUtils.dpToPx(requireContext(), 14.0F);
        refreshLayout.setPadding(dp14, 0, dp14, 0);

        refreshLayout.setOnRefreshListener(new androidx.fragment.app.o0_2(this, 16));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AudienceListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SwitchCallbackListener(this, 0));

        // The first load starts only after refreshLayout, recyclerView and adapter are assigned,
        // because its reply uses all three.
        loadAudience();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width and a fixed 300dp height, anchored to the bottom; the changed attributes take
        // effect only through setAttributes below.
        params.height = DensityUtils.dpToPx(requireContext(), 300f);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.dialog_transparent_bg);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(params);

        return dialog;
    }

    public final void loadAudience() {
        recyclerView.setVisibility(View.GONE);
        long j = liveId;
        JsonCallback<List<User>> jsonCallback = new JsonCallback<List<User>>() {

            @Override
            public final void onSuccess(int code, String msg, List<User> data) {
                List<User> userList = (List<User>) data;
                refreshLayout.finishRefresh();
                // A zero code with rows replaces the list. A zero code with no rows shows the
                // no-audience text, or an empty string when no app context is held. Any other code
                // shows the server message.
                if (code == 0) {
                    if (userList != null && userList.size() > 0) {
                        adapter.setNewData(userList);
                    } else {
                        Context context = AppContextHolder.getContext();
                        String text;
                        if (context != null) {
                            text = context.getString(R.string.liveNoAudience);
                        } else {
                            text = null;
                        }
                        showEmpty(text == null ? "" : text);
                    }
                } else {
                    showEmpty(msg);
                }
                recyclerView.setVisibility(View.VISIBLE);
            }
        };
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/room/user/list");
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("liveId", j);
        RequestHelper.postJson("", url, params, jsonCallback);
    }

    public final void refreshByTab() {
        // Any position other than 0 requests the VIP list, sending the channel value as "os" along
        // with liveId.
        if (tabIndex == TAB_AUDIENCE) {
            loadAudience();
        } else {
            recyclerView.setVisibility(View.GONE);
            long j = liveId;
            int os = AppConstants.CHANNEL;
            VipListCallback jsonCallback = new VipListCallback(this);
            String url = android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/room/user/viplist");
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("liveId", j);
            params.put("os", os);
            RequestHelper.postJson("", url, params, jsonCallback);
        }
    }

    public final void showEmpty(String msg) {
        // Returns while the fragment is detached, because requireContext below would throw.
        if (!isAdded())
            return;

        adapter.getData().clear();

        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_empty, parent, false);

        View emptyViewContainer = emptyView.findViewById(R.id.empty_view_container);
        emptyViewContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(msg);

        // The view is inflated without attaching, so it normally has no parent here; if it does
        // have one, it is detached before it goes to the adapter.
        if (emptyView.getParent() != null)
            parent.removeView(emptyView);

        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /** Plays the room (roomInfo) from url, the pull URL signed or as it came, in the room's player. */
    public final void handleStreamUrl(String url) {
        // Every BaseLiveFragment in the activity's fragment manager gets the URL and is restarted
        // with roomInfo, which is passed as it stands, even when null.
        for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseLiveFragment) {
                BaseLiveFragment player = (BaseLiveFragment) fragment;
                player.pullStreamUrl = url;
                player.startPlay(roomInfo);
            }
        }
    }
}

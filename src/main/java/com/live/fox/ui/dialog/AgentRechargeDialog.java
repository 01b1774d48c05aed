/*
 * Shows a centered dialog that lists agents for a recharge, along with the current user's uid and
 * a button that copies it. onViewCreated wires up the list. When arguments are present, it also
 * asks the presenter's model (cast to LotteryModel) for the agent list, passing the "goldCoin"
 * amount. The ListDataView methods showList and showError take the outcome. Each agent row has two
 * child buttons: ivQQ opens a chat URI built from the row, and ivWechat copies the row text and
 * then launches another app's launcher activity.
 */
package com.live.fox.ui.dialog;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.ListDataCallback;
import com.live.fox.common.ModelBoundPresenter;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.response.AgentInfoVO;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.adapter.AgentAdapter;
import com.live.fox.utils.ClipboardUtils;

import base.BaseDialogFragment;
import app.config.SessionState;
import list.ListDataView;
import lottery.LotteryModel;
import app.http.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentRechargeDialog extends BaseDialogFragment<ModelBoundPresenter> implements View.OnClickListener, ListDataView {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public TextView idText;
    public AgentAdapter adapter;
    public AgentRechargeCallback callback;

    @Override
    public void showList(List voList) {
        // A null or empty result is ignored, so the adapter keeps what it showed before. On the
        // first load that is the empty list it was created with.
        if (voList != null && voList.size() > 0) {
            adapter.setNewData(voList);
        }
    }

    @Override
    public void showError(int code, String msg) {
        showToastTip(false, msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rtvCopy) {
            // Copies the logged-in user's uid as text, which is the same value shown in idText.
            ClipboardUtils.copy(String.valueOf(UserManager.getInstance().getUser().getUid()));
            showToastTip(true, getString(R.string.chargeCopy));
        }
    }

    public interface AgentRechargeCallback {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Removes the title bar. Window features have to be requested before the dialog's content
        // is set, and that happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            // The transparent background and zero decor padding let the inflated layout alone
            // define the dialog's visible shape.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.CENTER;
            window.setWindowAnimations(R.style.agentDialog);
        }
        return inflater.inflate(R.layout.fragment_agent_recharge, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rvAgent);
        idText = view.findViewById(R.id.tvId);
        view.findViewById(R.id.rtvCopy).setOnClickListener(this);

        // Starts with an empty list; rows arrive later through showList.
        adapter = new AgentAdapter(new ArrayList<>());
        // Child clicks are only reported for ids registered here, so both icons must be added
        // before the listener below can see them.
        adapter.addChildClickViewIds(R.id.ivQQ);
        adapter.addChildClickViewIds(R.id.ivWechat);

        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.ivQQ) {
                // The row object's toString() supplies the uin parameter, so for a row whose text
                // is 12345 the URI ends in uin=12345&version=1.
                String qqMessage = "mqqwpa://im/chat?chat_type=wpa&uin=" + adapter.getData().get(position).toString() + "&version=1";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqMessage)));
            }
            if (view1.getId() == R.id.ivWechat) {
                ClipboardUtils.copy(adapter.getData().get(position).toString());
                showToastTip(true, getString(R.string.chargeCopy));
                // This is an explicit component intent for a named package's launcher activity,
                // and FLAG_ACTIVITY_NEW_TASK starts it as its own task. setAction repeats the
                // ACTION_MAIN already given in the constructor.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(cmp);
                intent.setAction("android.intent.action.MAIN");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new AgentAdapter.AgentItemDecoration());
        recyclerView.setAdapter(adapter);

        User current = UserManager.getInstance().getUser();
        // The label text is followed directly by the uid, with nothing in between.
        idText.setText(getString(R.string.currentCharge) + current.getUid());

        HashMap<String, Object> params = RequestHelper.buildParams();
        // Without arguments no request is sent and the list stays empty.
        if (getArguments() != null) {
            double mValue = getArguments().getDouble("goldCoin");
            BaseInfo baseInfo = SessionState.userInfo;
            // The double amount is truncated toward zero, so 99.9 is sent as 99.
            params.put("goldCoin", (long) mValue);
            ((LotteryModel) presenter.model).requestAgentList(new ListDataCallback(presenter), params);
        }
    }
}

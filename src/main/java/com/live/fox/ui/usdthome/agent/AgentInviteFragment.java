package com.live.fox.ui.usdthome.agent;

import android.view.View;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseFragment3;

/**
 * Second page of AgentActivity: how inviting works for an agent. It loads nothing; the
 * application itself is made on the first page.
 */
public class AgentInviteFragment extends BaseFragment3 {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_agent_invite;
    }

    @Override
    public final void initView(View view) {
        TextView descText = view.findViewById(R.id.tv_agent_invite_desc);
        descText.setText(String.format(getString(R.string.agent_invite_desc), getString(R.string.app_name)));
    }

    @Override
    public final void initData() {
    }
}

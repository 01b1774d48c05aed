package com.live.fox.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.AgentInfoVO;

import java.util.List;

/**
 * The recharge agents: each row shows the agent's QQ and WeChat with a button for each (the
 * dialog handles the button taps).
 */
public final class AgentAdapter extends BaseQuickAdapter<AgentInfoVO, BaseViewHolder> {

    public AgentAdapter(List<AgentInfoVO> list) {
        super(R.layout.item_agent, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AgentInfoVO item) {
        holder.setText(R.id.tvAgentQQ, item.getQq());
        holder.setText(R.id.tvAgentWechat, item.getWechat());
    }

    /** A gap under each row. */
    public static final class AgentItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            outRect.bottom = (int) (8 * view.getResources().getDisplayMetrics().density);
        }
    }
}

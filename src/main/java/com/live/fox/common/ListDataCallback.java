/*
 * Passes an agent list response to the presenter's view: code 0 shows the list, and any other code
 * shows the error with its code and message.
 */
package com.live.fox.common;

import com.live.fox.data.entity.response.AgentInfoVO;

import java.util.List;

import list.ListDataView;

public final class ListDataCallback extends JsonCallback<List<AgentInfoVO>> {
    public final ModelBoundPresenter presenter;

    public ListDataCallback(ModelBoundPresenter list) {
        super();
        this.presenter = list;
    }

    @Override
    public final void onSuccess(int code, String msg, List<AgentInfoVO> obj) {
        List listData = (List) obj;
        // The view must be a ListDataView, as both branches cast to it.
        ModelViewHolder holder = presenter;
        if (code == 0) {
            ((ListDataView) holder.view).showList(listData);
        } else {
            ((ListDataView) holder.view).showError(code, msg);
        }
    }
}

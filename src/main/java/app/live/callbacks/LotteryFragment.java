/*
 * Filters live lottery draw results that arrive as JSON. It keeps only results for the one or two
 * lotteries in cpList, and only the first arrival of each issue per lottery name, using
 * expectHistory. New results go to resultPanel, except that in the two-lottery case the first
 * lottery's results may become a delayed chat notice through messageQueue. onHidden passes the
 * shown and busy state to PlayLiveActivity.
 */
package app.live.callbacks;

import app.util.ApiConfig;
import app.config.SessionState;

import chat.ChatItem;
import notice.DrawNoticeQueue;

import android.os.Message;

import com.live.fox.common.DialogRegistry;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.TwentyNineBean;
import com.live.fox.ui.live.PlayLiveActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class LotteryFragment extends DialogRegistry {

    /** Add expect to name's list; returns true if added (new). */
    public final boolean addExpectIfNew(TwentyNineBean bean) {
        // expectHistory maps a lottery name to the issues already seen for it. A name gets its
        // list on its first result, so that first result always counts as new.
        ArrayList list = (ArrayList) this.expectHistory.get(bean.getName());
        if (list == null) {
            list = new ArrayList();
            list.add(bean.getExpect());
            this.expectHistory.put(bean.getName(), list);
            return true;
        }
        // A repeated push of the same issue returns false, so callers never add the same result
        // twice.
        if (list.contains(bean.getExpect()))
            return false;
        list.add(bean.getExpect());
        return true;
    }

    @Override
    public final void onHidden() {
        // The second argument is true when state is nonzero or active is set.
        super.onHidden();
        ((PlayLiveActivity) requireActivity()).updateLotteryState(this.shown, this.state != 0 || this.active);
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
    }

    @Override
    public final void onMessage(JSONObject json) {
        super.onMessage(json);

        // With cpList null, or with a size other than 1 or 2, the message is parsed and then
        // ignored.
        if (this.cpList != null) {
            TwentyNineBean bean = (TwentyNineBean) ApiConfig.fromJson(
                    TwentyNineBean.class, json.toString());

            if (this.cpList.size() == 1) {
                BaseInfo info = SessionState.userInfo;
                String name = this.cpList.get(0).getCpName();
                // A result for any other lottery ends the method.
                if (!bean.getName().equals(name)) return;
                if (addExpectIfNew(bean)) {
                    this.resultPanel.addResult(bean);
                }
            }

            if (this.cpList.size() == 2) {
                BaseInfo info = SessionState.userInfo;
                String name0 = this.cpList.get(0).getCpName();
                String name1 = this.cpList.get(1).getCpName();
                // Proceeds only if the result belongs to one of the two lotteries.
                if (!bean.getName().equals(name0)) {
                    if (!bean.getName().equals(name1)) return;
                }
                boolean flag;
                // When either name is one of these two codes, the first lottery's new results also
                // go to resultPanel instead of becoming a chat notice.
                if ("yn_hncp".equals(name0)
                        || "yn_hncp".equals(name1)
                        || "tgcp_live".equals(name0)
                        || "tgcp_live".equals(name1)) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (addExpectIfNew(bean)) {
                    // name1 is tested first, so if both names are equal, results go to
                    // resultPanel.
                    if (name1.equals(bean.getName())) {
                        this.resultPanel.addResult(bean);
                    }
                    else if (name0.equals(bean.getName())) {
                        if (!flag) {
                            DrawNoticeQueue handler = this.messageQueue;
                            // This is overwritten by each new notice, so it holds the latest
                            // result even while earlier notices still wait.
                            handler.currentBean = bean;
                            ChatItem msg = new ChatItem();
                            String fmt = handler.context.getString(com.lbz.mmzb.R.string.colon);
                            String imei = handler.context.getString(com.live.bw.R.string.draw_issue_number);
                            msg.text = String.format(fmt, bean.getNickName(), imei, bean.getExpect());
                            msg.type = 15;
                            long sysTime = System.currentTimeMillis();
                            long delay;
                            // Notices arriving within 2 s of the last one are spaced 5 s apart
                            if (handler.lastShowTime <= sysTime - 2000L) {
                                handler.lastShowTime = sysTime;
                                delay = 0L;
                            } else {
                                // Say the last notice was at 10000 and a new one arrives at 11000.
                                // Then lastShowTime becomes 15000 and the delay is 4000. A third
                                // arrival at 11500 gives 20000 and a delay of 8500. lastShowTime
                                // can lie in the future, which keeps later arrivals queued behind
                                // it.
                                handler.lastShowTime += 5000L;
                                delay = handler.lastShowTime - sysTime;
                            }
                            Message msg2 = new Message();
                            msg2.obj = msg;
                            msg2.what = 1011;
                            handler.messageHandler.sendMessageDelayed(msg2, delay);
                        } else {
                            this.resultPanel.addResult(bean);
                        }
                    }
                }
            }
        }
    }
}

package app.notice

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lbz.mmzb.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.Letter
import com.live.fox.ui.honelive.SysNoticeActivity
import com.live.fox.utils.CacheStore
import com.live.fox.utils.LogUtils2
import json.JsonUtils

/**
 * Handles the notice list response for the given activity.
 */
public class NoticeCallback(val activity: SysNoticeActivity) : JsonCallback<MutableList<Letter>>() {
    override public fun onSuccess(code: Int, msg: String?, data: MutableList<Letter>?) {
        val list = data
        activity.hideLoading()
        // Loading has already been marked finished, whatever the code. Only code 0 touches the
        // list.
        if (code == 0) {
            if (list != null && list.size > 0) {
                val resultData = activity.notices
                // The fetched list replaces the cached letters shown until it arrived (setList: the
                // adapter may hold this very list, which setNewData would leave unrefreshed).
                resultData.clear()
                resultData.addAll(list)
                activity.adapter.setList(resultData)
                // Cached as JSON where SysNoticeActivity reads it on the next open.
                CacheStore.get("gfsjnotice").put("data", JsonUtils.gson.toJson(list))
            } else {
                // The parent supplies layout params only. attachToRoot is false because the
                // adapter places the empty view itself.
                val view =
                    LayoutInflater.from(activity).inflate(
                        R.layout.view_empty,
                        activity.recyclerView.getParent() as ViewGroup,
                        false,
                    )
                activity.adapter.setEmptyView(view)
            }
        } else {
            LogUtils2.log("系统通知获取失败: $msg")
        }
    }
}

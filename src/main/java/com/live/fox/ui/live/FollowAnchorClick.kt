/*
 * Posts a follow request for the PkAnchorItemView's anchor, sending targetId and isFollow=true to
 * "/center-client/live/follow" and passing the response to a FollowCallback that holds the same
 * view.
 */
package com.live.fox.ui.live

import android.support.v4.media.d_2
import android.view.View
import app.http.RequestHelper

class FollowAnchorClick(
    private val owner: PkAnchorItemView
) : (View) -> Unit {
    override fun invoke(view: View) {
        val anchorId = owner.getAnchorId()
        val callback = FollowCallback(owner)
        val endpoint = "/center-client/live/follow"
        val url = d_2.n(StringBuilder(), endpoint)
        RequestHelper.postJson<String>(
            "",
            url,
            RequestHelper.buildParams().apply {
                put("targetId", anchorId)
                put("isFollow", true)
            },
            callback
        )
    }
}

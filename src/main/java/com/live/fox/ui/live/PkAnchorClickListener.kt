/*
 * Handles taps on a PK anchor item. In mode 0 it drops rapid taps, flips the fragment's
 * isRankShowing flag and, only when turning it on, shows loading and posts anchorId and pkId to
 * the PK rank path with an AnchorRankCallback that carries the nickname. Any other mode only reads
 * the anchor id and, for an anchor fragment, checks the host activity type.
 */
package com.live.fox.ui.live

import android.view.View
import com.live.fox.AnchorLiveActivity
import com.live.fox.common.AnchorRankCallback
import com.live.fox.common.LivePkViewListener
import app.http.RequestHelper
import app.util.ApiConfig

class PkAnchorClickListener(private val anchorItem: PkAnchorItemView, private val mode: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                if (ApiConfig.isFastClick()) {
                    return
                }
                var pkListener = anchorItem.pkControllerListener
                if (pkListener != null) {
                    val anchorId = anchorItem.getAnchorId()
                    var info = anchorItem.info
                    // A missing info or a null nickname falls back to an empty string.
                    var anchorNickname = ""
                    if (info != null) {
                        anchorNickname = info.anchorNickname ?: ""
                    }
                    // The listener must be a LivePkViewListener; any other type makes this cast
                    // throw ClassCastException.
                    val fragment0 = (pkListener as LivePkViewListener).fragment
                    // a second tap only clears the flag
                    if (fragment0.isRankShowing) {
                        // With the flag true, xor true yields false, so no rank request is sent on
                        // this tap.
                        fragment0.isRankShowing = fragment0.isRankShowing xor true
                        return
                    }
                    fragment0.isRankShowing = true
                    fragment0.showLoading()
                    val pkId = fragment0.pkId
                    val callback = AnchorRankCallback(pkListener, anchorNickname)
                    val url = android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/pk/new/getPkRank")
                    val params = RequestHelper.buildParams()
                    params.put("anchorId", anchorId)
                    params.put("pkId", pkId)
                    // The flag is set before this request, so a tap while it is still pending
                    // clears the flag instead of sending a second request.
                    RequestHelper.postJson("", url, params, callback)
                }
            }
            else -> {
                if (anchorItem.voiceStatus == 0) {
                    var callback0 = anchorItem.pkControllerListener
                    if (callback0 != null) {
                        anchorItem.getAnchorId()
                        val fragment0 = (callback0 as LivePkViewListener).fragment
                        if (fragment0.isAnchor) {
                            // only asserts the host activity type
                            fragment0.requireActivity() as AnchorLiveActivity
                        }
                    }
                } else {
                    val callback0 = anchorItem.pkControllerListener
                    if (callback0 != null) {
                        anchorItem.getAnchorId()
                        val fragment0 = (callback0 as LivePkViewListener).fragment
                        if (fragment0.isAnchor) {
                            // only asserts the host activity type
                            fragment0.requireActivity() as AnchorLiveActivity
                        }
                    }
                }
            }
        }
    }

}

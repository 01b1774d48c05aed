/*
 * Shows one anchor row of a PK panel, inflated from view_anchor_item_pk. bind stores the TeamInfo,
 * then sets the name, the follow icon and the index circle's team colour. updateResult and
 * resetPkState change the score, index and win or lose icon as the PK status moves on, and
 * updateVoiceIcon switches the mic icon. Clicks on follow, the gift value, the row and the voice
 * icon go to listener objects built with this view, which can read the stored info through the
 * getters. anchorMe must be set before bind to have an effect.
 */
package com.live.fox.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.SwitchClickListener
import com.live.fox.R
import com.live.fox.data.entity.TeamInfo
import utils.throttleClick

class PkAnchorItemView : ConstraintLayout {
    lateinit var anchor_item: ConstraintLayout
    lateinit var tv_name: TextView
    lateinit var iv_focus: ImageView
    lateinit var tv_index: TextView
    lateinit var tv_rq: TextView
    lateinit var iv_result: ImageView
    lateinit var iv_voice_ban: ImageView
    /**
     * 0 shows the open mic icon, and any other value shows the closed one.
     */
    var voiceStatus: Int = 0
    var info: TeamInfo? = null
    /**
     * Status 1 resets the row, status 3 allows the win or lose icon, and status 4 zeroes the
     * index.
     */
    var pkStatus: Int = DEFAULT_INT
    var anchorMe: Boolean = false
    var anchorLiveRoom: Boolean = false
    var teamType: Int = DEFAULT_INT

    constructor(context: Context) : this(context, null)

    /**
     * All inflation happens here; the one-argument constructor delegates to this one, and
     * attachToRoot true makes the inflated children children of this view.
     */
    constructor(context: Context, attrS: AttributeSet?) : super(context, attrS) {
        LayoutInflater.from(context).inflate(R.layout.view_anchor_item_pk, this, true)
        anchor_item = findViewById(R.id.anchor_item)
        tv_name = findViewById(R.id.tv_name)
        iv_focus = findViewById(R.id.iv_focus)
        tv_index = findViewById(R.id.tv_index)
        tv_rq = findViewById(R.id.tv_rq)
        iv_result = findViewById(R.id.iv_result)
        iv_focus.throttleClick(block = FollowAnchorClick(this))
        // The integer argument tells the click target apart: 0 for the gift value area, 1 for the
        // voice icon.
        findViewById<LinearLayout>(R.id.ll_gift_value).setOnClickListener(PkAnchorClickListener(this, 0))
        anchor_item.setOnClickListener(SwitchClickListener(this, 23))
        iv_voice_ban = findViewById(R.id.iv_voice_ban)
        iv_voice_ban.setOnClickListener(PkAnchorClickListener(this, 1))
    }

    fun bind(type: Int, teamInfo: TeamInfo) {
        info = teamInfo
        teamType = type
        tv_name.text = teamInfo.anchorNickname
        // The follow icon is shown only when the viewer does not follow this anchor.
        if (teamInfo.isFollow) {
            iv_focus.visibility = View.GONE
        } else {
            iv_focus.visibility = View.VISIBLE
            iv_focus.setImageResource(R.drawable.follow)
        }

        // On the current anchor's own row, the follow icon, voice button and name are hidden for
        // either value of anchorLiveRoom.
        if (anchorLiveRoom){
            if (anchorMe){
                iv_focus.visibility = View.GONE
                iv_voice_ban.visibility = View.GONE
                tv_name.visibility= View.GONE
            }
        }else{
            if (anchorMe){
                iv_focus.visibility = View.GONE
                iv_voice_ban.visibility = View.GONE
                tv_name.visibility= View.GONE
            }
        }

        // Type 0 is always red; otherwise the colour comes from matching teamId, and a teamId
        // matching neither team keeps the existing background.
        if (type == 0) {
            tv_index.setBackgroundResource(R.drawable.circle_red)
        } else {
            when {
                teamInfo.teamId == teamInfo.redTeamId -> tv_index.setBackgroundResource(R.drawable.circle_red)
                teamInfo.teamId == teamInfo.blueTeamId -> tv_index.setBackgroundResource(R.drawable.circle_bule)
            }
        }
    }

    fun getAnchorId(): Long {
        // Without bound info, the getters return 0 for anchor and team ids and 1 for sortNum.
        return info?.anchorId ?: 0L
    }

    fun getTeamId(): Int {
        return info?.teamId ?: 0
    }

    fun getSortNum(): Int {
        return info?.sortNum ?: 1
    }

    fun updateVoiceIcon(status: Int){
        voiceStatus = status
        if (voiceStatus == 0){
            iv_voice_ban.setImageResource(R.drawable.pk_voice_open)
        }else{
            iv_voice_ban.setImageResource(R.drawable.pk_voice_close)
        }
    }

    fun updateResult(status: Int, rq: Int, indexValue: Int, result: Int) {
        pkStatus = status
        tv_rq.text = rq.toString()
        tv_index.text = indexValue.toString()

        // Win and lose icons appear only when status is 3; for other statuses, results 1 and 2
        // leave visibility unchanged. For example, updateResult(3, 120, 2, 1) shows "120", "2" and
        // the win icon.
        when (result) {
            0 -> {
                iv_result.visibility = View.GONE
            }
            1 -> {
                if (status == 3) {
                    iv_result.visibility = View.VISIBLE
                    iv_result.setImageResource(R.drawable.ic_pk_win_small)
                }
            }
            2 -> {
                if (status == 3) {
                    iv_result.visibility = View.VISIBLE
                    iv_result.setImageResource(R.drawable.ic_pk_lose_small)
                }
            }
            -1 -> {
                iv_result.visibility = View.GONE
            }
            else -> {
                iv_result.visibility = View.GONE
            }
        }
    }

    var pkControllerListener: ControllerLivePkView.PkControllerListener? = null

    fun setOnPkControllerListen(listener: ControllerLivePkView.PkControllerListener?) {
        pkControllerListener = listener
    }

    fun resetPkState(status: Int) {
        pkStatus = status
        // Status 1 zeroes the score and index and hides the result, restoring the red circle only
        // for type 0; status 4 zeroes only the index, and other statuses just record pkStatus.
        if (status == 1) {
            iv_result.visibility = View.GONE
            tv_rq.text = "0"
            if (teamType == 0) {
                tv_index.setBackgroundResource(R.drawable.circle_red)
            }
            tv_index.text = "0"
        } else if (status == 4) {
            tv_index.text = "0"
        }
    }

    companion object {
        /**
         * Initial value of pkStatus and teamType before the first bind or status update.
         */
        const val DEFAULT_INT: Int = 0
    }
}

/*
 * Bottom-sheet dialog of actions on one LianMai target: it toggles that user's voice ban, ends or
 * kicks the link, and opens the voice-effect chooser. onCreate reads the "banStatus" and
 * "isAnchorLiveRoom" arguments. onViewCreated then uses them to pick the voice icon and text and
 * to hide the voice-effect views in anchor rooms. Every click casts listener to
 * LianMaiOperateHandler, which supplies the room fragment, target uid and name, mic info and the
 * dialog to dismiss. While listener is null, clicks do nothing.
 */
package com.live.fox.ui.live

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.live.fox.utils.AppContextHolder
import com.live.fox.R
import com.live.fox.common.BanVoiceCallback
import com.live.fox.common.LianMaiOperateHandler
import com.live.fox.ui.dialog.showTwoButtonDialog
import lianmai.KickLianMaiListener
import live.kotlin.code.constant.LianMaiVoiceEnum
import live.kotlin.code.dialog.LianMaiVoiceTypesDialog
import app.http.RequestHelper
import util.GlobalState

class LianMaiOperateDialog : DialogFragment(R.layout.dialog_lianmai_operate),
    View.OnClickListener {
    /**
     * A value of 1 shows the banned text and the closed-voice icon; any other value shows the open
     * icon.
     */
    var banStatus: Int = 0
    var anchorLiveRoom = false

    /**
     * The interface has no members; onClick casts the listener to LianMaiOperateHandler, so any
     * other implementation throws ClassCastException on the first click.
     */
    interface OperateListener

    var listener: OperateListener? = null

    override fun onClick(v: View?) {
        // Only the two voice-effect views set this, so the chooser opens after the when and not
        // inside it.
        var isChooseVoiceType = false
        when (v?.id) {
            R.id.iv_voice_check -> {
                // Requests the opposite state: 0 sends 1, and 1 or any other value sends 0.
                // banStatus itself is not changed here; BanVoiceCallback handles the reply.
                val banState = if (banStatus == 0) 1 else 0
                listener?.let {
                    val handler = it as LianMaiOperateHandler
                    val voiceRoomId = handler.roomFragment.voiceRoomId
                    val callback = BanVoiceCallback(handler)
                    val url = android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/voice/banVoice")
                    val params = RequestHelper.baseParams()
                    params["targetId"] = handler.targetUid
                    params["banStatus"] = banState
                    params["voiceBaseId"] = voiceRoomId
                    RequestHelper.request("", url, params, callback)
                }
            }

            R.id.iv_lianmai_end -> {
                listener?.let {
                    val handler = it as LianMaiOperateHandler
                    val roomFragment = handler.roomFragment
                    // Prefixing "" turns the numeric uid into a String, so the comparison with
                    // targetUid is by string equality.
                    val uid = "" + roomFragment.currentUser.uid
                    val targetUid = handler.targetUid
                    val isSelf = uid == targetUid
                    val isAnchor = roomFragment.isAnchor
                    val operateDialog = handler.dialog
                    // Non-anchors end the link at once unless they are super managers acting on
                    // someone else. Example: a super manager whose uid equals targetUid has isSelf
                    // true and takes the direct path. Anchors, and super managers acting on
                    // others, get a confirmation that KickLianMaiListener handles.
                    if (!isAnchor && (!roomFragment.currentUser.isSuperManager || isSelf)) {
                        operateDialog.dismiss()
                        roomFragment.operateLianMai(2, 0, 0, handler.micInfo)
                    } else {
                        showTwoButtonDialog(
                            roomFragment.requireActivity(),
                            String.format(
                                roomFragment.getString(R.string.lm_ti_tip),
                                handler.targetName
                            ),
                            com.google.firebase.crashlytics.internal.send.a_2(4),
                            KickLianMaiListener(handler, targetUid, operateDialog)
                        )
                    }
                }
            }

            R.id.tvLianMaiVoice, R.id.ivBianShengQi -> isChooseVoiceType = true
        }
        if (isChooseVoiceType) {
            listener?.let {
                val handler = it as LianMaiOperateHandler
                // The operate dialog is dismissed before the voice-type dialog is shown in the
                // room fragment's child fragment manager.
                handler.dialog.dismiss()
                LianMaiVoiceTypesDialog().show(handler.roomFragment.childFragmentManager, "LianMaiVoiceChooselFragment")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)

        // 取出Bundle
        banStatus = arguments?.getInt("banStatus") ?: 0
        anchorLiveRoom = arguments?.getBoolean("isAnchorLiveRoom") ?: false
    }

    override fun onStart() {
        super.onStart()
        dialog!!.setCanceledOnTouchOutside(true)
        // The window attributes are edited and then assigned back in the block below, so full
        // width and wrap height take effect with the bottom gravity.
        val params = dialog?.window?.attributes
        params?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(R.color.transparent)
            setWindowAnimations(R.style.ActionSheetDialogAnimation)
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_lianmai_end).setOnClickListener(this)
        val ivCheckVoice =
            view.findViewById<ImageView>(R.id.iv_voice_check).apply { setOnClickListener(this@LianMaiOperateDialog) }
        val tvVoiceDes = view.findViewById<TextView>(R.id.tv_voice_des)
        view.findViewById<ImageView>(R.id.ivBianShengQi).apply {
            // In an anchor's live room the voice-effect icon and label are both hidden, though
            // they keep their click listener.
            visibility = if(anchorLiveRoom) View.GONE else View.VISIBLE
            setOnClickListener(this@LianMaiOperateDialog)
        }

        // The label shows the effect stored globally in GlobalState.lianMaiVoiceType, not a
        // per-dialog value.
        val voiceBeautyType = LianMaiVoiceEnum.fromType(GlobalState.lianMaiVoiceType)
        val tvLianMaiVoice = view.findViewById<TextView>(R.id.tvLianMaiVoice).apply {
            visibility = if(anchorLiveRoom) View.GONE else View.VISIBLE
            // If AppContextHolder.get() returns null, the label is left empty.
            text = AppContextHolder.get()?.getString(voiceBeautyType.title).orEmpty()
            setOnClickListener(this@LianMaiOperateDialog)
        }

        // Only 1 replaces the description text; for other values the layout's own text stays.
        if (banStatus == 1) {
            tvVoiceDes.text = getString(R.string.lm_voice_ban_des)
            ivCheckVoice.setImageResource(R.drawable.lianmai_voice_close)
        } else {
            ivCheckVoice.setImageResource(R.drawable.lianmai_voice_open)
        }
    }
}

/*
 * Plays a gift's MP4 effect in a full-screen dialog with a close icon. onCreateDialog sets no dim,
 * a translucent black background and the action-sheet animation. onCreateView reads the Gift from
 * the "gift key" argument, builds the file path from SvgaPaths.path and the gift id, and starts
 * looping playback if the file exists. onResume stretches the window to the full screen each time
 * the fragment resumes.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import com.live.fox.data.entity.Gift
import com.live.fox.ui.svga.SvgaPaths
import com.live.fox.utils.LogUtils2
import com.tencent.qgame.animplayer.AnimView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class Mp4PreviewDialog : DialogFragment() {

    private lateinit var dialog: Dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // DEFAULT_CODE is 0, so the area behind the window is not dimmed and the black_20
            // background provides the only shading.
            setDimAmount(DEFAULT_CODE.toFloat())
            setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.color.black_20)
            )
            setWindowAnimations(R.style.ActionSheetDialogAnimation)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_mp4_play, container, false)

        // Any exception during setup, such as the argument not being a Gift, is only printed, and
        // the inflated view is still returned.
        try {
            val animView = view.findViewById<AnimView>(R.id.animview)
            // The very large loop count makes the effect repeat many times over.
            animView.setLoop(999999)

            view.findViewById<View>(R.id.ivClose).setOnClickListener {
                dismiss()
            }

            if(arguments!=null){
                val giftBean = requireArguments().getSerializable("gift key") as Gift
                val path = SvgaPaths.path

                // For gid 7 this gives <path>.tx/7/7.mp4, because ".tx" is appended directly to
                // SvgaPaths.path with no separator.
                val mp4Path = "$path.tx/${giftBean.gid}/${giftBean.gid}.mp4"

                val mp4 = File(mp4Path)
                if (mp4.exists()){
                    // Playback starts from a coroutine on Dispatchers.IO and only when the file is
                    // present; a missing file just logs the gid and base path.
                    CoroutineScope(Dispatchers.IO).launch {
                        animView?.startPlay(mp4)
                    }
                }else{
                    LogUtils2.log("Gift showGift 特效文件不存在，Gid：${giftBean.gid} path=$path")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        dialog.window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    companion object{
        const val DEFAULT_CODE = 0
    }
}

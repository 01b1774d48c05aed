/*
 * Reads a Gift from the arguments and builds the path of its effect file from SvgaPaths.path and
 * the gift's gid. If that file exists, it is streamed into SVGAParser, whose result goes to
 * SvgaPlayCallback for the SVGAImageView. onCreateDialog removes the dim and sets a translucent
 * background and slide animation, and onResume stretches the window to the whole screen.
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
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import java.io.File
import java.io.FileInputStream

/**
 * Plays a gift's or prop's SVGA effect (the "svga gift key" argument) full screen until closed,
 * as Mp4PreviewDialog does for MP4 effects.
 */
class SvgaPreviewDialog : DialogFragment() {

    /**
     * Kept from onCreateDialog so that onResume resizes the same window.
     */
    private lateinit var dialog: Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setDimAmount(0f)
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.black_20))
            setWindowAnimations(R.style.ActionSheetDialogAnimation)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.dialog_svga_play, container, false)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        val svgaView = view.findViewById<SVGAImageView>(R.id.svga_view)
        val gift = arguments?.getSerializable("svga gift key") as Gift?
        if (gift != null) {
            // For a gid of 42 the file is the SvgaPaths.path prefix followed by .tx/42/42.svga.
            // The file must already be on disk, since nothing is fetched here.
            val file = File("${SvgaPaths.path}.tx/${gift.gid}/${gift.gid}.svga")
            if (file.exists()) {
                SVGAParser(requireContext()).decodeFromInputStream(
                    FileInputStream(file), file.path, SvgaPlayCallback(svgaView)
                )
            } else {
                // A missing file is only logged; the dialog still opens with its close button and
                // an empty player.
                LogUtils2.log("svga preview: no effect file for gid ${gift.gid} at ${file.path}")
            }
        }
        return view
    }

    /**
     * The size is applied in onResume, once the dialog's window is showing, so both dimensions
     * become match-parent and the effect covers the screen.
     */
    override fun onResume() {
        super.onResume()
        dialog.window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }
}

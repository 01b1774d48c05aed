package app.chat

import android.os.Bundle
import android.text.TextPaint
import android.view.View
import base.BaseFragment
import com.lbz.mmzb.R
import com.live.fox.data.entity.User
import com.live.fox.ui.svga.AdmissionManager
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import app.ui.listeners.SvgaAnimationAdapter
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.LinkedBlockingQueue

/**
 * Queues users entering the room and plays their SVGA entrance animations one at a time, in
 * arrival order.
 */
class EnterRoomFragment : BaseFragment(R.layout.fragment_enter_room_svga) {

    val audienceQueue = LinkedBlockingQueue<User>()
    /**
     * True while no animation is running. addAudience starts playback only in this state, and the
     * end of the last queued animation (or an empty queue in playNext) sets it back.
     */
    var ready = true
    lateinit var mSvga: SVGAImageView
    val drawer = SVGADynamicEntity()
    val textPaint = TextPaint()

    override fun onDestroy() {
        super.onDestroy()
        audienceQueue.clear()
        svga.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSvga = view.findViewById(R.id.live_control_user_svga_view)
        svga.setCallback(object : SvgaAnimationAdapter() {
            override fun onProgress(percentage: Double) {
                // A progress of exactly 1.0 marks the end of one animation. The next queued user
                // then plays, or the fragment goes back to waiting.
                if (percentage == 1.0) {
                    if (audienceQueue.isEmpty()) {
                        ready = true
                    } else {
                        playNext()
                    }
                }
            }
        })
    }

    fun addAudience(audience: User) {
        // The oldest entry is dropped before adding, so the queue never holds more than 41 users
        // (41 becomes 40, then 41 after the add).
        if (audienceQueue.size > 40) {
            audienceQueue.poll()
        }
        var found = false
        // Duplicates are checked by uid only against users still queued. A user whose animation
        // already played can be queued again.
        for (item in audienceQueue) {
            if (item.uid == audience.uid) {
                found = true
                break
            }
        }
        if (!found) {
            audienceQueue.add(audience)
        }
        if (ready) {
            ready = false
            playNext()
        }
    }

    fun playNext() {
        if (!isAdded) {
            return
        }
        if (audienceQueue.size == 0) {
            // Nothing left to play (the last users had no animation): back to waiting.
            ready = true
            return
        }
        if (svga.visibility != View.VISIBLE) {
            svga.visibility = View.VISIBLE
        }
        try {
            val audience = audienceQueue.poll()
            if (audience == null) {
                return
            }
            val file: File = AdmissionManager.getInstance().loadCachedFile(audience)
            val inputStream = BufferedInputStream(FileInputStream(file))
            if (isAdded) {
                SVGAParser(requireActivity()).decodeFromInputStream(
                    inputStream, file.absolutePath,
                    EnterAnimCallback(this, audience),
                    true, null, null
                )
            }
        } catch (e: FileNotFoundException) {
            // With no cached file this user is skipped and the next one is tried. Each call polls
            // one entry, so recursion stops when the queue is empty.
            playNext()
            e.printStackTrace()
        }
    }

    val svga: SVGAImageView get() = mSvga

    /**
     * Empties the queue and hides the view, so the next addAudience starts playback again.
     */
    fun reset() {
        audienceQueue.clear()
        svga.stopAnimation(svga.clearsAfterStop)
        svga.clear()
        ready = true
        svga.visibility = View.INVISIBLE
    }



    companion object {
        val zero = 0
    }
}

/*
 * Shows rotating watermark icons over the played video and shows a hold-to-speed-up overlay. The
 * view is inflated once and cached, and it starts a ticker that cycles through up to four icon
 * slots. The slot count is limited by the watermark list from SessionState. The ticker reposts
 * itself on the current icon view after each watermark's interval. Touch handling is delegated to
 * other listener classes. updateHoldState switches the current DianboVideoFragment player between
 * 1x and 2x speed and fades the overlay to match.
 */
package com.live.fox.ui.live

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.click.SwitchClickListener
import com.live.fox.R
import com.live.fox.utils.ImageLoader
import app.config.SessionState

class WatermarkFragment : Fragment() {
    private var rootView: View? = null
    /**
     * Slot positions match watermark list positions, so watermarkIndex addresses both at once.
     */
    private val signIcons = mutableListOf<ImageView>()
    lateinit var pauseIcon: ImageView
    private lateinit var multiPlayLayout: View
    private lateinit var animationIcon: ImageView
    var hideRunnable: Runnable? = null
    var firstRun = true

    companion object {
        private const val ZERO = 0
    }

    var handler: Handler? = Handler()
    var multiPlay = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached rootView is returned on later calls, so views are looked up and the ticker
        // starts only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_framelayout, container, false).apply {
                signIcons.addAll(arrayOf(
                    findViewById<ImageView>(R.id.live_control_iv_sign_one),
                    findViewById<ImageView>(R.id.live_control_iv_sign_two),
                    findViewById<ImageView>(R.id.live_control_iv_sign_three),
                    findViewById<ImageView>(R.id.live_control_iv_sign_four),
                ))

                val flContainer: View = findViewById(R.id.flContainer)
                pauseIcon = findViewById(R.id.ivPause)
                multiPlayLayout = findViewById(R.id.llMultiPlay)
                animationIcon = findViewById(R.id.ivAnimation)

                flContainer.setOnClickListener(SwitchClickListener(this@WatermarkFragment, 21))
                flContainer.setOnTouchListener(DelegatingTouchListener(this@WatermarkFragment, 0))
                // The interval is a string of seconds, so "5" schedules the next tick after 5000
                // ms. An empty string gives 0, which runs the next tick at once.
                if(SessionState.getWatermarks().isNotEmpty()){
                    ImageLoader.load(requireActivity(), SessionState.getWatermarks()[watermarkIndex].watermarkIcon, signIcons[watermarkIndex])
                    val waterSpeedTimeStr = SessionState.getWatermarks()[watermarkIndex].watermarkDisplayInterval
                    signIcons[watermarkIndex].postDelayed(watermarkTicker, (if (TextUtils.isEmpty(waterSpeedTimeStr)) "0" else waterSpeedTimeStr).toLong() * 1000)
                }
            }
        }
        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only hideRunnable is removed from the handler; the watermark ticker is posted on an icon
        // view, not on this handler.
        hideRunnable?.let { handler?.removeCallbacks(it) }
        handler = null
    }

    /**
     * The result is null unless the host is PlayLiveActivity and its current fragment is a
     * DianboVideoFragment.
     */
    fun getLiveFragment(): DianboVideoFragment? {
        activity.let {
            if (it is PlayLiveActivity) {
                it.getCurrentFragment().let { fragment ->
                    if (fragment is DianboVideoFragment) return fragment
                }
            }
        }
        return null
    }

    /**
     * A true value doubles playback speed and starts the overlay's frame animation, and false
     * restores normal speed. Nothing changes when getLiveFragment returns null.
     */
    fun updateHoldState(isMultiPlay: Boolean) {
        getLiveFragment()?.let {
            val speed = if (isMultiPlay) 2f else 1f
            it.player?.setPlaybackSpeed(speed)

            if (isMultiPlay) {
                multiPlayLayout.animate().alpha(1f).setDuration(200).start()
                (animationIcon.drawable as AnimationDrawable).start()
            } else {
                (animationIcon.drawable as AnimationDrawable).stop()
                multiPlayLayout.animate().alpha(0f).setDuration(200).start()
            }
        }
    }

    // 记录当前下标
    private var watermarkIndex= ZERO

    private val watermarkTicker: WatermarkTicker = WatermarkTicker()

    // 依次轮换显示水印图标
    private inner class WatermarkTicker : Runnable {
        override fun run() {
            // Once the fragment is detached or the activity is finishing, the ticker stops
            // reposting, which ends the rotation loop.
            if (isAdded && !requireActivity().isFinishing) {
                signIcons[watermarkIndex].visibility = View.INVISIBLE
                // The wrap limit is the smaller of the list size and the slot count. With 3
                // watermarks and 4 slots, index 2 gives 2 + 1 >= 3, so the index resets to 0.
                if (watermarkIndex + 1 >= minOf(SessionState.getWatermarks().size, signIcons.size)) {
                    watermarkIndex = ZERO
                } else {
                    watermarkIndex++
                }

                signIcons[watermarkIndex].visibility = View.VISIBLE
                ImageLoader.load(requireActivity(), SessionState.getWatermarks()[watermarkIndex].watermarkIcon, signIcons[watermarkIndex])
                val waterSpeedTimeStr = SessionState.getWatermarks()[watermarkIndex].watermarkDisplayInterval
                // Each tick schedules the next one using the interval of the watermark just shown.
                signIcons[watermarkIndex].postDelayed(this, (if (TextUtils.isEmpty(waterSpeedTimeStr)) "0" else waterSpeedTimeStr).toLong() * 1000)
            }

        }

    }
}

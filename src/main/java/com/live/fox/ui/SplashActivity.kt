package com.live.fox.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.o0_2
import app.click.ClickDispatcher
import app.click.SwitchClickListener
import app.config.AppConstants
import app.listeners2.SplashConfigLoader
import com.live.bw.R
import com.live.fox.utils.CacheStore
import com.live.fox.utils.ImageLoader
import live.kotlin.code.ui.main.CommonMainNew

/**
 * The launcher. The start-up itself (device check, maintenance and domain files, base config,
 * tabs) is SplashConfigLoader's; this screen shows the splash, the optional full-screen ad with its
 * skip countdown, and then opens the main screen.
 */
class SplashActivity : AppCompatActivity() {
    lateinit var loader: SplashConfigLoader
    var countDownTimer: CountDownTimer? = null
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<TextView>(R.id.tv_skip).setOnClickListener(SwitchClickListener(this, 9))
        findViewById<ImageView>(R.id.iv_splash_ad).setOnClickListener(ClickDispatcher(this, 8))
        loader = SplashConfigLoader(this)
        loader.checkDeviceEnvironment()
    }

    /**
     * Asks for the tab list of the main screen. It goes out once the base configuration that
     * arrived with this call has been applied, since that sets the gateway it is sent to.
     */
    fun loadTabInfo() {
        loader.handler.post { loader.requestTableInfo(o0_2(this, 29)) }
    }

    /**
     * Shows the start-up ad over the splash, with a five-second skip countdown; its link is kept
     * where the ad's tap (ClickDispatcher 8) reads it.
     */
    fun showSplashAd(openScreen: String?, openScreenUrl: String?) {
        CacheStore.named("MMLive").putString(AppConstants.ABOUT_APP_RULE_KEY, openScreenUrl ?: "")
        val adView = findViewById<ImageView>(R.id.iv_splash_ad)
        val skip = findViewById<TextView>(R.id.tv_skip)
        adView.visibility = View.VISIBLE
        ImageLoader.load(this, openScreen, adView)
        skip.visibility = View.VISIBLE
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(AD_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                skip.text = getString(R.string.splash_skip, (millisUntilFinished + 999L) / 1000L)
            }

            override fun onFinish() {
                navigateNext()
            }
        }.start()
    }

    /** Leaves the splash for the main screen; later calls do nothing. */
    fun navigateNext() {
        if (navigated || isFinishing) return
        navigated = true
        countDownTimer?.cancel()
        CommonMainNew.startMain(this)
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        loader.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val AD_MILLIS = 5000L
    }
}

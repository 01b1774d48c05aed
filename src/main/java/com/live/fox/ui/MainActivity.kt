package com.live.fox.ui

import android.view.View
import com.lbz.mmzb.R
import com.live.fox.common.CsListener
import live.kotlin.code.ui.main.CommonMainNew

/**
 * The main screen: bottom tabs over fl_main (CommonMainNew). Its start-up popups are the app
 * announcement and the first-deposit offer, queued once the screen is ready. It hosts the home
 * "hall" page (CsListener), whose hot games open in the game tab.
 */
class MainActivity : CommonMainNew(), CsListener {

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.layout_open_live).setOnClickListener(this)
    }

    override fun onContentReady() {
        fetchAndShowNotice()
    }

    /** "More games" on the home feed: the game tab. */
    fun openTaskCenter() {
        selectGameTab()
    }
}

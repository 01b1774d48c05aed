package com.live.fox.ui

import android.view.View
import com.lbz.mmzb.R
import live.kotlin.code.ui.main.CommonMainNew

/**
 * The main screen: bottom tabs over fl_main (CommonMainNew). Its start-up popups are the app
 * announcement and the first-deposit offer, queued once the screen is ready.
 */
class MainActivity : CommonMainNew() {

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.layout_open_live).setOnClickListener(this)
    }

    override fun onContentReady() {
        fetchAndShowNotice()
    }
}

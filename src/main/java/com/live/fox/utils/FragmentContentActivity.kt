/*
 * Shows one of two pages. If the intent carries fragment_flag 21, it shows the withdrawal records
 * fragment in the whole content area. Otherwise it shows a web page under a title bar. Every
 * companion entry point goes through start, which puts the title and url extras on the intent.
 * onCreate reads them back, sets the title and makes back call finish.
 */
package com.live.fox.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.moneyout.WithdrawFragment
import com.lbz.mmzb.R

/**
 * An in-app page under a title bar: the web page of a banner, an activity or an event, opened
 * with its title and url; or, with fragment_flag 21, the withdrawal records.
 */
class FragmentContentActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context?, title: String?, url: String?) {
            // With a null context the call does nothing and no screen starts.
            val ctx = context ?: return
            val intent = Intent(ctx, FragmentContentActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            ctx.startActivity(intent)
        }

        /**
         * launch, startWeb and startWebPage do exactly what start does.
         */
        @JvmStatic
        fun launch(context: Context?, title: String?, url: String?) = start(context, title, url)

        @JvmStatic
        fun startWeb(context: Context?, title: String?, url: String?) = start(context, title, url)

        @JvmStatic
        fun startWebPage(context: Context?, title: String?, url: String?) = start(context, title, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is checked before setContentView, so the title-bar layout is never inflated for
        // the records page. A missing flag reads as 0, which opens the web page.
        if (intent.getIntExtra("fragment_flag", 0) == 21) {
            // MoneyOutActivity's records: the gold withdrawals, under the list's own title bar.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, WithdrawFragment.newInstance(1)).commit()
            return
        }
        setContentView(R.layout.activity_fragment_content)
        findViewById<TextView>(R.id.fragment_content_title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<TextView>(R.id.fragment_content_back).setOnClickListener { finish() }
        val url = intent.getStringExtra(EXTRA_URL)
        // A null or empty url leaves the WebView blank, with only the title shown.
        if (!url.isNullOrEmpty()) {
            val webView = findViewById<WebView>(R.id.fragment_content_web)
            webView.settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link taps loading inside this WebView instead of opening
            // another app.
            webView.webViewClient = WebViewClient()
            webView.loadUrl(url)
        }
    }
}

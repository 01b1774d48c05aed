/*
 * A dialog that shows the game's name as its title and the game's playMethod HTML in a WebView,
 * with the back button routed through ClickRouter.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import live.kotlin.code.base.BaseKTDialogFragment as BaseDialogFragment
import com.lbz.mmzb.R
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.ui.usdthome.agent.ClickRouter

class HowToPlayFragment(val game: LiveGame): BaseDialogFragment(R.layout.fragment_how_to_play) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backBtn = view.findViewById<ImageView>(R.id.how_to_play_back)
        val title = view.findViewById<TextView>(R.id.how_to_play_title)
        val contentWeb = view.findViewById<WebView>(R.id.how_to_play_web)
        backBtn.setOnClickListener(ClickRouter(this, 10))
        title.text = game.chinese
        // The page text comes from the game's playMethod string rather than from a URL, and is
        // declared as UTF-8 HTML.
        contentWeb.loadDataWithBaseURL(null, game.playMethod, "text/html;charset=utf-8", "utf-8", null)
        val webSetting = contentWeb.settings
        // These settings are applied after loadDataWithBaseURL. The zoom and layout settings fit
        // the page to the screen width in a single column, with pinch zoom turned off.
        webSetting.javaScriptEnabled = true
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.setSupportZoom(false)
        webSetting.builtInZoomControls = false
        webSetting.displayZoomControls = false
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Text is drawn at 120 percent of its normal size.
        webSetting.textZoom = 60 * 2
    }
}

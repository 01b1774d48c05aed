/*
 * Shows a full-screen dialog whose body is a WebView rendering the HTML string given to the
 * constructor. onCreateView inflates the layout, wires the close icon and loads the HTML. The
 * WebView is kept in a field so onDestroy can release it. onResume makes the window fill the
 * screen with a transparent background, a 0.4 dim and the action-sheet animation.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.live.fox.R
import com.live.fox.common.DismissNotifyDialog
import me.jessyan.autosize.internal.CancelAdapt

class BigSpinRulesDialog(private val rulesHtml: String = "") : DismissNotifyDialog(), CancelAdapt {

    /**
     * Set in onCreateView and released in onDestroy; null before the view is created.
     */
    private var webView: WebView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_big_spin_rules, container, false)
        
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        
        webView = view.findViewById(R.id.webView)
        webView?.apply {
            settings?.defaultTextEncodingName = "UTF-8"

            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            // With null base and history URLs the string is loaded as a standalone UTF-8 HTML
            // document; the settings block below is applied after this call is made.
            loadDataWithBaseURL(null, rulesHtml, "text/html", "UTF-8", null)

            settings?.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                // textZoom is a percentage, so 200 draws text at twice its normal size; with zoom
                // support and controls turned off the user cannot change that scale.
                textZoom = 200
            }
        }
        
        return view
    }

    override fun onDestroy() {
        // The WebView is destroyed before the superclass teardown so its resources are freed along
        // with the fragment.
        webView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        dialog.window!!.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.4f)
            setWindowAnimations(R.style.ActionSheetDialogAnimation)
            attributes = params
        }
    }
    
    companion object {
        const val DEFAULT_CODE = 0
    }
}

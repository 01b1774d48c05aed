/*
 * Stores the parsed SVGA animation on the view, where PkTimerObserver later loads it; parse errors
 * are ignored.
 */
package com.live.fox.ui.live

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class PkSvgaCallback(private val view: ControllerLivePkView): SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view.videoItem = videoItem
    }
    override fun onError() {}
}

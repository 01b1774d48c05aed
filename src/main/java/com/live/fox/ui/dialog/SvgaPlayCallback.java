/*
 * Receives the parsed SVGA animation and plays it in the SVGAImageView passed at construction. On
 * a parse error it only logs, leaving the view as it was.
 */
package com.live.fox.ui.dialog;

import android.util.Log;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaPlayCallback implements SVGAParser.ParseCompletion {
    public final SVGAImageView svgView;

    public SvgaPlayCallback(SVGAImageView sVGAImageView) {
        this.svgView = sVGAImageView;
    }

    @Override
    public final void onError() {
        Log.e("playSvg", "onError: ");
    }

    @Override
    public final void onComplete(SVGAVideoEntity videoItem) {
        // Wraps the parsed entity in a drawable, sets it on the view, starts playback, and then
        // sets the loop count to 0.
        SVGADrawable sVGADrawable = new SVGADrawable(videoItem);
        this.svgView.setImageDrawable(sVGADrawable);
        this.svgView.startAnimation();
        this.svgView.setLoops(0);
    }
}

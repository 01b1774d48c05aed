// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served on Maven Central), a renderer:
// told how an SVGAImageView's animation runs, written from its callers in this app.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served on Maven Central), a renderer:
// the parsed animation. This plain stand-in parses nothing, so an entity has no frames. Written
// from its callers in this app.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    /** Number of frames: none, nothing is parsed. */
    int getFrames() {
        return 0;
    }
}

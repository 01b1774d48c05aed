// Stand-in for Tencent VAP's AnimView (not served on Maven Central): a plain stand-in for the
// animation renderer that draws nothing, written from its callers in this app.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

public class AnimView extends FrameLayout {

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How many times the animation plays; nothing is drawn, so it is not kept. */
    public void setLoop(int loop) {
    }

    /** Plays the animation file (may be called off the main thread); nothing is drawn. */
    public void startPlay(File file) {
    }
}

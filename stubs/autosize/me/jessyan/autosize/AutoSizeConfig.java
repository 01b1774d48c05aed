// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): the design size
// in dp that the screen is scaled to, written from its callers in this app.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private int mDesignWidthInDp = 360;
    private int mDesignHeightInDp = 640;
    private boolean mBaseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) sInstance = new AutoSizeConfig();
            }
        }
        return sInstance;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        mDesignHeightInDp = designHeightInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    public boolean isBaseOnWidth() {
        return mBaseOnWidth;
    }
}

// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): a page that
// gives its own design size, written from its callers in this app.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

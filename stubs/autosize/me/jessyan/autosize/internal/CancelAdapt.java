// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): marks a page
// that keeps the system density, written from its callers in this app.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

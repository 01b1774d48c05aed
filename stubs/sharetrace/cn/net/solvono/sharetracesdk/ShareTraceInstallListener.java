// Stand-in for the ShareTrace install-attribution SDK (not served on Maven Central): receives the
// answer of ShareTrace.getInstallTrace, written for its caller in this app.
package cn.net.solvono.sharetracesdk;

public interface ShareTraceInstallListener {
    /** The install was traced to a shared link. */
    void onInstall(AppData data);

    /** No trace is available. */
    void onError(int code, String message);
}

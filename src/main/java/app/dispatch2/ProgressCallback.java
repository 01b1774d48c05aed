package app.dispatch2;

/**
 * Told on the main thread each time the whole percentage of an upload or download changes.
 */
public interface ProgressCallback {
    void onProgress();
}

/*
 * Runnable posted to the main-thread handler during an upload; when it runs it calls onProgress on
 * the request body's listener.
 */
package app.progress;

public final class UploadProgressNotifier implements Runnable {
    public final ProgressRequestBody progressBody;

    public UploadProgressNotifier(ProgressRequestBody progressBody, int progress, long bytesWritten, long contentLength) {
        this.progressBody = progressBody;
    }

    @Override
    public final void run() {
        progressBody.listener.onProgress();
    }
}

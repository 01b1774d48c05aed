/*
 * Runnable posted to the main-thread handler during a download; when it runs it calls onProgress
 * on the body's listener as it is at that moment.
 */
package app.progress;

public final class DownloadProgressNotifier implements Runnable {
    public final ProgressResponseBody responseBody;

    public DownloadProgressNotifier(ProgressResponseBody responseBody, int progress, long bytesRead, long contentLength) {
        this.responseBody = responseBody;
    }

    @Override
    public final void run() {
        responseBody.listener.onProgress();
    }
}

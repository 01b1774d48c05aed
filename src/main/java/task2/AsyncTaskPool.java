/*
 * Holds a shared fixed-size thread pool and a Runnable that downloads a file by key and reports
 * the result through ResultCallback. The pool is built when INSTANCE is created during class
 * initialization, which also assigns the static executor. LoadTask wraps its callback in a
 * DownloadCallback for its url and hands that to HttpUtil.requestGet.
 */
package task2;

import android.support.v4.media.d_2;

import app.dispatch2.DownloadCallback;
import com.live.fox.utils.LogUtils2;
import net.jalvovia.HttpUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncTaskPool {
    public static ThreadPoolExecutor executor;
    public static final AsyncTaskPool INSTANCE = new AsyncTaskPool();

    public AsyncTaskPool() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // The pool has one or two threads: 8 processors give 2 and a single processor gives 1. The
        // unbounded queue holds any further tasks instead of adding threads.
        int corePoolSize = Math.max(1, Math.min(cpuCount, 2));

        executor = new ThreadPoolExecutor(
                corePoolSize,
                corePoolSize,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
    }

    public static final class InstanceHolder {
        public static final AsyncTaskPool instance = AsyncTaskPool.INSTANCE;
    }

    public static final class LoadTask implements Runnable {
        public final String fileKey;
        public final ResultCallback callback;
        public final String url;

        public LoadTask(String fileKey, String url, ResultCallback callback) {
            this.fileKey = fileKey;
            this.callback = callback;
            this.url = url;
        }

        @Override
        public final void run() {
            DownloadCallback downloadCallback = new DownloadCallback(url){
                @Override
                public final void download(String tempFilePath, boolean success) {
                    // When success is false, nothing is forwarded to the callback; only onError
                    // passes a message on.
                    if (success) {
                        callback.onSuccess(tempFilePath);
                        LogUtils2.log(d_2.m("JsonFileInfo", tempFilePath));
                    }

                }

                @Override
                public final void onError(String message) {
                    callback.onError(message);
                }


            };
            HttpUtil.requestGet(fileKey, downloadCallback);
        }
    }
}

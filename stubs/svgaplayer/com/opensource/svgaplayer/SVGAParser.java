// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served on Maven Central), a renderer:
// reads an animation file from assets or a stream on a background executor and reports, on the
// main thread, completion with an empty entity (this plain stand-in decodes nothing) when there
// was something to read, or an error when reading failed or found nothing. Written from its callers
// in this app.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told the files an animation's audio was unpacked to; no audio is unpacked here. */
    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    public static final ExecutorService threadPoolExecutor = Executors.newCachedThreadPool();

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        threadPoolExecutor.execute(() -> {
            try (InputStream stream = mContext.getAssets().open(name)) {
                read(stream, callback);
            } catch (IOException e) {
                report(callback, false);
            }
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false, null, null);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        threadPoolExecutor.execute(() -> {
            try {
                read(inputStream, callback);
            } catch (IOException e) {
                report(callback, false);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                        // already reported
                    }
                }
            }
        });
    }

    private void read(InputStream stream, ParseCompletion callback) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = stream.read(buffer)) != -1) {
            total += n;
        }
        report(callback, total > 0);
    }

    private void report(ParseCompletion callback, boolean complete) {
        if (callback == null) return;
        mMainHandler.post(() -> {
            if (complete) callback.onComplete(new SVGAVideoEntity());
            else callback.onError();
        });
    }
}

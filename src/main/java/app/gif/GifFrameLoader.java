/*
 * Plays a GIF by fetching its frames one at a time through Glide requests and handing each to a
 * main-thread Handler at the moment the frame should appear. loadNextFrame starts a request into a
 * new FrameTarget, whose delivery posts message 1 at a scheduled uptime; onFrameReady then makes
 * it the current frame, notifies the registered callbacks and posts message 2 to release the
 * previous target, then loads the next frame. The public flags started, isLoadingFrame and
 * isCleared gate this loop: callers must set started before anything loads, and only one request
 * is in flight at a time.
 */
package app.gif;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import app.image.options.e_2;
import m2.a_2;
import app.image.a0_2;
import n2.h_2;
import q2.d_2;
import v2.c_2;

/**
 * Loads and decodes the frames of a GIF one at a time.
 */
public final class GifFrameLoader {
    /**
     * Raw list of FrameCallback objects, notified from last to first on each new frame.
     */
    public final ArrayList callbacks;
    public final RequestManager requestManager;
    public final d_2 bitmapPool;
    public final Handler handler;
    public RequestBuilder<Bitmap> requestBuilder;
    public final a_2 gifDecoder;
    public boolean started;
    /**
     * Set while a request is outstanding, so repeated loadNextFrame calls do not start a second
     * one.
     */
    public boolean isLoadingFrame;
    /**
     * When true, every frame that arrives is released through message 2 instead of being shown.
     */
    public boolean isCleared;
    public Bitmap firstFrame;
    public FrameTarget current;
    /**
     * Holds a frame that arrived while not started; the next loadNextFrame delivers it before
     * requesting another.
     */
    public FrameTarget pendingFrame;
    public FrameTarget target;
    public h_2<Bitmap> transformation;
    public int bitmapByteSize;
    public int frameWidth;
    public int frameHeight;

    public GifFrameLoader(
            Glide glide, m2.e_2 gifDecoder, int width, int height, c_2 transformation, Bitmap firstFrame) {
        d_2 bitmapPool = glide.a;
        ContextWrapper context = glide.c;
        RequestManager requestManager = Glide.e(context.getBaseContext());
        RequestBuilder<Bitmap> requestBuilder = Glide.e(context.getBaseContext()).i()
                .A(((e_2) ((e_2) new e_2().e(p2.l_2.b).y())
                        .s(true)).j(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = requestManager;
        this.bitmapPool = bitmapPool;
        // Using the main looper means onFrameReady and target releases run on the main thread, in
        // the order their messages come due.
        this.handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.requestBuilder = requestBuilder;
        this.gifDecoder = gifDecoder;

        // firstFrame must be non-null, since its width and height are read during this call.
        setFrameTransformation(transformation, firstFrame);
    }

    public void setFrameTransformation(h_2<Bitmap> transformation, Bitmap firstFrame) {
        a0_2.t(transformation);
        this.transformation = transformation;
        a0_2.t(firstFrame);
        this.firstFrame = firstFrame;
        int shift = 6 >> 3;
        // The builder is replaced, so every later frame request carries this transformation.
        requestBuilder = requestBuilder.A(new e_2().w(transformation, true));

        bitmapByteSize = i3.l_2.c(firstFrame);
        frameWidth = firstFrame.getWidth();
        frameHeight = firstFrame.getHeight();
    }

    public void loadNextFrame() {
        if (!started || isLoadingFrame) {
            return;
        }

        FrameTarget state = pendingFrame;
        // A stored frame is delivered instead of starting a request, so no frame is skipped after
        // a restart.
        if (state != null) {
            pendingFrame = null;
            onFrameReady(state);
            return;
        }

        isLoadingFrame = true;

        // Read the delay of the current frame before advancing the decoder.
        a_2 decoder = gifDecoder;
        int delay = decoder.d();
        // Example: uptime 10,000 ms with a delay of 100 gives a target time of 10,100 ms, when
        // message 1 for this frame becomes due.
        long targetTime = SystemClock.uptimeMillis() + delay;
        decoder.b();

        // A fresh target per frame keeps each frame's bitmap separate until its own release
        // message.
        target = new FrameTarget(handler, decoder.f(), targetTime);
        RequestBuilder<Bitmap> builder = requestBuilder;

        // A new random value each time gives every frame request a different signature.
        h3.d_2 signature =
                new h3.d_2(Math.random());

        RequestBuilder<Bitmap> request = builder.A((e_2) new e_2()
                .q(signature)).I(decoder);
        request.G(target, request);
    }

    public void onFrameReady(FrameTarget next) {
        isLoadingFrame = false;

        if (isCleared) {
            // The loader has been cleared, so the frame is released rather than displayed.
            handler.obtainMessage(2, next).sendToTarget();
            return;
        }

        if (!started) {
            pendingFrame = next;
            return;
        }

        // A null resource means the target's bitmap was cleared; nothing is shown, but loading
        // still continues.
        if (next.resource != null) {
            if (firstFrame != null) {
                // The original first frame is given back through bitmapPool.d as soon as a decoded
                // frame replaces it.
                bitmapPool.d(firstFrame);
                firstFrame = null;
            }

            FrameTarget previous = current;
            current = next;

            // The callbacks are notified in reverse order.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                FrameCallback cb = (FrameCallback) callbacks.get(i);
                cb.onFrameAvailable();
            }

            if (previous != null) {
                // The previous frame is released only after the callbacks have switched to the new
                // one.
                handler.obtainMessage(2, previous).sendToTarget();
            }
        }

        // isLoadingFrame was reset at the top, so this call starts the next request and keeps the
        // loop running.
        loadNextFrame();
    }

    /**
     * Callback for listening to frame changes.
     */
    public interface FrameCallback {
        void onFrameAvailable();
    }

    public interface FrameReadyListener {

    }

    /**
     * The listener is accepted but never stored or called.
     */
    public void setOnEveryFrameReadyListener(FrameReadyListener frameReadyListener) {

    }

    /**
     * A target holding a single decoded frame.
     */
    public static final class FrameTarget extends f3.c_2 {
        public final Handler handler;
        public final int size;
        public final long uptimeMillis;
        public Bitmap resource;

        public FrameTarget(Handler handler, int size, long uptimeMillis) {
            this.handler = handler;
            this.size = size;
            this.uptimeMillis = uptimeMillis;
        }

        @Override
        public void a(Object resource, g3.d_2 transition) {
            this.resource = (Bitmap) resource;
            Message msg = handler.obtainMessage(1, this);
            // If the target time has already passed, the Handler delivers the message immediately.
            handler.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void h(Drawable placeholder) {
            // Clears the bitmap so that onFrameReady treats this frame as having no image.
            resource = null;
        }
    }

    public final class FrameHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Code 1 shows a frame and returns true; code 2 passes the target to requestManager.k;
            // code 2 and any other code return false.
            if (msg.what == 1) {
                onFrameReady((FrameTarget) msg.obj);
                return true;
            } else if (msg.what == 2) {
                FrameTarget target = (FrameTarget) msg.obj;
                requestManager.k(target);

            }
            return false;
        }
    }
}

// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served on Maven Central), a renderer:
// the texts and images a caller puts into an animation's named slots. They are kept (an image given
// by URL is fetched in the background) but, as nothing is drawn, never shown. Written from its
// callers in this app.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.StaticLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class SVGADynamicEntity {
    final HashMap<String, Bitmap> dynamicImage = new HashMap<>();
    final HashMap<String, StaticLayout> dynamicStaticLayoutText = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }

    /** Fetches the image on the parser's executor and sets it on the main thread. */
    public void setDynamicImage(String url, String forKey) {
        Handler handler = new Handler(Looper.getMainLooper());
        SVGAParser.threadPoolExecutor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream stream = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    if (bitmap != null) handler.post(() -> setDynamicImage(bitmap, forKey));
                }
            } catch (Exception ignored) {
                // the slot stays empty
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicStaticLayoutText.put(forKey, layoutText);
    }

    public void clearDynamicObjects() {
        dynamicImage.clear();
        dynamicStaticLayoutText.clear();
    }
}

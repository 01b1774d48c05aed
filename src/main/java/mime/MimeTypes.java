/*
 * Static map from file extension to MIME type for mkv and glb, built once at class load.
 */
package mime;

import java.util.Map;

import hd.b_2;
import kotlin.Pair;

public final class MimeTypes {
    public static final Map<String, String> MIME_TYPES;

    static {
        MIME_TYPES = b_2.k2(new Pair<>("mkv", "video/x-matroska"),
                new Pair<>("glb", "model/gltf-binary"));
    }
}

package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** The app's one Gson, for request bodies and cached lists, and lenient parsing. */
public final class JsonUtils {
    public static final Gson gson = new Gson();

    private JsonUtils() {
    }

    public static Gson getGson() {
        return gson;
    }

    /** The object the JSON text describes, or null when the text is empty or not valid JSON. */
    public static <T> T fromJson(Class<T> type, String json) {
        if (json == null || json.isEmpty()) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}

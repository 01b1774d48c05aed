package tools;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lzy.okgo.request.GetRequest;

/** Builds the app's GET requests; the caller adds headers and executes. */
public final class RequestFactory {

    private RequestFactory() {
    }

    /** A GET of {@code url} tagged with {@code tag} (for cancelling). */
    public static GetRequest<Object> get(String url, String tag) {
        return new GetRequest<Object>(url).tag(tag);
    }

    /** As {@link #get(String, String)}. */
    public static GetRequest<Object> create(String url, String tag) {
        return get(url, tag);
    }

    /** As {@link #get(String, String)}. */
    public static GetRequest<Object> newGetRequest(String url, String tag) {
        return get(url, tag);
    }

    /** A new transaction of {@code manager}; {@code owner} is not used. */
    public static FragmentTransaction beginTransaction(FragmentManager owner, FragmentManager manager) {
        return manager.beginTransaction();
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}

package requests;

import com.lzy.okgo.request.GetRequest;

import tools.RequestFactory;

/** GET requests, as {@link RequestFactory}. */
public final class HttpClient {

    private HttpClient() {
    }

    /** A GET of {@code url} tagged with {@code tag}. */
    public static GetRequest<Object> get(String url, String tag) {
        return RequestFactory.get(url, tag);
    }
}

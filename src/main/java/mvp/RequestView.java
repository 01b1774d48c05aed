package mvp;

/**
 * A screen told how a presenter's request ended.
 */
public interface RequestView {
    void onRequestSuccess();

    void onRequestFailed(int code, String msg);
}

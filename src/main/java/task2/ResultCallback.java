/*
 * Receives a LoadTask's outcome: the downloaded file path or an error message.
 */
package task2;

public interface ResultCallback {
    void onSuccess(String result);
    void onError(String error);
}

package callback;

/** Told when an operation (a bank card change, a bet, a withdrawal) went through. */
public interface SuccessCallback {
    void onSuccess();
}

package p4;

/**
 * Runnables the app posts, one kind per call site (the app's own merged lambda class).
 */
public final class d_2 implements Runnable {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                // BaseDialog.dismiss posts this to the dialog's handler; it does nothing when run.
                break;
            default:
                break;
        }
    }
}

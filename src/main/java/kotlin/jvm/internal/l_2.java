package kotlin.jvm.internal;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The app's own static helpers, which R8 merged into one holder class in a library package; each
 * method is one helper.
 * H(command): runs a shell command and gives what it printed.
 */
public final class l_2 {

    private l_2() {
    }

    /**
     * Runs command in a shell and returns its standard output, or null when it could not be run
     * (no shell, no such program, interrupted).
     */
    public static String H(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
            process.getOutputStream().close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            process.waitFor();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}

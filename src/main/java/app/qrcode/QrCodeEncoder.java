// Stand-in for the QR-code library the app draws its codes with (not served on Maven Central):
// encode(size, content) gives a size x size bitmap of the QR code of content, black on white with
// a quiet zone, or null when the content does not fit. Written from its callers in this app
// (QrLoadTask, TuiGuangToolActivity); the code itself is made by QrMatrix.
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class QrCodeEncoder {
    /** Light modules around the code, as the standard asks. */
    private static final int QUIET_ZONE = 4;

    private QrCodeEncoder() {
    }

    public static Bitmap encode(int size, String content) {
        if (content == null || size <= 0) {
            return null;
        }
        boolean[][] modules = QrMatrix.encode(content);
        if (modules == null) {
            return null;
        }
        int count = modules.length + 2 * QUIET_ZONE;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            int row = y * count / size - QUIET_ZONE;
            for (int x = 0; x < size; x++) {
                int col = x * count / size - QUIET_ZONE;
                boolean dark = row >= 0 && row < modules.length && col >= 0 && col < modules.length
                        && modules[row][col];
                pixels[y * size + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}

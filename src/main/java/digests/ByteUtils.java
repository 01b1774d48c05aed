package digests;

/**
 * Byte helpers for math.galois.ScratchHolder's keyed hash.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /**
     * The value as a big-endian block of size bytes (the prefix block fed before the data).
     */
    public static byte[] toBytes(int size, long value) {
        byte[] out = new byte[size];
        for (int i = size - 1; i >= 0; i--) {
            out[i] = (byte) value;
            value >>>= 8;
        }
        return out;
    }
}

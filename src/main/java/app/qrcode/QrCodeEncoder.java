package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;

/**
 * Draws a text (a pay link) as a QR code: byte mode, error correction level L, the smallest of
 * versions 1 to 10 that holds it, mask pattern 0, with a four-module quiet zone.
 */
public final class QrCodeEncoder {

    /** Per version 1..10: EC codewords per block, then (blocks, data codewords) of both groups. */
    private static final int[][] BLOCKS_L = {
            {7, 1, 19, 0, 0}, {10, 1, 34, 0, 0}, {15, 1, 55, 0, 0}, {20, 1, 80, 0, 0},
            {26, 1, 108, 0, 0}, {18, 2, 68, 0, 0}, {20, 2, 78, 0, 0}, {24, 2, 97, 0, 0},
            {30, 2, 116, 0, 0}, {18, 2, 68, 2, 69}};
    private static final int[][] ALIGNMENT = {
            {}, {6, 18}, {6, 22}, {6, 26}, {6, 30}, {6, 34}, {6, 22, 38}, {6, 24, 42}, {6, 26, 46}, {6, 28, 50}};

    private static final int[] EXP = new int[512];
    private static final int[] LOG = new int[256];

    static {
        int x = 1;
        for (int i = 0; i < 255; i++) {
            EXP[i] = x;
            LOG[x] = i;
            x <<= 1;
            if ((x & 0x100) != 0) x ^= 0x11D;
        }
        for (int i = 255; i < 512; i++) EXP[i] = EXP[i - 255];
    }

    private QrCodeEncoder() {
    }

    /** A square bitmap of sizePx pixels, or null when the text is empty or too long. */
    public static Bitmap encode(int sizePx, String text) {
        if (text == null || text.isEmpty() || sizePx <= 0) return null;
        boolean[][] modules = encodeModules(text.getBytes(StandardCharsets.UTF_8));
        if (modules == null) return null;
        int n = modules.length + 8;
        int scale = Math.max(1, sizePx / n);
        int offset = (sizePx - scale * modules.length) / 2;
        int[] pixels = new int[sizePx * sizePx];
        for (int y = 0; y < sizePx; y++) {
            for (int x = 0; x < sizePx; x++) {
                int my = (y - offset) / scale, mx = (x - offset) / scale;
                boolean dark = y >= offset && x >= offset && my < modules.length && mx < modules.length && modules[my][mx];
                pixels[y * sizePx + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, sizePx, sizePx, Bitmap.Config.ARGB_8888);
    }

    private static boolean[][] encodeModules(byte[] data) {
        int version = 0;
        int dataCodewords = 0;
        for (int v = 1; v <= 10; v++) {
            int[] b = BLOCKS_L[v - 1];
            int capacity = b[1] * b[2] + b[3] * b[4];
            int bits = 4 + (v < 10 ? 8 : 16) + 8 * data.length;
            if (bits <= capacity * 8) {
                version = v;
                dataCodewords = capacity;
                break;
            }
        }
        if (version == 0) return null;

        // Mode, length and bytes, the terminator, then the pad bytes.
        BitBuffer buffer = new BitBuffer(dataCodewords);
        buffer.append(0b0100, 4);
        buffer.append(data.length, version < 10 ? 8 : 16);
        for (byte d : data) buffer.append(d & 0xFF, 8);
        buffer.append(0, Math.min(4, dataCodewords * 8 - buffer.length));
        buffer.append(0, (8 - buffer.length % 8) % 8);
        for (int pad = 0xEC; buffer.length < dataCodewords * 8; pad ^= 0xEC ^ 0x11) buffer.append(pad, 8);

        byte[] codewords = interleave(buffer.bytes, BLOCKS_L[version - 1]);
        int size = 17 + 4 * version;
        boolean[][] modules = new boolean[size][size];
        boolean[][] function = new boolean[size][size];
        drawFunctionPatterns(modules, function, version);
        drawCodewords(modules, function, codewords);
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++)
                if (!function[y][x] && (x + y) % 2 == 0) modules[y][x] = !modules[y][x];
        drawFormatBits(modules, function, 0);
        return modules;
    }

    /** Splits the data into blocks, adds each block's error correction, and interleaves them. */
    private static byte[] interleave(byte[] data, int[] spec) {
        int ecLen = spec[0];
        int blocks = spec[1] + spec[3];
        byte[][] dataBlocks = new byte[blocks][];
        byte[][] ecBlocks = new byte[blocks][];
        int pos = 0;
        for (int i = 0; i < blocks; i++) {
            int len = i < spec[1] ? spec[2] : spec[4];
            dataBlocks[i] = new byte[len];
            System.arraycopy(data, pos, dataBlocks[i], 0, len);
            pos += len;
            ecBlocks[i] = reedSolomon(dataBlocks[i], ecLen);
        }
        int maxData = Math.max(spec[2], spec[4]);
        byte[] result = new byte[data.length + ecLen * blocks];
        int k = 0;
        for (int i = 0; i < maxData; i++)
            for (int b = 0; b < blocks; b++)
                if (i < dataBlocks[b].length) result[k++] = dataBlocks[b][i];
        for (int i = 0; i < ecLen; i++)
            for (int b = 0; b < blocks; b++) result[k++] = ecBlocks[b][i];
        return result;
    }

    private static byte[] reedSolomon(byte[] data, int degree) {
        // Generator: the product of (x - a^i) for i below degree, highest power first.
        int[] gen = new int[degree + 1];
        gen[0] = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = i + 1; j >= 1; j--) gen[j] = gen[j] ^ multiply(gen[j - 1], EXP[i]);
        }
        int[] rem = new int[data.length + degree];
        for (int i = 0; i < data.length; i++) rem[i] = data[i] & 0xFF;
        for (int i = 0; i < data.length; i++) {
            int coef = rem[i];
            if (coef != 0)
                for (int j = 1; j <= degree; j++) rem[i + j] ^= multiply(gen[j], coef);
        }
        byte[] ec = new byte[degree];
        for (int i = 0; i < degree; i++) ec[i] = (byte) rem[data.length + i];
        return ec;
    }

    private static int multiply(int a, int b) {
        return a == 0 || b == 0 ? 0 : EXP[LOG[a] + LOG[b]];
    }

    private static void drawFunctionPatterns(boolean[][] m, boolean[][] f, int version) {
        int size = m.length;
        for (int i = 0; i < size; i++) {
            set(m, f, 6, i, i % 2 == 0);
            set(m, f, i, 6, i % 2 == 0);
        }
        drawFinder(m, f, 3, 3);
        drawFinder(m, f, size - 4, 3);
        drawFinder(m, f, 3, size - 4);
        int[] align = ALIGNMENT[version - 1];
        int last = align.length - 1;
        for (int i = 0; i < align.length; i++) {
            for (int j = 0; j < align.length; j++) {
                if ((i == 0 && j == 0) || (i == 0 && j == last) || (i == last && j == 0)) continue;
                for (int dy = -2; dy <= 2; dy++)
                    for (int dx = -2; dx <= 2; dx++)
                        set(m, f, align[i] + dx, align[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
            }
        }
        drawFormatBits(m, f, 0);
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(m, f, a, b, bit);
                set(m, f, b, a, bit);
            }
        }
    }

    private static void drawFinder(boolean[][] m, boolean[][] f, int cx, int cy) {
        int size = m.length;
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx, y = cy + dy;
                int dist = Math.max(Math.abs(dx), Math.abs(dy));
                if (x >= 0 && x < size && y >= 0 && y < size) set(m, f, x, y, dist != 2 && dist != 4);
            }
        }
    }

    /** Level L (format bits 01) with the given mask, both copies, and the dark module. */
    private static void drawFormatBits(boolean[][] m, boolean[][] f, int mask) {
        int size = m.length;
        int data = 1 << 3 | mask;
        int rem = data;
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(m, f, 8, i, bit(bits, i));
        set(m, f, 8, 7, bit(bits, 6));
        set(m, f, 8, 8, bit(bits, 7));
        set(m, f, 7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) set(m, f, 14 - i, 8, bit(bits, i));
        for (int i = 0; i < 8; i++) set(m, f, size - 1 - i, 8, bit(bits, i));
        for (int i = 8; i < 15; i++) set(m, f, 8, size - 15 + i, bit(bits, i));
        set(m, f, 8, size - 8, true);
    }

    /** The codeword bits in the two-column zigzag from the bottom right, around the patterns. */
    private static void drawCodewords(boolean[][] m, boolean[][] f, byte[] data) {
        int size = m.length;
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    if (!f[y][x] && i < data.length * 8) {
                        m[y][x] = bit(data[i >>> 3], 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }

    private static boolean bit(int value, int index) {
        return ((value >>> index) & 1) != 0;
    }

    /** Module at column x, row y, marked as part of a pattern. */
    private static void set(boolean[][] m, boolean[][] f, int x, int y, boolean dark) {
        m[y][x] = dark;
        f[y][x] = true;
    }

    private static final class BitBuffer {
        final byte[] bytes;
        int length;

        BitBuffer(int capacityBytes) {
            bytes = new byte[capacityBytes];
        }

        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                if (((value >>> i) & 1) != 0) bytes[length >>> 3] |= (byte) (0x80 >>> (length & 7));
                length++;
            }
        }
    }
}

package app.qrcode;

import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in for the QR-code library (see QrCodeEncoder): the modules of a QR code
 * (ISO/IEC 18004) for a text, in byte mode at error-correction level L, versions 1 to 10 (up to
 * 271 bytes of UTF-8), with the mask of the lowest penalty. true is dark.
 */
final class QrMatrix {
    /** Per version 1..10: EC codewords per block, then (block count, data codewords) groups. */
    private static final int[][] BLOCKS = {
            {}, {7, 1, 19}, {10, 1, 34}, {15, 1, 55}, {20, 1, 80}, {26, 1, 108},
            {18, 2, 68}, {20, 2, 78}, {24, 2, 97}, {30, 2, 116}, {18, 2, 68, 2, 69}};
    private static final int[][] ALIGNMENT = {
            {}, {}, {6, 18}, {6, 22}, {6, 26}, {6, 30}, {6, 34},
            {6, 22, 38}, {6, 24, 42}, {6, 26, 46}, {6, 28, 50}};
    private static final int MAX_VERSION = 10;
    /** Format bits of level L. */
    private static final int LEVEL_L = 1;

    private final int size;
    private final boolean[][] modules;
    private final boolean[][] function;

    private QrMatrix(int version) {
        size = version * 4 + 17;
        modules = new boolean[size][size];
        function = new boolean[size][size];
    }

    /** The modules, [row][column]; null when the text is too long for version 10. */
    static boolean[][] encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int version = 1; version <= MAX_VERSION; version++) {
            int countBits = version < 10 ? 8 : 16;
            if (4 + countBits + bytes.length * 8 <= dataCodewords(version) * 8) {
                return build(version, bytes, countBits, -1);
            }
        }
        return null;
    }

    private static int dataCodewords(int version) {
        int[] b = BLOCKS[version];
        int total = 0;
        for (int i = 1; i < b.length; i += 2) total += b[i] * b[i + 1];
        return total;
    }

    private static boolean[][] build(int version, byte[] bytes, int countBits, int forcedMask) {
        int capacity = dataCodewords(version);
        BitBuffer bits = new BitBuffer();
        bits.append(4, 4);
        bits.append(bytes.length, countBits);
        for (byte b : bytes) bits.append(b & 0xFF, 8);
        bits.append(0, Math.min(4, capacity * 8 - bits.length));
        bits.append(0, (8 - bits.length % 8) % 8);
        byte[] data = new byte[capacity];
        for (int i = 0; i < bits.length; i++) {
            if (bits.get(i)) data[i >>> 3] |= (byte) (0x80 >>> (i & 7));
        }
        for (int i = bits.length / 8, pad = 0; i < capacity; i++, pad++) {
            data[i] = (byte) (pad % 2 == 0 ? 0xEC : 0x11);
        }

        QrMatrix qr = new QrMatrix(version);
        qr.drawFunctionPatterns(version);
        qr.drawCodewords(interleave(version, data));
        int mask = forcedMask;
        if (mask < 0) {
            int best = Integer.MAX_VALUE;
            for (int m = 0; m < 8; m++) {
                qr.applyMask(m);
                qr.drawFormat(m);
                int penalty = qr.penalty();
                if (penalty < best) {
                    best = penalty;
                    mask = m;
                }
                qr.applyMask(m);
            }
        }
        qr.applyMask(mask);
        qr.drawFormat(mask);
        return qr.modules;
    }

    /** Splits data into the version's blocks, adds each block's EC codewords, and interleaves. */
    private static byte[] interleave(int version, byte[] data) {
        int[] b = BLOCKS[version];
        int ecLen = b[0];
        int blockCount = 0;
        for (int i = 1; i < b.length; i += 2) blockCount += b[i];
        byte[][] blocks = new byte[blockCount][];
        byte[][] ecs = new byte[blockCount][];
        byte[] generator = generator(ecLen);
        int k = 0, offset = 0, maxLen = 0;
        for (int i = 1; i < b.length; i += 2) {
            for (int n = 0; n < b[i]; n++, k++) {
                blocks[k] = new byte[b[i + 1]];
                System.arraycopy(data, offset, blocks[k], 0, b[i + 1]);
                offset += b[i + 1];
                ecs[k] = remainder(blocks[k], generator);
                maxLen = Math.max(maxLen, b[i + 1]);
            }
        }
        byte[] out = new byte[data.length + ecLen * blockCount];
        int pos = 0;
        for (int i = 0; i < maxLen; i++) {
            for (byte[] block : blocks) {
                if (i < block.length) out[pos++] = block[i];
            }
        }
        for (int i = 0; i < ecLen; i++) {
            for (byte[] ec : ecs) out[pos++] = ec[i];
        }
        return out;
    }

    /** GF(256) product with the polynomial x^8 + x^4 + x^3 + x^2 + 1. */
    private static int multiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z & 0xFF;
    }

    /** Coefficients (highest first, leading 1 left out) of the product of (x - 2^i), i < degree. */
    private static byte[] generator(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < result.length; j++) {
                result[j] = (byte) multiply(result[j] & 0xFF, root);
                if (j + 1 < result.length) result[j] ^= result[j + 1];
            }
            root = multiply(root, 0x02);
        }
        return result;
    }

    private static byte[] remainder(byte[] data, byte[] generator) {
        byte[] result = new byte[generator.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= (byte) multiply(generator[i] & 0xFF, factor);
            }
        }
        return result;
    }

    private void set(int row, int col, boolean dark) {
        modules[row][col] = dark;
        function[row][col] = true;
    }

    private void drawFunctionPatterns(int version) {
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        drawFinder(3, 3);
        drawFinder(3, size - 4);
        drawFinder(size - 4, 3);
        int[] align = ALIGNMENT[version];
        for (int i = 0; i < align.length; i++) {
            for (int j = 0; j < align.length; j++) {
                boolean corner = (i == 0 && j == 0) || (i == 0 && j == align.length - 1)
                        || (i == align.length - 1 && j == 0);
                if (!corner) drawAlignment(align[i], align[j]);
            }
        }
        drawFormat(0);
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(b, a, bit);
                set(a, b, bit);
            }
        }
    }

    private void drawFinder(int row, int col) {
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int dist = Math.max(Math.abs(dx), Math.abs(dy));
                int r = row + dy, c = col + dx;
                if (r >= 0 && r < size && c >= 0 && c < size) set(r, c, dist != 2 && dist != 4);
            }
        }
    }

    private void drawAlignment(int row, int col) {
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                set(row + dy, col + dx, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
            }
        }
    }

    private void drawFormat(int mask) {
        int data = LEVEL_L << 3 | mask;
        int rem = data;
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(i, 8, bit(bits, i));
        set(7, 8, bit(bits, 6));
        set(8, 8, bit(bits, 7));
        set(8, 7, bit(bits, 8));
        for (int i = 9; i < 15; i++) set(8, 14 - i, bit(bits, i));
        for (int i = 0; i < 8; i++) set(8, size - 1 - i, bit(bits, i));
        for (int i = 8; i < 15; i++) set(size - 15 + i, 8, bit(bits, i));
        set(size - 8, 8, true);
    }

    private static boolean bit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    private void drawCodewords(byte[] data) {
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int col = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int row = upward ? size - 1 - vert : vert;
                    if (!function[row][col] && i < data.length * 8) {
                        modules[row][col] = bit(data[i >>> 3], 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }

    private void applyMask(int mask) {
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                if (function[r][c]) continue;
                boolean invert;
                switch (mask) {
                    case 0: invert = (r + c) % 2 == 0; break;
                    case 1: invert = r % 2 == 0; break;
                    case 2: invert = c % 3 == 0; break;
                    case 3: invert = (r + c) % 3 == 0; break;
                    case 4: invert = (r / 2 + c / 3) % 2 == 0; break;
                    case 5: invert = r * c % 2 + r * c % 3 == 0; break;
                    case 6: invert = (r * c % 2 + r * c % 3) % 2 == 0; break;
                    default: invert = ((r + c) % 2 + r * c % 3) % 2 == 0; break;
                }
                modules[r][c] ^= invert;
            }
        }
    }

    /** The standard penalty: runs, 2x2 blocks, finder-like patterns and the dark share. */
    private int penalty() {
        int result = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int a = 0; a < size; a++) {
                int run = 0;
                boolean last = false;
                for (int b = 0; b < size; b++) {
                    boolean dark = pass == 0 ? modules[a][b] : modules[b][a];
                    if (b > 0 && dark == last) {
                        run++;
                    } else {
                        if (run >= 5) result += run - 2;
                        run = 1;
                        last = dark;
                    }
                }
                if (run >= 5) result += run - 2;
                for (int b = 0; b + 10 < size + 4; b++) {
                    if (finderLike(pass, a, b)) result += 40;
                }
            }
        }
        int darkCount = 0;
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                if (modules[r][c]) darkCount++;
                if (r + 1 < size && c + 1 < size) {
                    boolean d = modules[r][c];
                    if (d == modules[r][c + 1] && d == modules[r + 1][c] && d == modules[r + 1][c + 1]) result += 3;
                }
            }
        }
        int total = size * size;
        int k = (Math.abs(darkCount * 20 - total * 10) + total - 1) / total - 1;
        return result + Math.max(0, k) * 10;
    }

    /** 1:1:3:1:1 dark-light pattern with four light modules on one side, from offset b - 4. */
    private boolean finderLike(int pass, int a, int b) {
        boolean[] p = {true, false, true, true, true, false, true};
        boolean left = true, right = true;
        for (int i = 0; i < 7; i++) {
            if (at(pass, a, b + i) != p[i]) return false;
        }
        for (int i = 1; i <= 4; i++) {
            left &= !at(pass, a, b - i);
            right &= !at(pass, a, b + 6 + i);
        }
        return left || right;
    }

    private boolean at(int pass, int a, int b) {
        if (b < 0 || b >= size) return false;
        return pass == 0 ? modules[a][b] : modules[b][a];
    }

    private static final class BitBuffer {
        private final java.util.BitSet set = new java.util.BitSet();
        int length;

        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--) set.set(length++, ((value >>> i) & 1) != 0);
        }

        boolean get(int i) {
            return set.get(i);
        }
    }
}

package mathutil;

/** Integer helpers of AppHelpers. */
public final class IntMath {
    private IntMath() {
    }

    /** value wrapped into 0..size-1 (also for a negative value), as a cyclic index. */
    public static int combine(int value, int size) {
        return Math.floorMod(value, size);
    }
}

/*
 * A fixed set of state descriptors, each a numeric code plus an enabled flag and an exclusive
 * flag. Only code 1 is exclusive, only code 2 is disabled, and code 1 exists only inside VALUES,
 * with no named constant.
 */
package lottery.level;

public final class StateFlags
{

    public static final StateFlags DEFAULT = new StateFlags(0, true, false);
    public static final StateFlags SECOND = new StateFlags(2, false, false);
    public static final StateFlags THIRD = new StateFlags(3, true, false);
    public static final StateFlags FOURTH = new StateFlags(4, true, false);
    /**
     * Each entry sits at the index equal to its code, 0 to 4, so VALUES[code] finds the
     * descriptor.
     */
    public static final StateFlags[] VALUES = new StateFlags[]{
            DEFAULT,
            new StateFlags(1, true, true),
            SECOND, THIRD, FOURTH};
    public final int code;
    public final boolean enabled;
    public final boolean exclusive;

    public StateFlags(int code, boolean enabled, boolean exclusive)
    {
        this.code = code;
        this.enabled = enabled;
        this.exclusive = exclusive;
    }
}

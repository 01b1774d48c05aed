package lottery.level;

public final class Tier {
    public static final Tier NONE = new Tier(0, false);
    public static final Tier SECOND = new Tier(2, false);
    public static final Tier FOURTH = new Tier(4, false);
    public static final Tier SIXTH = new Tier(6, false);
    public static final Tier NINTH = new Tier(9, true);

    /**
     * Holds levels 0 to 10 in order, with level 10 appearing twice, once with each flag. Levels 1,
     * 3, 5, 7 and 9 carry flag true.
     */
    public static final Tier[] VALUES = new Tier[]{
            NONE,
            new Tier(1, true),
            SECOND,
            new Tier(3, true),
            FOURTH,
            new Tier(5, true),
            SIXTH,
            new Tier(7, true),
            new Tier(8, false),
            NINTH,
            new Tier(10, false),
            new Tier(10, true),
    };

    public Tier(int level, boolean flag) {
        this.level = level;
        this.flag = flag;
    }

    public final int level;
    public final boolean flag;

    /**
     * A lower level wins outright. On equal levels this tier wins when its flag is false or when
     * it is the NINTH instance itself (an identity check). For example, SECOND beats new Tier(2,
     * false), and Tier(1, true) does not beat Tier(1, true). NINTH beats new Tier(9, true), but
     * not the reverse.
     */
    public final boolean beats(Tier tier) {
        return level < tier.level || (!flag || this == NINTH) && level == tier.level;
    }
}

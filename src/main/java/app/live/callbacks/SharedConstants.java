package app.live.callbacks;

public final class SharedConstants {

    // --- Boolean constants ---
    public static final Boolean TRUE          = java.lang.Boolean.TRUE;
    public static final Boolean FALSE         = java.lang.Boolean.FALSE;

    public static final Boolean DEFAULT_FLAG  = FALSE;

    // --- Integer constants ---
    public static final Integer ONE           = Integer.valueOf(1);
    public static final Integer ZERO          = Integer.valueOf(0);

    /**
     * FLAG takes DEFAULT_FLAG, so it is FALSE and changes with it.
     */
    public static final Boolean FLAG          = DEFAULT_FLAG;

    /**
     * This build is the anchor client: a certified anchor (auth 2) may open a live room from it.
     */
    public static final Boolean IsAnchorClient = TRUE;
}

package app;

/**
 * Flags set just before the app opens one of its own screens, so the screen being left can tell
 * an in-app move from the app going to the background.
 */
public final class NavigationState {

    /** Set by the profile editor before it opens the name, signature or password screens. */
    public static boolean isInnerJump;
    /** Set by the home tabs before they open a sub-page. */
    public static boolean launchingSubPage;

    private NavigationState() {
    }
}

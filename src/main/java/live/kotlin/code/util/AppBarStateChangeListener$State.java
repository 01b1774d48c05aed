/*
 * Lists three app bar states: EXPANDED, COLLAPSED and IDLE.
 */
package live.kotlin.code.util;

public enum AppBarStateChangeListener$State {
    EXPANDED,
    COLLAPSED,
    IDLE;

    static {
        int ignored  = 3 ^ 5;
    }
}

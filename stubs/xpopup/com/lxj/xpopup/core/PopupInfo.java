// Stand-in for XPopup 2.x (com.lxj.xpopup, not served on Maven Central): the settings of one popup,
// written from its callers in this app.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** A tap outside the popup's content dismisses it. */
    public boolean dismissOnTouchOutside = true;
    /** The screen behind the popup is dimmed. */
    public boolean hasShadowBg = true;
    /** Background colour behind the popup's content (0: none). */
    public int bgColor = 0;
    /** The popup takes the focus when shown. */
    public boolean isRequestFocus = true;
    /** The content is inflated again (and onCreate runs again) on the next show. */
    public boolean isDestroyOnDismiss = false;
}

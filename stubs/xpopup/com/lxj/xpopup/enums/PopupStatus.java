// Stand-in for XPopup 2.x (com.lxj.xpopup, not served on Maven Central): where a popup is in its
// show/dismiss cycle, written from its callers in this app.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing
}

// Stand-in for ru.oleg543.utils.Window (a helper of unknown origin, served nowhere): static forms
// of android.view.Window's flag setters, written from its callers in this app.
package ru.oleg543.utils;

public final class Window {
    private Window() {
    }

    public static void addFlags(android.view.Window window, int flags) {
        window.addFlags(flags);
    }

    public static void setFlags(android.view.Window window, int flags, int mask) {
        window.setFlags(flags, mask);
    }
}

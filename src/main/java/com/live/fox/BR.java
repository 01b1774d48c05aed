package com.live.fox;

/** The data-binding variable ids the layouts' bindings use (what the data-binding compiler writes). */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int loginPageType = 2;
    public static final int model = 3;
    public static final int v = 4;
    public static final int view = 5;
    public static final int viewModel = 6;
}

/*
 * Holds an unmodifiable copy of a builder's class-keyed map, so later edits to the builder's map
 * do not reach it.
 */
package com.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Map<Class<?>, Object> a;

    public h_2(a_2 builder) {
        this.a = Collections.unmodifiableMap(new HashMap(builder.a));
    }

    public static final class a_2 {
        public final HashMap a = new HashMap();
    }
}

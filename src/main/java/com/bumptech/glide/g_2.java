/*
 * Wraps the application context and holds the objects one image-loading setup shares: array pool,
 * coroutine scope, engine, request listeners, a class-keyed map, components and a log level, all
 * fixed at construction. Default request options are built on first use and then reused; the
 * registry is fetched through a supplier wrapper on each call to b().
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

import collection.TypeMap;
import engine.Engine;
import kotlinx.coroutines.b0_2;
import options.RequestListener;
import options.RequestOptions;
import pool.ArrayPool;
import supplier.SupplierWrapper;

public final class g_2 extends ContextWrapper {
    public static final a_2 k = new a_2<>();
    public final ArrayPool a;
    public final h_2 h;
    public final b0_2 c;
    public RequestOptions j;
    public final Engine g;
    public final SupplierWrapper b;
    public final b_2.a_2 d;
    public final int i;
    public final List<RequestListener<Object>> e;
    public final Map<Class<?>, m_2<?, ?>> f;

    public g_2(Context context, ArrayPool arrayPool, i_2 registrySupplier, b0_2 coroutineScope, c_2 optionsFactory, TypeMap transcoderFactories, List requestListeners, Engine engine, h_2 components, int logLevel) {
        // Wrapping the application context rather than the context passed in means this object
        // does not hold on to an activity.
        super(context.getApplicationContext());
        this.a = arrayPool;
        this.c = coroutineScope;
        this.d = optionsFactory;
        this.e = requestListeners;
        this.f = transcoderFactories;
        this.g = engine;
        this.h = components;
        this.i = logLevel;
        this.b = new SupplierWrapper(registrySupplier);
    }

    /**
     * Built once under the instance lock and marked locked before it is stored, so every caller
     * gets the same options object.
     */
    public final RequestOptions a() {
        synchronized (this) {
            if (this.j == null) {
                ((c_2) this.d).getClass();
                RequestOptions options = new RequestOptions();
                options.locked = true;
                this.j = options;
            }
            return this.j;
        }
    }

    /**
     * Delegates to the supplier wrapper built from the registry supplier; the result is cast to
     * Registry, so the supplier must produce one.
     */
    public final Registry b() {
        return (Registry) this.b.get();
    }
}

/*
 * Supplies the registry by delegating to j_2.a with the stored builder, module list and app
 * module, inside a trace section. A flag held while that call runs makes a nested get throw
 * instead of recursing.
 */
package com.bumptech.glide;

import android.os.Trace;

import java.util.ArrayList;
import java.util.List;

import module.AppModule;
import supplier.Supplier;

public final class i_2 implements Supplier {
    public final b_2 b;
    public final AppModule d;
    /**
     * True only while get is building.
     */
    public boolean a;
    public final List c;

    public i_2(b_2 builder, ArrayList modules, AppModule appModule) {
        this.b = builder;
        this.c = modules;
        this.d = appModule;
    }

    @Override
    public final Object get() {
        if (this.a) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.a = true;
        // The finally block clears the flag and ends the trace section even when building throws,
        // so a later get can try again and trace sections stay paired.
        try {
            return j_2.a(this.b, this.c, this.d);
        } finally {
            this.a = false;
            Trace.endSection();
        }
    }
}

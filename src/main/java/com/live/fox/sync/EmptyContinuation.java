/*
 * Acts as a Continuation whose coroutine context is the given SyncCallback and which ignores
 * whatever result the coroutine resumes with.
 */
package com.live.fox.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

public final class EmptyContinuation implements Continuation<Unit> {
    public final CoroutineContext context;

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
    }

    public EmptyContinuation(SyncCallback syncCallback) {
        this.context = syncCallback;
    }
}

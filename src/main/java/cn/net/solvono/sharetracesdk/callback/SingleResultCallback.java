/*
 * Forwards to the wrapped listener only the first response with code 200 and a non-empty body.
 * Every response, including null or failed ones, is still added to the shared list and counts the
 * latch down once, so a thread waiting on the latch can collect all of them.
 */
package cn.net.solvono.sharetracesdk.callback;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.net.solvono.sharetracesdk.common.HttpResponse;

public class SingleResultCallback implements ResultListener {

    public final AtomicBoolean delivered;
    public final ResultListener listener;
    public final List results;
    public final CountDownLatch latch;

    public SingleResultCallback(AtomicBoolean delivered, ResultListener listener, List results, CountDownLatch latch) {
        this.delivered = delivered;
        this.listener = listener;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onResult(HttpResponse result) {
        if (result != null) {
            result.toString();
        }
        // compareAndSet comes last, so only a qualifying response claims the flag, and callbacks
        // built with the same flag deliver at most once between them.
        if (result != null && result.code == 200 && !TextUtils.isEmpty(result.body) && this.delivered.compareAndSet(false, true)) {
            this.listener.onResult(result);
        }
        this.results.add(result);
        this.latch.countDown();
    }
}

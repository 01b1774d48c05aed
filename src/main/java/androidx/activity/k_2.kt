/*
 * Holds an executor, a callback and a list of queued callbacks guarded by lock c. Calling a() sets
 * flag d and drains that list.
 */
package androidx.activity

import java.util.ArrayList
import java.util.concurrent.Executor

class k_2(
    executor: ComponentActivity.e_2,
    b: c_2
) {
    @JvmField
    var d: Boolean = false

    @JvmField
    val a: Executor = executor

    @JvmField
    val b: () -> Unit = b

    @JvmField
    val c: Any = Any()

    @JvmField
    val e: ArrayList<() -> Unit> = ArrayList()

    fun a() {
        synchronized(c) {
            // marks the report as done and runs the queued callbacks once
            d = true
            // The queued callbacks run while lock c is held.
            for (function in e) {
                function.invoke()
            }
            e.clear()
        }
    }
}

/*
 * Adapts a TabSelectObserver, used as a (Any?) -> Unit function, to a LiveData Observer. Equality
 * and hash follow the wrapped function, so wrappers around the same observer compare equal.
 */
package live.kotlin.code.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(tabSelectObserver: TabSelectObserver) : Observer<Any?>, FunctionAdapter {
    val callback: (Any?) -> Unit = tabSelectObserver

    override fun onChanged(value: Any?) { callback.invoke(value) }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    override fun hashCode(): Int = callback.hashCode()
}

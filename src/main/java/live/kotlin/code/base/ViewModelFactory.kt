package live.kotlin.code.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import live.kotlin.code.viewmodel.LiveGameViewModel
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

class ViewModelFactory(private val lifecycleOwner: LifecycleOwner) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (BaseViewModel::class.java.isAssignableFrom(modelClass)) {
            var viewModelInstance: BaseViewModel? = null
            try {
                // BaseViewModel subclasses need a public constructor that takes a WeakReference.
                // Reflection failures fall through to the next attempt.
                val constructor = modelClass.getConstructor(WeakReference::class.java)
                viewModelInstance =
                    constructor.newInstance(WeakReference(this@ViewModelFactory.lifecycleOwner)) as BaseViewModel
                viewModelInstance.attouchLifecycleOwner(lifecycleOwner)
                return viewModelInstance as T
            } catch (e: NoSuchMethodException) {
                e.toString()
            } catch (e: IllegalAccessException) {
                e.toString()
            } catch (e: InstantiationException) {
                e.toString()
            } catch (e: InvocationTargetException) {
                e.toString()
            }
        }
        try {
            // Other classes, or subclasses without that constructor, are tried with a no-argument
            // constructor.
            return modelClass.newInstance()
        } catch (e: InstantiationException) {
            e.toString()
        } catch (e: IllegalAccessException) {
            e.toString()
        }

        // Last resort: a LiveGameViewModel, or a plain BaseViewModel, cast unchecked to T.
        return if (modelClass.isAssignableFrom(LiveGameViewModel::class.java)) {
            LiveGameViewModel(WeakReference(lifecycleOwner)) as T
        } else {
            BaseViewModel(WeakReference(lifecycleOwner)) as T
        }

    }
}

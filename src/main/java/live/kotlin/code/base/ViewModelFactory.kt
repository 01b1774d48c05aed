/*
 * Creates view models for ViewModelProvider by trying several ways in turn. A BaseViewModel
 * subtype is first built through its WeakReference constructor, and any class then falls back to
 * its no-argument constructor. If both fail, a LiveGameViewModel or a plain BaseViewModel is
 * returned when the requested type can hold it. The earliest recorded failure is the one reported.
 */
package live.kotlin.code.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import live.kotlin.code.viewmodel.LiveGameViewModel
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

class ViewModelFactory(private val lifecycleOwner: LifecycleOwner) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var failure: Exception? = null
        if (BaseViewModel::class.java.isAssignableFrom(modelClass)) {
            var viewModelInstance: BaseViewModel? = null
            try {
                // BaseViewModel subclasses need a public constructor that takes a WeakReference.
                // A throwing constructor is reported; other reflection failures fall through to the next attempt.
                val constructor = modelClass.getConstructor(WeakReference::class.java)
                viewModelInstance =
                    constructor.newInstance(WeakReference(this@ViewModelFactory.lifecycleOwner)) as BaseViewModel
                // The lifecycle owner is attached here, and BbBottomSheetDialogFragment.ofScope
                // attaches it again afterwards.
                viewModelInstance.attouchLifecycleOwner(lifecycleOwner)
                return viewModelInstance as T
            } catch (e: NoSuchMethodException) {
                failure = e
            } catch (e: IllegalAccessException) {
                failure = e
            } catch (e: InstantiationException) {
                failure = e
            } catch (e: InvocationTargetException) {
                // The wrapped cause is reported, so the constructor's own exception is the one
                // that surfaces.
                throw RuntimeException("Cannot create an instance of $modelClass", e.cause ?: e)
            }
        }
        try {
            // This also covers BaseViewModel subtypes that lack the WeakReference constructor.
            return modelClass.newInstance()
        } catch (e: InstantiationException) {
            // The earlier failure is kept, so a missing WeakReference constructor is reported
            // ahead of this error.
            failure = failure ?: e
        } catch (e: IllegalAccessException) {
            failure = failure ?: e
        }

        // Last resort: a LiveGameViewModel, or a plain BaseViewModel when T can hold one; otherwise the failure is reported.
        return if (modelClass.isAssignableFrom(LiveGameViewModel::class.java)) {
            // Example: requesting ViewModel::class.java fails at newInstance because the class is
            // abstract, and it ends here because ViewModel is assignable from LiveGameViewModel.
            LiveGameViewModel(WeakReference(lifecycleOwner)) as T
        } else if (modelClass.isAssignableFrom(BaseViewModel::class.java)) {
            // This is reached only when T is a supertype of BaseViewModel but not of
            // LiveGameViewModel.
            BaseViewModel(WeakReference(lifecycleOwner)) as T
        } else {
            throw RuntimeException("Cannot create an instance of $modelClass", failure)
        }

    }
}

/*
 * Builds ViewModels from a fixed list of initializers matched by exact class. Only the create
 * overload that takes CreationExtras works, and the single-argument one always throws.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelInitializerFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    /**
     * Creates the model with the last initializer registered for [modelClass].
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The fold visits every initializer, so the last one whose class matches decides the
        // result. If that initializer's output is not a T, the result becomes null and the method
        // throws.
        return initializers.fold<ViewModelInitializer<*>, T?>(null as T?) { result, initializer ->
            if (initializer.viewModelClass == modelClass) @Suppress("UNCHECKED_CAST")
            (initializer.factory(extras) as? T) else result
        } ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}

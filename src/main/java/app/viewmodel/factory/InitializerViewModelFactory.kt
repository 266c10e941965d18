/*
 * Builds ViewModels only from CreationExtras, by running the initializer registered for the exact
 * requested class. The plain create without extras always throws, so callers must go through the
 * extras overload.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The fold keeps the last initializer whose class equals modelClass, so a later duplicate
        // overrides an earlier one, and subclasses do not match.
        val viewModel = initializers.fold(null as ViewModel?) { result, initializer ->
            if (initializer.modelClass == modelClass) {
                initializer.initializer(extras) as? ViewModel
            } else result
        }
        requireNotNull(viewModel) { "No initializer set for given class ${modelClass.name}" }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}

/*
 * Pairs a ViewModel class with the function that builds it from CreationExtras, for
 * InitializerViewModelFactory.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 用来生成 [ViewModelProvider.Factory] Initializer.
 */
class ViewModelInitializer<T : ViewModel>(
  clazz: Class<T>,
  initializer: (CreationExtras) -> T
) {
  val modelClass: Class<T> = clazz
  val initializer: (CreationExtras) -> T = initializer
}

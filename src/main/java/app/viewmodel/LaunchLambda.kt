/*
 * Coroutine body for the filter dialog: it combines the view model's class map with the dialog's
 * filter state and runs the filter step on each combined value.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class LaunchLambda(
   val owner: FilterDialogFragment
) : suspend (CoroutineScope) -> Unit {
   override suspend operator fun invoke(coroutineScope: CoroutineScope) {
      with(owner) {
         val block = SuspendBlockFilterDialog(owner)
         combine(viewModel.thirdClassMap, filterState) { classes, state ->
            block.filterCase(classes, state)
         }.collect()
      }
   }
}

/*
 * Applies the updater to the view model's item state in one flow update, with no paging reset or
 * other side effect.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update
import model.ItemDetail

class ListStateUpdater(
    private val viewModel: VoiceListViewModel,
    private val updater: (ItemDetail) -> ItemDetail
) {
    operator fun invoke() {
        viewModel.itemState.update { current ->
            updater(current)
        }
    }
}

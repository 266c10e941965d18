/*
 * Applies the updater to the view model's filter state in one flow update, then resets paging
 * through updateSettings with resetPageB.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

class FilterStateUpdater(
    private val viewModel: VoiceListViewModel,
    private val updater: (FilterSetting) -> FilterSetting
) {
    operator fun invoke() {
        viewModel.filterState.update { current ->
            updater(current)
        }
        viewModel.updateSettings(StateMapperFunctions.resetPageB)
    }
}

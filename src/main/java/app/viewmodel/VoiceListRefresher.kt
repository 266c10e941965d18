/*
 * Loads the language list and puts the saved language, or the first one, into the filter settings.
 * It records success or a network-error failure in prepareFlow and emits the list either way.
 */
package app.viewmodel

import app.account2.AppPrefs
import app.util.getString
import com.melvaria.android.ui.select.FilterClassItem
import com.melvaria.common.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class VoiceListRefresher(
    private val viewModel: VoiceListViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<List<FilterClassItem>>, value: Int) {
        viewModel.onRefreshStart(null)
        val classes = viewModel.filterRepository.loadLanguages()
        // An empty list counts as a failure, and the filter state keeps its previous language.
        if (classes.isNotEmpty()) {
            val lastLanguage = AppPrefs.lastFilterLanguage
            viewModel.filterSettingState.update { current ->
                val target = if (lastLanguage.isNotBlank()) {
                    classes.firstOrNull { it.name == lastLanguage } ?: classes.first()
                } else classes.first()
                current.copy(language = target)
            }
            viewModel.prepareFlow.update { it.copy(language = Result.success(true)) }
        } else {
            viewModel.prepareFlow.update { it.copy(language = Result.failure(Throwable(viewModel.getString(R.string.error_network)))) }
        }
        collector.emit(classes)
    }
}

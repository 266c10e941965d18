/*
 * Coroutine body that watches the cached list of speech locales and passes each new list to
 * LocaleSelectLambda to pick a language for CloneImportViewModel.
 */
package app.ixnenex

import app.tts.TtsAudioCache
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class LoadLocaleLambda(private val viewModel: CloneImportViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val cloneSettings = TtsAudioCache.speechDirLazy.value as MutableStateFlow<List<CloneSlangBean>>
        val readOnlyStateFlow = cloneSettings.asStateFlow()
        // Runs once for the current value and again on each change. A StateFlow never completes,
        // so run only returns when it is cancelled.
        readOnlyStateFlow.collectLatest { LocaleSelectLambda(viewModel, it).run() }
    }
}

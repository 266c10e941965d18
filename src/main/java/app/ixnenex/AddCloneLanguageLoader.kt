/*
 * Collects the activity view model's language flow and hands each emitted language to a
 * LanguageSelectCollector; invoke only delegates to run.
 */
package app.ixnenex

import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity

class AddCloneLanguageLoader(private val activity: AddIxneNexActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        CoroutineUtils.collectFlow(
            activity.viewModel.languageFlow,
            LanguageSelectCollector(activity)::emit
        )
    }
}

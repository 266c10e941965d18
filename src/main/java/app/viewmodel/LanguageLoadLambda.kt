/*
 * Combines the language list with the search text, filters it through SearchFilterLambda and shows
 * each result in the activity's adapter.
 */
package app.viewmodel

import com.melvaria.android.ui.select.ChooseLanguageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform

class LanguageLoadLambda(
    private val activity: ChooseLanguageActivity,
    private val selectedCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is emitted until both flows have a value; after that, a change to either flow
        // filters the list again.
        combineTransform(
            activity.languageViewModel.languageFlow as kotlinx.coroutines.flow.Flow<List<String>?>,
            activity.languageViewModel.textFlow as kotlinx.coroutines.flow.Flow<String>,
            SearchFilterLambda(),
        ).collectLatest(
            LanguageListLambda(activity, selectedCode),
        )
    }
}

/*
 * Collects the view model's file name lists and hands each to PlayEventLambda, which refreshes the
 * adapter and selects the first name.
 */
package app.ui

import app.util.CoroutineUtils

class SelectedItemsLambda(val fragment: VoiceBgmFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val authFlow = (fragment.viewModel as BgmDownloadViewModel).fileNameWrapper
        CoroutineUtils.collectFlow(authFlow, PlayEventLambda(fragment))
    }

}

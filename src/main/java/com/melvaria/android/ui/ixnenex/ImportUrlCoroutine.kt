/*
 * Sends the input field's text to downloadAudio and suspends until that call returns.
 */
package com.melvaria.android.ui.ixnenex

suspend fun importUrlCoroutine(activity: FileCloneActivity.ExtractAudioDialog) {
    val viewModel = activity.lazyHandlers.value
    val url = activity.binding.et.string
    viewModel.downloadAudio(url)
}

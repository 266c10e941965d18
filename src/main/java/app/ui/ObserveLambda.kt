/*
 * Feeds each accountBgmState value of the dialog's BgmDownloadViewModel to ForwardStringLambda;
 * collectLatest cancels an unfinished handler once a newer value arrives.
 */
package app.ui

import app.voice2.ViewModelProviderHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ObserveLambda(private val host: VoiceSettingDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (ViewModelProviderHelper(host).get(BgmDownloadViewModel::class.java) as BgmDownloadViewModel).accountBgmState.collectLatest(ForwardStringLambda(host)::run)
    }
}

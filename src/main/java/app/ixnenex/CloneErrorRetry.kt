package app.ixnenex

import app.banner.MessageDialog
import app.ui.VoiceoverFragment

/** CloneErrorLambda's kind 1 (purchase retry), built from the Voiceover page: it sets that page's autoplay. */
fun CloneErrorLambda(fragment: VoiceoverFragment, option: Int): (MessageDialog) -> Unit {
    val retry = CloneErrorLambda(fragment.viewModel::setAutoPlay, option)
    return { retry(it) }
}

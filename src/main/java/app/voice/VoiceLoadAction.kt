/*
 * Calls trackEvent(null), fetches a voice, loads its settings by voice and channel id, and adds
 * items carrying the converted purchase state to the fragment's adapter. The logger's finish runs
 * on both exits.
 */
package app.voice

import app.purchase.PurchaseLauncher

class VoiceLoadAction(private val fragment2: MultiVoiceFragment, private val viewModel: VoiceRepository) {
    suspend fun run() {
        fragment2.viewModel.trackEvent(null)
        val fetched = viewModel.fetchVoice()
        // A null fetch adds nothing but still finishes the logger before returning.
        if (fetched == null) {
            fragment2.viewModel.logger.finish()
            return
        }
        val mainViewModel = fragment2.viewModel
        val voiceSettings = mainViewModel.loadVoiceSettings(fetched.voice_id, fetched.channel_id)
        val purchaseState = PurchaseLauncher.convert(voiceSettings)
        fragment2.adapter.addItem(MultiVoiceItem(fetched, purchaseState))
        fragment2.adapter.addItem(MultiVoiceItem(fetched, purchaseState))
        fragment2.viewModel.logger.finish()
    }
}

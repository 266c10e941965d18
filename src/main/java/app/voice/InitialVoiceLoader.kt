/*
 * Adds one voice item to the fragment's adapter, using the repository's cached voice if there is
 * one and fetching a voice otherwise. For either source, settings are loaded through the
 * fragment's view model by voice and channel id, then converted into the item's purchase state.
 */
package app.voice

import app.purchase.PurchaseLauncher

class InitialVoiceLoader(private val fragment: MultiVoiceFragment, private val viewModel: VoiceRepository) {

    suspend fun run() {
        val cached = viewModel.cachedVoice
        // A cached voice with a null voice_id counts as missing and triggers a fetch. If the fetch
        // returns null, nothing is added.
        if (cached != null && cached.voice_id != null) {
            var vm = fragment.viewModel
            val settings = vm.loadVoiceSettings(cached.voice_id, cached.channel_id)
            fragment.adapter.addItem(MultiVoiceItem(cached, PurchaseLauncher.convert(settings)))
        } else {
            val fetched = viewModel.fetchVoice()
            if (fetched != null) {
                var vm = fragment.viewModel
                val settings = vm.loadVoiceSettings(fetched.voice_id, fetched.channel_id)
                fragment.adapter.addItem(MultiVoiceItem(fetched, PurchaseLauncher.convert(settings)))
            }
        }
    }

}

package app.voice

import app.convert.ConvertState
import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The multi-voice page's state, held by the activity's view model so it outlives the page: its
 * lines, the line a voice pick or a text edit applies to, and the default voice new lines start
 * with.
 */
class VoiceRepository(val scope: CoroutineScope) {
    val items = mutableListOf<MultiVoiceItem>()
    var selectedItem: MultiVoiceItem? = null

    /** The region's default voice once fetched. */
    var cachedVoice: VoiceV3Bean? = null

    val viewState = MutableStateFlow(ViewState(ConvertState.CONVERT_IDLE))
    val flowView = viewState.asStateFlow()

    /** The region's default voice (back end, else the bundled one); null when neither gives one. */
    suspend fun fetchVoice(): VoiceV3Bean? = voice.VoiceRepository.loadForLocale().also { cachedVoice = it }

    suspend fun fetchDefaultVoiceInfo(): VoiceV3Bean? = cachedVoice ?: fetchVoice()

    /** Lines whose text or voice was changed on another page (the editor, the voice list): the page shows them again. */
    val changedItems = MutableSharedFlow<MultiVoiceItem>(extraBufferCapacity = 20)

    /** The text edited on the full-screen editor goes back to its line. */
    fun resolveVoiceItem(item: MultiVoiceItem, text: String) {
        item.speechText = text
        changedItems.tryEmit(item)
    }

    /** The voice picked on the voice list goes to the selected line. */
    fun resolveVoice(voice: VoiceV3Bean) {
        selectedItem?.let { it.voice = voice; changedItems.tryEmit(it) }
    }

    data class ViewState(val playState: ConvertState)
}

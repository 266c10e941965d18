package app.ixnenex

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.ServiceLocator
import api.VoiceApi
import app.account2.AccountManager
import app.convert.ConvertState
import com.alibaba.fastjson.JSON
import com.melvaria.android.R
import com.melvaria.common.R as CommonR
import com.melvaria.common.reposity.net.bean.CloneMode
import com.melvaria.common.reposity.net.bean.ExperienceCloneResponse
import com.melvaria.common.reposity.net.bean.ExperienceCloneTTSResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The trial ("experience") clone screen: one row per clone plan (CloneMode). The queued sample
 * files are sent once per plan (CloneSampleUpload), each plan's answer is kept in responses (same
 * slot as its row), the sample text is spoken in the new voice (convert), and SaveCloneTask keeps it.
 */
class VoiceCloneViewModel2(application: Application) : AndroidViewModel(application) {
    var locale = "en-US"
    var localeName = "English(US)"
    var step = 0
    var pendingItems: List<String?>? = null
    val responses = arrayOfNulls<ExperienceCloneResponse>(CloneMode.entries.size)
    val itemsState = MutableStateFlow<List<CloneItem>>(CloneMode.entries.map {
        TtsState(it.value, getString(R.string.experience_clone_voice_name_x, it.value), getString(if (it == CloneMode.ElevenLabs) R.string.experience_clone_voice_desc_11labs else R.string.experience_clone_voice_desc_minimax), 0, "", ConvertState.CONVERT_IDLE, null, null)
    })
    val eventChannel = MutableSharedFlow<VoiceItem>(extraBufferCapacity = 4)
    val voiceEvents: SharedFlow<VoiceItem> get() = eventChannel
    val textState = MutableStateFlow<String?>(null)
    /** The preview player (PlayCloneTask), made on first use and closed with this model. */
    val api by lazy { app.player2.AudioPlayer(this, true) }
    /** The source last handed to the preview player. */
    var playingSource: Uri? = null

    fun getString(resId: Int, vararg args: Any?): String = getApplication<Application>().getString(resId, *args)

    /** Replaces the row of plan [model] by what [transform] makes of it. */
    fun updateItem(model: Int, transform: (CloneItem) -> Any?) {
        itemsState.update { items -> items.map { if (it.model == model) transform(it) as CloneItem else it } }
    }

    fun submitItem(item: CloneItem) {
        viewModelScope.launch { CloneSampleUpload(this@VoiceCloneViewModel2, item).upload() }
    }

    fun retry(item: CloneWarnItem) = submitItem(item)

    fun sendText(text: String?) {
        textState.value = text
    }

    /** On while a clone result is being saved. */
    val state = app.event.EventTracker(null)

    fun save(item: TtsState) = viewModelScope.launch {
        state.show(null)
        try { SaveCloneTask(item, this@VoiceCloneViewModel2).run() } finally { state.hide() }
    }

    /** Shows [bean] in its plan's row; with [speak], has the trial voice read its text. */
    fun convert(bean: CloneBean, speak: Boolean) {
        updateItem(bean.model) { bean }
        val response = responses[bean.index()] ?: return
        if (!speak) return
        viewModelScope.launch {
            updateItem(bean.model) { bean.copy(ttsUIState = ConvertState.CONVERT_LOADING, errorText = null) }
            val body = JSON.toJSONString(mapOf("voice_id" to response.voiceId, "text" to bean.content)).toRequestBody("application/json".toMediaType())
            val ret = runCatching { voiceApi().trialCloneTts(body) }.getOrNull()
            val url = ret?.data?.convert_result?.firstOrNull()?.oss_url
            if (ret?.status == ExperienceCloneTTSResponse.CODE_NO_PAID_COIN) {
                eventChannel.emit(if (AccountManager.isLoggedIn()) NoPaidCoin(bean) else TokenExpiredAction)
            }
            updateItem(bean.model) {
                if (url != null) bean.copy(ttsUIState = ConvertState.PLAY_IDLE, playSource = Uri.parse(url))
                else bean.copy(errorText = ret?.message ?: getString(CommonR.string.error_convert))
            }
        }
    }

    private fun voiceApi(): VoiceApi {
        val client = ServiceLocator.getClient()
        if (!client.services.containsKey(VoiceApi::class.java)) {
            ServiceLocator.putService(client.retrofit, VoiceApi::class.java, "null cannot be cast to non-null type kotlin.Any", client.services, VoiceApi::class.java)
        }
        return client.services[VoiceApi::class.java] as VoiceApi
    }
}

/** The same view model under the name the result code and the screen use. */
typealias CloneViewModel2 = VoiceCloneViewModel2

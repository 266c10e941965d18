package app.clone

import android.net.Uri
import android.os.CancellationSignal
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.player2.AudioPlayer
import app.voice2.CommonUtils
import app.voice2.SettingQueryCallable
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.bean.CloneExampleInformation
import com.melvaria.common.reposity.db.MelvaRiaDB
import app.event.EventTracker
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale
import androidx.room.CoroutinesRoom

/**
 * The Clone tab's model, shared by its fragments: the selected tab, the loading dialog (tracker)
 * and the one-off events of My voices (trackEvents: a renamed voice, a name refused as sensitive).
 */
class CloneExampleViewModel : ViewModel() {
    var selectIndex = 0
    val loadingIndex = MutableStateFlow<Int?>(null)
    val tracker = EventTracker(null)
    val trackEvents = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val trackEventState: SharedFlow<Any> get() = trackEvents

    fun trackEvent(message: String?) = tracker.show(message)

    suspend fun modifyDisplayName(text: String, voice: AbstractIxneNex) = ModifyDisplayNameJob(this, text, voice).run()

    /** The examples' player, made on first use and closed with this model; it starts as soon as a track is prepared. */
    val player by lazy { AudioPlayer(this, true) }
    val cloneExamples = MutableStateFlow<List<CloneExampleItem>?>(null)
    private var playJob: Job? = null

    /** The examples of the app config (row 1), each in the app's language when it has it, else in its first. */
    suspend fun loadExamples() {
        val holder = MelvaRiaDB.configDao()
        val query = RoomSQLiteQuery.acquire("SELECT cloneExampleInformation FROM APPCONFIG WHERE id = 1", 0)
        val json = CoroutinesRoom.execute(holder.database, false, CancellationSignal(), SettingQueryCallable(holder, query, 5)) as String? ?: return
        val language = Locale.getDefault().language
        cloneExamples.value = JSON.parseArray(json, CloneExampleInformation::class.java).map { example ->
            val text = example.language.firstOrNull { it.languageId.startsWith(language) } ?: example.language.first()
            CloneExampleItem(text.textOrigin, text.textAI, text.playUrlOrigin, text.playUrlAI, text.imageUrlOrigin,
                text.imageUrlAI, text.textDesc, PlayState.IDLE, PlayState.IDLE)
        }
    }

    /** One track at a time: it loads, then plays until it ends or is paused; every other track is idle. */
    fun play(position: Int, kind: TrackKind) {
        val item = cloneExamples.value?.getOrNull(position) ?: return
        setStatus(position, kind, PlayState.LOADING)
        playJob?.cancel()
        playJob = viewModelScope.launch {
            player.setSourceAndPrepare(CommonUtils.appContext, Uri.parse(if (kind == TrackKind.ORIGINAL) item.originAudioUrl else item.aiAudioUrl))
            player.stateView.first { it == 6 }
            setStatus(position, kind, PlayState.PLAYING)
            player.stateView.first { it != 6 }
            if (statusOf(position, kind) == PlayState.PLAYING) setStatus(position, kind, PlayState.IDLE)
        }
    }

    fun pause(position: Int, kind: TrackKind) {
        player.pause()
        setStatus(position, kind, PlayState.IDLE)
    }

    /** My voices (loadMyVoices): 1 while the account's clones load from the back end, 0 after. */
    val loadingState = MutableStateFlow(0)
    val myVoices = MutableStateFlow<List<AbstractIxneNex>>(emptyList())

    private fun statusOf(position: Int, kind: TrackKind) =
        cloneExamples.value?.getOrNull(position)?.let { if (kind == TrackKind.ORIGINAL) it.originStatus else it.aiStatus }

    private fun setStatus(position: Int, kind: TrackKind, state: PlayState) {
        cloneExamples.value = cloneExamples.value?.mapIndexed { i, item ->
            val on = i == position
            item.copy(originStatus = if (on && kind == TrackKind.ORIGINAL) state else PlayState.IDLE,
                aiStatus = if (on && kind == TrackKind.AI) state else PlayState.IDLE)
        }
    }
}

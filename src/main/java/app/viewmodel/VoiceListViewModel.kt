package app.viewmodel

import androidx.room.withTransaction
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.event.ActivityResultDispatcher
import app.event.ActivityResultListener
import app.event.EventTracker
import app.player2.AudioPlayer
import app.account2.AppPrefs
import app.state.ActionInfo
import app.tts.FilterRepository
import app.voice2.AuditionRepository
import app.voice2.EventQueue
import app.voice2.getUserParameter
import model.ItemDetail
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The voice list's view model under the name its filter and search helpers use (SelectVoiceFragment's view model). */
typealias VoiceViewModel = VoiceListViewModel

/**
 * Combines paged voices, filter settings and player state into the items the voice list shows.
 */
class VoiceListViewModel : ViewModel(), ActivityResultListener {
    val eventQueue = EventQueue()
    val eventTracker = EventTracker(null)
    val activityResultDispatcher = ActivityResultDispatcher()

    val filterRepository = FilterRepository(viewModelScope)
    val auditionRepository = AuditionRepository(viewModelScope)
    val audioPlayerLazy = lazy { AudioPlayer(this, true) }

    val actionInfo = MutableStateFlow(ActionInfo<VoiceV3Bean>(null, 6, null))
    /**
     * Seeded from the shared FilterState value when the view model is created.
     */
    val filterSettingState = MutableStateFlow(FilterState.instance.value)
    val filterSetting = filterSettingState.asStateFlow()
    /** Counts load requests: each new value loads [detailFlow]'s page under the current filter. */
    val pageState = MutableStateFlow(0)
    val detailFlow = MutableStateFlow(ItemDetail(1, PAGE_SIZE, 0, null))

    val prepareFlow = MutableStateFlow(PrepareState())
    val prepareStateFlow = prepareFlow.asStateFlow()

    var page = 0
    var selectedVoice: VoiceV3Bean? = null
    /**
     * A new page number cancels any page load still running. Eagerly started, so loading begins as
     * soon as the view model exists; until the first result the list shows as loading (2).
     */
    val pagedVoices =
        pageState.transformLatest<Int, ActionInfo<List<VoiceItem>>> { LoadVoicesCollector(detailFlow.value, filterSetting.value, this@VoiceListViewModel)(this as kotlinx.coroutines.flow.FlowCollector<ActionInfo<*>>) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ActionInfo<List<VoiceItem>>(null, 2, null))
    val audioPlayer get() = audioPlayerLazy.value
    val player get() = audioPlayerLazy

    val selectedFlow = combine(pagedVoices, actionInfo, audioPlayer.stateView) { state, info, playerState ->
        mapVoiceItems(state, info to playerState, !state.isAppend)
    }.stateIn(viewModelScope, SharingStarted.Lazily, ActionInfo<List<VoiceItem>>(null, 2, null))

    /** The first classes (the language pick, with My Voice); their outcome goes to [prepareFlow]'s language. */
    val firstClasses = flow {
        val result = runCatching { filterRepository.loadFirstFilters() }
        prepareFlow.update { it.copy(language = result.map { true }) }
        emit(result.getOrDefault(emptyList()))
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    /** The second classes (the tabs) of the chosen first class; their outcome goes to [prepareFlow]'s category. */
    val secondClasses = filterSetting.map { it.firstClass }.distinctUntilChanged().mapLatest { first ->
        val result = runCatching { filterRepository.loadSubCategories(first).orEmpty() }
        prepareFlow.update { it.copy(category = result.map { true }) }
        result.getOrDefault(emptyList())
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    /** The filter dialog's groups (age, gender, ...) and their classes; null unless there is more than one group. */
    val thirdClassMap = flow { emit(filterRepository.loadGroupedThirdCategories().takeIf { it.size > 1 }) }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // recycle RV
    val recycledViewPool = RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 15) }

    init {
        // Each audition outcome marks the auditioned voice's status; a sample found plays at once.
        viewModelScope.launch {
            auditionRepository.actionFlow.collect { action ->
                actionInfo.update { it.copy(status = action.status, message = action.message) }
                action.data?.let { audioPlayer.setSourceAndPrepare(app.voice2.CommonUtils.appContext as android.app.Application, it) }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }

    // Marks the current voice and the playing state on every item of the loaded list.
    suspend fun mapVoiceItems(
        state: ActionInfo<List<VoiceItem>>,
        pair: Pair<ActionInfo<VoiceV3Bean>, Int>,
        refresh: Boolean
    ): ActionInfo<List<VoiceItem>> {
        // Without data, the state passes through unchanged.
        val voices = state.data ?: return state
        val (playing, playerState) = pair
        // A refresh replaces the list; otherwise the result is flagged as an append.
        return state.copy(data = voices.map { item ->
            val userParameter = getUserParameter(MelvaRiaDB.userParameterDao())
            // A null user parameter marks no item as the current voice.
            val isCurVoice = userParameter?.speaker == item.voice.voice_id
            var playState = 0
            // Only the voice held by actionInfo gets a play state. It is 2 when the player reports
            // 6, otherwise 1 while the action status is 2. Every other item stays 0.
            if (playing.data == item.voice) {
                if (playerState == 6) {
                    playState = 2
                } else if (playing.status == 2) {
                    playState = 1
                }
            }
            item.copy(isCurVoice = isCurVoice, playState = playState)
        }, isAppend = !refresh)
    }

    override fun onActivityResult(callbackType: Int, data: Bundle?) {
        activityResultDispatcher.dispatch(callbackType, data)
    }

    override fun onCleared() {
        recycledViewPool.clear()
        // Saves the current accent as JSON in AppPrefs when the view model is destroyed.
        AppPrefs.lastVoiceFilterAccent = JSON.toJSONString(filterSetting.value.accent)
    }

    fun search(string: String) {
        updateFilter { copy(searchText = string) }
    }

    /** A new filter loads its voices from the first page. */
    fun updateFilter(block: FilterState.() -> FilterState) {
        filterSettingState.update(block)
        updateSettings { it.copy(page = 1) }
    }

    /** Moves the page (refresh to the first, load more to the next) and loads it. */
    fun updateSettings(mapper: (ItemDetail) -> ItemDetail) {
        detailFlow.update(mapper)
        pageState.update { it + 1 }
    }

    suspend fun play(voice: VoiceV3Bean) = AuditionPlayer(this, voice).run()

    /** Picks [voice]: on the Voiceover page (0) it becomes the user's voice, keeping the typed text; then the screens hear action 1. */
    suspend fun selectVoice(voice: VoiceV3Bean) {
        selectedVoice = voice
        if (page == 0) {
            val dao = MelvaRiaDB.userParameterDao()
            val row = voice.toUserParameter().copy(content = getUserParameter(dao)?.content ?: "")
            dao.db.withTransaction { dao.adapter.insert(row) }
        }
        activityResultDispatcher.dispatch(1, null)
    }

    /** Adds [item]'s voice to the favourites, or removes it when [collect] is false. */
    suspend fun collectVoice(item: VoiceItem, collect: Boolean) {
        VoiceSaveLambda(this, item, !collect)()
    }
}

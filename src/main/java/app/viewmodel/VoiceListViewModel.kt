package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.event.ActivityResultDispatcher
import app.event.ActivityResultListener
import app.event.EventTracker
import app.flow.ProviderLambda
import app.ui.TransformFlow
import app.player2.AudioPlayer
import app.account2.AppPrefs
import app.state.ActionInfo
import app.state.PagingState
import app.tts.FilterRepository
import app.ui.FilterMappedFlow
import app.voice2.AuditionRepository
import app.voice2.EventQueue
import app.voice2.getUserParameter
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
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
    val audioPlayerLazy = lazy(ProviderLambda(this, 20))

    val actionInfo = MutableStateFlow(ActionInfo<VoiceV3Bean>(null, 6, null))
    /**
     * Seeded from the shared FilterState value when the view model is created.
     */
    val filterSettingState = MutableStateFlow(FilterState.instance.value)
    val filterSetting = filterSettingState.asStateFlow()
    val pageState = MutableStateFlow(0)

    val prepareState = MutableStateFlow(PrepareState())
    val prepareStateFlow = prepareState.asStateFlow()

    var page = 0
    var selectedVoice: VoiceV3Bean? = null
    /**
     * A new page number cancels any page load still running. Eagerly started, so loading begins as
     * soon as the view model exists.
     */
    val pagedVoices =
        pageState.transformLatest(LoadPageVoices(this))
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val configFlow = TransformFlow(pagedVoices, 14).transformLatest(VoiceListTransform(this, 0))
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    val filterFlow =
        combine(
            TransformFlow(configFlow, 15), filterSetting, FilterCombiner(this)
        ).stateIn(viewModelScope, SharingStarted.Lazily, null)
    /**
     * Eagerly started, so voices follow filter changes even before anything collects.
     */
    val voiceFlow = FilterMappedFlow(filterSettingState, this, 1)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val actionState = MutableStateFlow(PagingState(null, 0, 1, 100))
    val resultFlow = TransformFlow(filterFlow, 16).transformLatest(VoiceListTransform(this, 1))
        .stateIn(viewModelScope, SharingStarted.Lazily, MelvaRiaDB.emptyVoiceList())

    val selectedFlow = rc.q_2(
        rc.n_2(
            combine(
                resultFlow,
                combine(actionInfo, (audioPlayerLazy.value as AudioPlayer).stateView) { info, state ->
                    info to state
                },
                VoiceStateCombiner(this, 1)
            )
        ),
        VoiceItemsMapper(this), 1
    ).stateIn(viewModelScope, SharingStarted.Lazily, MelvaRiaDB.emptyVoiceList())

    // recycle RV
    val recycledViewPool = RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 15) }

    init {
        viewModelScope.launch(block = InitVoicesTask(this))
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
        AppPrefs.lastAccent = JSON.toJSONString(filterSetting.value.accent)
    }

    fun search(string: String) {
        eventTracker.track(string)
    }

    fun updateFilters(block: FilterState.() -> FilterState) {
        viewModelScope.launch(block = UpdateFilterTask(this, block))
    }

    fun playAudition(block: PlayType) {
        viewModelScope.launch(block = PlayAuditionTask(this, block))
    }
}

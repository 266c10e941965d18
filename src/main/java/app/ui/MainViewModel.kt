/*
 * Holds the main screen's state around the signed-in user's parameter row, which it reads from the
 * database and shares for as long as the view model lives. Each emission of that row runs
 * loadVoiceSettingsUser. When the latest history entry uses a different speaker, that method
 * converts the entry for the user and marks playbackState as loading until the conversion ends.
 * Two lazily built audio players feed combined flows for the playback card and auto-play. Events
 * from offerRepo are forwarded into eventFlow. Activity results go to pendingActions, where
 * runOrQueue also parks blocks until some activity is resumed.
 */
package app.ui

import app.account2.Analytics
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.ActivityTracker
import com.melvaria.common.reposity.db.MelvaRiaDB
import common.UserSession
import voice.VoiceTypeSet
import data.Toaster
import app.voice2.TtsConfig
import app.voice2.UserParameter
import app.voice2.VoiceSetting
import app.ui.DefaultParamsFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.player2.AudioPlayer
import app.tts.TtsRepository
import app.event.ActivityResultDispatcher
import app.event.ActivityResultListener
import app.event.EventTracker

/** The main screen's view model under the name MainActivity and the tabs use for it. */
typealias HomeViewModel = MainViewModel

class MainViewModel : ViewModel(), ActivityResultListener {
    /**
     * Holds the user whose conversion is running and that conversion's job; it is set while the
     * job runs and cleared after it joins.
     */
    var pendingUpdate: Pair<UserParameter, Job>? = null
    var userParameter: UserParameter? = null
    internal val logger = EventTracker(null)
    val toaster = Toaster()
    internal val pendingActions = ActivityResultDispatcher()

    val userParameterRepo = TtsRepository()
    /**
     * Nothing is built until value is first read.
     */
    val voiceRepository = lazy { ObjectFactoryLambda(this, 0)() as app.voice.VoiceRepository }
    val lazyOffers = lazy { offerRepo.state }
    val primaryConfigLazy = lazy { AudioPlayer(this, false) }
    /**
     * Reading this calls getPrimaryConfig during construction, so the lazy primary player is
     * created right away.
     */
    internal val primaryConfigFlow = getPrimaryConfig()._position
    internal val offerRepo = PurchaseViewModel(viewModelScope)
    internal val offerFlow = offerRepo.eventFlow
    internal val offerChannel = MutableSharedFlow<Any>()
    private val indexState = MutableStateFlow(0)
    /**
     * This is the same object as indexState, only typed read-only, so its value changes only
     * through selectItem.
     */
    val selectedTab = indexState as kotlinx.coroutines.flow.StateFlow<Int>
    private val secondaryConfigLazy = lazy { AudioPlayer(this, true) }
    private val lazyStatus = lazy { MutableSharedFlow<Any>() }
    /**
     * Reading lazyStatus.value here creates the shared flow at construction.
     */
    internal val userParamFlow = lazyStatus.value.asSharedFlow()

    init {
        MutableSharedFlow<Any>()
    }

    // Parameters of the signed-in user, shared while the view model lives.
    private val userParamSharedFlow = MelvaRiaDB.accountDao()
        .getUserParam(UserSession.currentEmail())
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Because it re-emits a StateFlow, each new collector first gets the current value, which may
     * still be the initial null.
     */
    val userParamState = flow { emitAll(userParamSharedFlow) }
    /** The voice of the current user parameter, for the Voiceover tab's voice card. */
    val voiceState = flow(FlowCollectCoroutine(userParamState))
    internal val selectedItem = MutableStateFlow<Any?>(null)
    val selectedItemWrapper = selectedItem.filterNotNull()
    /**
     * ManifestMirror(0, false, false) is also the reset value that loadVoiceSettingsUser emits
     * when there is no user, no raw audio or no history entry.
     */
    internal val playbackState = MutableStateFlow(ManifestMirror(0, false, false))
    val playbackInfo = combine(playbackState, getPrimaryConfig().stateView, PlaybackStateMapper(0))
    internal val autoPlay = MutableStateFlow(false)
    /** The keyboard's bottom inset on the Voiceover tab, in px. */
    internal val keyboardInset = MutableStateFlow(0)
    /**
     * Emits a new pair whenever the secondary player's state or the auto-play flag changes.
     */
    val autoPlayInfo = combine(getSecondaryConfig().stateView, autoPlay) { playerState, enabled -> playerState to enabled }
    val secondaryConfigFlow = getSecondaryConfig()._position

    internal val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()
    /**
     * The second value tracks autoPlay through the collector in init.
     */
    internal var lastSettings = Pair(false, false)

    init {
        // collect handles one row at a time, so a row that arrives while a conversion is being
        // joined waits until that conversion ends.
        viewModelScope.launch { userParamSharedFlow.collect { loadVoiceSettingsUser(it) } }
        viewModelScope.launch { offerFlow.collect { eventChannel.emit(it) } }
        viewModelScope.launch { autoPlay.collect { enabled -> lastSettings = lastSettings.copy(second = enabled) } }
        viewModelScope.launch { userParamSharedFlow.collect { userParameter = it } }
        // The latest history entry (the one the tab plays) is the selected item; each conversion
        // result selects its own (ConvertResultLambda). selectedItemWrapper hides the initial null.
        viewModelScope.launch { selectedItem.value = MelvaRiaDB.accountDao().getLatestDownloadFileWithConfig()?.values?.firstOrNull() }
        viewModelScope.launch { MelvaRiaDB.ttsConfigDao().queryTtsConfig() }
        // Each conversion result sets the player and the playback state (ConvertResultLambda).
        viewModelScope.launch { loadConvertResults(this@MainViewModel) }
    }

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), the quiet period used by loadOffer.
     */
    private val cacheDurationMillis = 86400000

    private suspend fun loadVoiceSettingsUser(user: UserParameter?) {
        if (user == null) {
            playbackState.emit(ManifestMirror(0, false, false))
            return
        }
        if (!userParameterRepo.hasRawAudio(user)) {
            playbackState.emit(ManifestMirror(0, false, false))
            return
        }
        val entry = MelvaRiaDB.accountDao().getLatestDownloadFileWithConfig()?.entries?.firstOrNull()
        if (entry == null) {
            playbackState.emit(ManifestMirror(0, false, false))
            return
        }
        val setting = entry.value
        // The latest entry already uses this speaker, so nothing is converted and playbackState
        // stays as it is.
        if (setting?.speaker == user.speaker) return
        getPrimaryConfig().stop()
        // A running update for the same user is left alone; any other one is replaced.
        pendingUpdate?.let { (userParam, job) ->
            if (user == userParam) return
            pendingUpdate = null
            job.cancel()
            // Waiting for the cancelled job to finish means two conversions never overlap here.
            job.join()
        }
        playbackState.update { it.copy(isLoading = true) }
        val job = viewModelScope.launch { userParameterRepo.convertSingle(setting!!, user) }
        pendingUpdate = user to job
        // Suspends until the conversion ends; isLoading is turned back off only after that.
        job.join()
        pendingUpdate = null
        playbackState.update { it.copy(isLoading = false) }
    }

    override fun onResult(requestCode: Int, extras: Bundle?) {
        pendingActions.onResult(requestCode, extras)
    }

    // Runs the block now if an activity is resumed, otherwise keeps it for later.
    fun runOrQueue(block: () -> Unit) {
        // An empty set means no activity is resumed, so the block waits in pendingActions.
        if (ActivityTracker.resumedActivities.isEmpty()) {
            pendingActions.pendingBlocks.add(block)
        } else {
            block()
        }
    }

    // Returns null while the offer was shown within the last day.
    suspend fun loadOffer(): ActivityBean? {
        val wrapper = offerRepo.activity
        val expiredFlag = wrapper != null && wrapper.isInValid
        val offers = offerRepo.state
        val pair = Pair(expiredFlag, offers.value)

        val now = System.currentTimeMillis()
        val lastShown = Analytics.preferences().prefs.getLong("last_time_show_offer", 0L)
        val delta = now - lastShown
        // For example, if the offer was shown 2 hours ago, the delta is 7,200,000, which lies
        // within 0..86,400,000, so the result is null; a negative delta falls outside the range
        // and does not block.
        if (!pair.first || delta in 0L..cacheDurationMillis) return null
        if (pair.second != null) {
            return pair.second
        }

        trackEvent(null)
        val offer = offers.value ?: offers.filterNotNull().first()
        logger.hide()
        return offer
    }

    /**
     * Returns the stored row for userId when there is one; otherwise it builds settings from the
     * factory's default UserParameter, saves them and returns them.
     */
    suspend fun loadVoiceSettings(userId: String, mode: Int): app.voice2.VoiceSettings? {
        val isPreset = mode in VoiceTypeSet.presets
        val existing = MelvaRiaDB.getInstance().voiceSettingDao().getVoiceSettingRow(userId)
        if (existing != null) {
            return existing
        }
        var config: TtsConfig? = null
        if (isPreset) {
            config = MelvaRiaDB.ttsConfigDao().queryTtsConfig()
        }
        // Copies the local and eleLab voice settings of the default parameter under userId.
        val result = (DefaultParamsFactory.CONFIG_FACTORY() as UserParameter).let { app.voice2.VoiceSettings(userId, it.localVoiceSetting, it.eleLabVoiceSetting) }
        MelvaRiaDB.getInstance().voiceSettingDao().saveSettings(result)
        return result
    }

    fun getSecondaryConfig(): AudioPlayer {
        return secondaryConfigLazy.value
    }

    fun getPrimaryConfig(): AudioPlayer {
        return primaryConfigLazy.value
    }

    fun selectItem(index: Int) {
        // Because indexState is a StateFlow, selecting the current tab again emits nothing.
        viewModelScope.launch { indexState.emit(index) }
    }

    fun setAutoPlay(enabled: Boolean) {
        viewModelScope.launch { autoPlay.emit(enabled) }
    }

    fun trackEvent(title: String?) {
        logger.show(title)
    }

    fun showMessage(str: String) {
        toaster.show(str)
    }
}

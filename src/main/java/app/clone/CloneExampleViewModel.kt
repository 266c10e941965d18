package app.clone

import androidx.lifecycle.ViewModel
import app.event.EventTracker
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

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
}

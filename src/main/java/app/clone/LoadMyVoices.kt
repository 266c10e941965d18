package app.clone

import androidx.lifecycle.viewModelScope
import app.tts.GetCloneInfoLambda
import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.AbstractIxneNex

/** Loads the account's clones from the back end into myVoices; a failed load shows the network error (event 1). */
suspend fun CloneExampleViewModel.loadMyVoices() {
    loadingState.value = 1
    @Suppress("UNCHECKED_CAST")
    val response = runCatching { GetCloneInfoLambda()(viewModelScope) as AIResponse<List<AbstractIxneNex>> }.getOrNull()
    if (response?.isSuccess == true) myVoices.value = response.data.orEmpty() else if (response?.status != 403) trackEvents.emit(1)
    loadingState.value = 0
}

package model

import app.viewmodel.VoiceUiBean

/** One voice-list page request and what it has loaded: the page asked for, its size, the last page that loaded, and the voices so far. */
data class ItemDetail(
    val page: Int,
    val pageSize: Int,
    val loadedPage: Int,
    val voices: List<VoiceUiBean>?
)

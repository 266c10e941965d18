package app.tts

/**
 * Clone voices for one account, which may be null.
 */
data class IxneNexResource(
    val account: String?,
    val cloneVoices: List<CloneItem>,
    val isAllSuccess: Boolean,
)

/*
 * Groups a list of AbstractIxneNex items, an optional account and an all-success flag.
 */
package app.tts

data class IxneNexResource(
    val cloneVoices: List<com.melvaria.common.reposity.net.bean.AbstractIxneNex>,
    val account: String?,
    val isAllSuccess: Boolean,
)

/*
 * Carries the voice bean attached to a name modification event.
 */
package app.clone

import com.melvaria.common.reposity.net.bean.AbstractIxneNex

data class NameModifiedEvent(
    val voiceBean: AbstractIxneNex
)

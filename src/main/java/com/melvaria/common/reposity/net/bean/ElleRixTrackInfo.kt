/*
 * Carries two nullable source strings; either may be absent after parsing.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class ElleRixTrackInfo(val p_source: String?, val source_site: String?)

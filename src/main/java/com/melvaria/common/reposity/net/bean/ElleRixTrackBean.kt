/*
 * Holds one nullable ElleRixTrackInfo; @Keep shields it from shrinking.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

@Keep
data class ElleRixTrackBean(val info: ElleRixTrackInfo?)

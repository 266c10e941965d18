/*
 * Pairs an integer field with an AccentName, and toString prints both under their declared names.
 */
package com.melvaria.common.reposity.net.bean

data class EmotionAudition(
    val `01HAY1X38VC0P7WH83DXS3SX4T`:Int,
    val accent_name: AccentName
) {
    override fun toString(): String {
        return "EmotionAudition(01HAY1X38VC0P7WH83DXS3SX4T=${`01HAY1X38VC0P7WH83DXS3SX4T`}, accent_name=$accent_name)"
    }

}

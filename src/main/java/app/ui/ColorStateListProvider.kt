/*
 * Supplies a tint on demand: keys 0, 1 and 2 pick fixed color resources, any other key (negative
 * included) gets the error color, built through host.makeTint.
 */
package app.ui

import android.content.res.ColorStateList
import com.melvaria.common.R

class ColorStateListProvider(
    private val host: VoiceSettingParameterFragment,
    private val colorKey: Int
) : () -> ColorStateList {
    override operator fun invoke(): ColorStateList {
        return when (colorKey) {
            0 -> host.makeTint(R.color.secondary_pressed)
            1 -> host.makeTint(R.color.light_red)
            2 -> host.makeTint(R.color.primary)
            else -> host.makeTint(R.color.error)
        }
    }
}

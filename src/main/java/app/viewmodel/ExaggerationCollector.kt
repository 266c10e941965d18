/*
 * Collects the fragment's nullable integer flow only while the fragment is at least STARTED, and
 * mirrors each value onto the exaggeration slider row. Null hides the row. Any other value shows
 * the formatted number, moves the slider and picks one of two styles at a threshold of 50: error
 * colours with a visible tip, or primary colours with the tip hidden.
 */
package app.viewmodel

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.voice2.CommonUtils
import com.melvaria.common.R
import compat.ColorResolver
import format.SliderFormatter
import app.util.CoroutineUtils

class ExaggerationCollector(private val fragment: VoiceSettingsDialog) {

    /**
     * Suspends for as long as collection runs; flowWithLifecycle stops collecting below STARTED
     * and starts again when the fragment returns to STARTED.
     */
    suspend fun invoke() {
        CoroutineUtils.collectFlow(
            fragment.vm.dismissAction.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
        ) { value: Int? ->
            if (value == null) {
                // Hiding the row leaves the slider position and colours as they were last set.
                fragment.vb.llExaggeration.visibility = View.GONE
            } else {
                fragment.vb.llExaggeration.visibility = View.VISIBLE
                fragment.vb.tvExaggeration.text = SliderFormatter.format(value)

                fragment.setSliderValue(fragment.vb.sliderExaggeration, value)

                // The threshold is strict: 51 gets error tints and the visible tip, while 50 keeps
                // primary tints with the tip hidden.
                if (value > 50) {
                    fragment.vb.sliderExaggeration.thumbTintList = fragment.errorColorList.value
                    fragment.vb.sliderExaggeration.trackActiveTintList = fragment.errorColorList.value
                    fragment.vb.sliderExaggeration.haloTintList = fragment.lightRedColorList.value
                    fragment.vb.tvExaggeration.setTextColor(ColorResolver.getColor(CommonUtils.appContext, R.color.error))
                    fragment.vb.tvExaggerationTips.visibility = View.VISIBLE
                } else {
                    fragment.vb.sliderExaggeration.thumbTintList = fragment.primaryColorList.value
                    fragment.vb.sliderExaggeration.trackActiveTintList = fragment.primaryColorList.value
                    fragment.vb.sliderExaggeration.haloTintList = fragment.secondaryPressedColorList.value
                    fragment.vb.tvExaggeration.setTextColor(ColorResolver.getColor(CommonUtils.appContext, R.color.text_primary))
                    // INVISIBLE rather than GONE keeps the tip's space reserved, so the row's
                    // layout does not shift when crossing 50.
                    fragment.vb.tvExaggerationTips.visibility = View.INVISIBLE
                }
            }
        }
    }
}

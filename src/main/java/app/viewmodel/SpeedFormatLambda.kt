/*
 * Shows a speed as a one-decimal label floored at 0.1, so 0.04 reads x0.1. The slider gets the
 * unclamped value.
 */
package app.viewmodel

class SpeedFormatLambda(private val fragment: VoiceSettingsDialog) :
    suspend (Float) -> Unit {
    override suspend fun invoke(speed: Float) {
        fragment.binding.apply {
            tvSpeed.text = "x%.1f".format(speed.coerceAtLeast(0.1f))
            fragment.setSliderValueSafely(sliderSpeed, speed)
        }
    }
}

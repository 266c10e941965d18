/*
 * Shows the speed with one decimal and a floor of 0.1, so 0.04 reads x0.1, then passes the raw
 * speed to clampSliderValue.
 */
package app.ui

class SpeedLabelUpdater(private val viewModel: VoiceSettingParameterFragment) : suspend (Float) -> Unit {
    override suspend operator fun invoke(speed: Float) {
        viewModel.binding.tvSpeed.text = String.format("x%.1f", speed.coerceAtLeast(0.1f))
        viewModel.clampSliderValue(viewModel.binding.sliderSpeed, speed)
    }
}

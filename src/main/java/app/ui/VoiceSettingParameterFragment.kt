/*
 * Edits six voice parameters through sliders backed by a shared StateViewModel. onViewReady makes
 * this fragment the listener of every slider and starts the collectors in lifecycleScope. User
 * moves go to the view model as SettingsUpdateLambda jobs, while updateSlider and its static forms
 * set slider values from code. Four tint holders are built lazily.
 */
package app.ui

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import compat.ColorResolver
import app.voice2.CommonUtils
import app.voice2.ViewModelProviderHelper
import com.google.android.material.slider.Slider
import com.melvaria.android.databinding.FragmentVoiceSettingParameterBinding
import kotlinx.coroutines.launch

/**
 * 声音设置参数页
 */
class VoiceSettingParameterFragment : BaseFragment<FragmentVoiceSettingParameterBinding, StateViewModel>(),
    Slider.OnChangeListener {

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /** updateSlider in the static form (fragment first) the collectors call, under both its names. */
        fun setSliderValue(fragment: VoiceSettingParameterFragment, slider: Slider, value: Number) = fragment.updateSlider(slider, value.toFloat())

        fun clampSliderValue(fragment: VoiceSettingParameterFragment, slider: Slider, value: Number) = fragment.updateSlider(slider, value.toFloat())
    }

    /**
     * lazy runs ColorStateListProvider on first access only and caches the result; the four
     * holders differ only in the code passed.
     */
    internal val speedHolder = lazy(ColorStateListProvider(this, 2))

    internal val pitchHolder = lazy(ColorStateListProvider(this, 0))

    internal val volumeHolder = lazy(ColorStateListProvider(this, 3))

    internal val stabilityHolder = lazy(
        ColorStateListProvider(
            this,
            1
        )
    )

    /**
     * Taken from the provider of the fragment that shows the dialog, so this page shares its state with the dialog and
     * sibling pages.
     */
    override fun createViewModel(): StateViewModel =
        ViewModelProviderHelper(requireParentFragment().requireParentFragment()).get(StateViewModel::class.java) as StateViewModel

    /**
     * All six sliders share this one listener, and onValueChange tells them apart by comparing
     * against the binding's sliders.
     */
    override fun onViewReady(bundle: Bundle?) {
        binding.sliderSpeed.addOnChangeListener(this)
        binding.sliderPitch.addOnChangeListener(this)
        binding.sliderVoiceVolume.addOnChangeListener(this)
        binding.sliderStability.addOnChangeListener(this)
        binding.sliderSimilarity.addOnChangeListener(this)
        binding.sliderExaggeration.addOnChangeListener(this)


        // Each collector keeps running until lifecycleScope is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch(
            block = SpeedCollector(this))
        lifecycleScope.launch(
            block = LifecycleCollectLambda4(this))
        lifecycleScope.launch(
            block = KeyStateCollectLambda(this))
        lifecycleScope.launch(
            block = VolumeCollector(this))
        lifecycleScope.launch(
            block = StabilityCollector(this))
        lifecycleScope.launch(
            block = SettingsFlowCollector(this))
        lifecycleScope.launch(
            block = LifecycleCollectLambda(this))
    }

    /**
     * Maps the slider to a parameter code (speed 1, pitch 2, voice volume 3, stability 4,
     * similarity 5, exaggeration 6) and launches SettingsUpdateLambda with the raw value, only for
     * user moves.
     */
    override fun onValueChange(slider: Slider, f: Float, fromUser: Boolean) {
        val sliderObj = slider
        val value = f
        when (sliderObj) {
            binding.sliderSpeed -> {
                // 速度参数
                if (fromUser) {
                    // Example: dragging speed to 1.5 launches SettingsUpdateLambda(1.5, 1).
                    viewModel.launch(SettingsUpdateLambda(value, 1))
                }
            }
            binding.sliderPitch -> {
                if (fromUser) {
                    viewModel.launch(SettingsUpdateLambda(value, 2))
                }
            }
            binding.sliderVoiceVolume -> {
                if (fromUser) {
                    viewModel.launch(SettingsUpdateLambda(value, 3))
                }
            }
            binding.sliderStability -> {
                if (fromUser) {
                    viewModel.launch(SettingsUpdateLambda(value, 4))
                }
            }
            binding.sliderSimilarity -> {
                if (fromUser) {
                    viewModel.launch(SettingsUpdateLambda(value, 5))
                }
            }
            binding.sliderExaggeration -> {
                if (fromUser) {
                    viewModel.launch(SettingsUpdateLambda(value, 6))
                }
            }
        }
    }

    /**
     * Member form of the companion helpers; a Number such as Int 3 becomes 3.0f before the range
     * check.
     */
    fun clampSliderValue(slider: Slider, value: Number) = updateSlider(slider, value.toFloat())

    fun updateSlider(slider: Slider, value: Float) {
        // An out-of-range value is dropped, not clamped: with range 0 to 100, a value of 150
        // leaves the slider unchanged, since Material Slider rejects values outside its range.
        if (value >= slider.valueFrom && value <= slider.valueTo) {
            // A value set from code reaches onValueChange with fromUser false, so it does not
            // launch another update.
            slider.value = value
        }
    }

    /**
     * Both state sets resolve to the same colour, so pressing does not change the tint. The empty
     * set must stay last because ColorStateList uses the first set that matches, and the empty set
     * matches every state.
     */
    fun makeTint(color: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                ColorResolver.getColor(CommonUtils.appContext, color),
                ColorResolver.getColor(CommonUtils.appContext, color)
            ),
        )
    }
}

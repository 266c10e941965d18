package app.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFragment
import app.flow.DispatchLambda
import com.google.android.material.slider.Slider
import com.melvaria.android.databinding.FragmentVoiceSettingBgmBinding
import app.voice2.ViewModelProviderHelper
import app.util.CoroutineUtils
import click.bindClick

/**
 * 音色设置BGM部分
 */
class VoiceSettingBgmFragment : BaseFragment<FragmentVoiceSettingBgmBinding, StateViewModel>(),
    Slider.OnChangeListener {
    override fun createViewModel(): StateViewModel {
        // The view model is taken from the fragment that shows the dialog, so the pages share a
        // StateViewModel; this throws when there is no parent.
        val parentFragment = requireParentFragment().requireParentFragment()
        return ViewModelProviderHelper(parentFragment).get(
            StateViewModel::class.java
        )
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val clBgm: ConstraintLayout = binding.clBgm
        clBgm.bindClick(DispatchLambda(this, 14))
        binding.sliderBgmVolume.addOnChangeListener(this)
        // Both collectors run in this fragment's lifecycle scope and end with it.
        val scope = CoroutineUtils.lifecycleScope(this)
        CoroutineUtils.launch(scope, null, 0, LifecycleCollectLambda3(this), 3)
        CoroutineUtils.launch(scope, null, 0, ResultCollector(this), 3)
    }

    /**
     * Called when the slider's value changes.
     *
     * @param slider    the slider with which the interaction occurred
     * @param value     the new value of the slider
     * @param fromUser  `true` if the change was initiated by the user
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Only user changes are written, so moving the slider from code does not send the value
        // back.
        if(slider == binding.sliderBgmVolume && fromUser){
            viewModel.launch(SettingsUpdateLambda(value, 0))
        }
    }

    companion object {
        @JvmField
        val INITIAL_TAB: Int = 0
    }
}

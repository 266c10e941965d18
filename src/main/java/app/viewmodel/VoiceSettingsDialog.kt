/*
 * Edits voice settings in a dialog pinned to the bottom of the screen. The caller sets
 * settingsBean and the two show flags before the binding is ready; onBindingReady copies them into
 * VoiceSettingsViewModel. Slider drags go to the view model as a SettingsUpdateLambda with a
 * separate code for each slider, and coroutines in lifecycleScope collect view model state back
 * into the UI. Four color state lists are built lazily for the sliders.
 */
package app.viewmodel

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.voice2.CommonUtils
import app.voice2.ViewModelProviderHelper
import com.google.android.material.slider.Slider
import com.melvaria.android.R
import com.melvaria.android.databinding.DialogVoiceSettingBinding
import compat.ColorResolver
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.SettingsUpdateLambda

class VoiceSettingsDialog : BaseDialogFragment<DialogVoiceSettingBinding>(),
    Slider.OnChangeListener {

    /**
     * Assigned in onBindingReady before any slider listener is added, so onValueChange always
     * finds it set.
     */
    internal lateinit var vm: VoiceSettingsViewModel

    /**
     * When null at binding time, the view model state is not seeded and
     * AppServices.getFirstService() is called instead.
     */
    var settingsBean: VoiceSettingsBean? = null
    var onSettingsChanged: ((VoiceSettingsDialog, VoiceSettingsBean) -> Unit)? = null
    var onDismissCallback: ((VoiceSettingsDialog) -> Unit)? = null

    /**
     * Both flags are read only in onBindingReady; they reach the view model only when settingsBean
     * is set, while the advanced layout branch always follows showAdvancedSettings.
     */
    var showVoiceParams = true
    var showAdvancedSettings = true

    // 颜色资源缓存
    internal val primaryColorList: Lazy<ColorStateList> = lazy {
        createSliderColors(com.melvaria.common.R.color.primary)
    }

    internal val secondaryPressedColorList: Lazy<ColorStateList> = lazy {
        createSliderColors(com.melvaria.common.R.color.secondary_pressed)
    }

    internal val errorColorList: Lazy<ColorStateList> = lazy {
        createSliderColors(com.melvaria.common.R.color.error)
    }

    internal val lightRedColorList: Lazy<ColorStateList> = lazy {
        createSliderColors(com.melvaria.common.R.color.light_red)
    }

    /**
     * 创建滑动条颜色状态列表的工厂方法
     */
    private fun createSliderColors(colorRes: Int): ColorStateList {
        // The pressed state and the default state get the same color. The empty state set matches
        // every state, so it must stay last or the pressed entry would never be picked.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                ColorResolver.getColor(CommonUtils.appContext, colorRes),
                ColorResolver.getColor(CommonUtils.appContext, colorRes)
            )
        )
    }

    /**
     * 安全设置滑块值的工具方法
     */
    fun setSliderValue(slider: Slider, value: Number) = setSliderValueSafely(slider, value.toFloat())

    /**
     * Values outside valueFrom..valueTo are ignored because Material Slider rejects out-of-range
     * values. For example, with a range of 0.5..2, a value of 3 leaves the slider where it was.
     */
    internal fun setSliderValueSafely(slider: Slider, value: Float) {
        if (value >= slider.valueFrom && value <= slider.valueTo) {
            slider.value = value
        }
    }

    override fun onStart() {
        super.onStart()

        // Sets full width, content height and bottom gravity each time the dialog starts, once its
        // window exists.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Only user drags are forwarded; values set in code, such as through setSliderValueSafely,
     * report fromUser false and are not sent back to the view model.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (slider) {
            binding.sliderSpeed -> {
                if (fromUser) {
                    vm.runInScope(SettingsUpdateLambda(value, 7))
                }
            }

            binding.sliderPitch -> {
                if (fromUser) {
                    vm.runInScope(SettingsUpdateLambda(value, 8))
                }
            }

            binding.sliderVoiceVolume -> {
                if (fromUser) {
                    vm.runInScope(SettingsUpdateLambda(value, 9))
                }
            }

            binding.sliderBgmVolume -> {
                if (fromUser) {
                    vm.runInScope(SettingsUpdateLambda(value, 10))
                }
            }

            binding.sliderStability -> {
                if (fromUser) {
                    vm.runInScope(SettingsUpdateLambda(value, 11))
                }
            }

            binding.sliderSimilarity -> {
                if (fromUser) {
                    vm.runInScope(SettingsUpdateLambda(value, 12))
                }
            }

            binding.sliderExaggeration -> {
                if (fromUser) {
                    vm.runInScope(SettingsUpdateLambda(value, 13))
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // 点击外部可关闭对话框
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    companion object {
        const val DEFAULT_SETTINGS_MODE = 0 // 默认设置模式
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        vm = ViewModelProviderHelper(this).get(VoiceSettingsViewModel::class.java)
        // 设置基础配置
        settingsBean?.let { bean ->
            // The BGM row follows showVoiceParams, the advanced rows showAdvancedSettings.
            vm.active = showVoiceParams
            vm.started = showAdvancedSettings
            vm.state.value = bean
        }

        // 根据高级设置显示状态调整UI
        if (showAdvancedSettings) {
            (binding.llSpeed.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                resources.getDimensionPixelOffset(com.melvaria.base.R.dimen.dp_16)
            binding.groupAdvancedSettings.visibility = View.VISIBLE
        } else {
            binding.tvTitle.text = getString(R.string.config_general_settings)
        }

        // 设置点击监听
        binding.tvCancel.setOnClickListener(SettingsClickListener(this, 0))

        binding.btnDefault.setOnClickListener(SettingsClickListener(this, 1))

        binding.btnConfirm.setOnClickListener(SettingsClickListener(this, 2))

        if (settingsBean == null) {
            AppServices.getFirstService()
        }

        // 设置滑动条监听
        binding.sliderSpeed.addOnChangeListener(this)
        binding.sliderPitch.addOnChangeListener(this)
        binding.sliderVoiceVolume.addOnChangeListener(this)
        binding.sliderBgmVolume.addOnChangeListener(this)
        binding.sliderStability.addOnChangeListener(this)
        binding.sliderSimilarity.addOnChangeListener(this)
        binding.sliderExaggeration.addOnChangeListener(this)

        // These coroutines run until the fragment is destroyed. Only the errorFlow collection is
        // gated by flowWithLifecycle, which stops it below STARTED and restarts it when the dialog
        // starts again.
        with(lifecycleScope) {
            launch { CollectStateLambda(this@VoiceSettingsDialog)() }
            launch { vm.errorFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { PitchSliderUpdater(this@VoiceSettingsDialog)(it) } }
            launch { CollectHeaderStateJob(this@VoiceSettingsDialog)(this) }
            launch { CollectVoiceSettingsJob(this@VoiceSettingsDialog)(this) }
            launch { StabilityObserver(this@VoiceSettingsDialog)(this) }
            launch { SimilarityObserver(this@VoiceSettingsDialog)(this) }
            launch { ExaggerationCollector(this@VoiceSettingsDialog).invoke() }
        }

    }

}

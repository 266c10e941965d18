/*
 * Presents a bottom-anchored dialog about 90% of the window height whose tab list and ViewPager2
 * pages stay in step, sharing a StateViewModel with the fragment that shows it. onBindingReady
 * sizes the window, wires the cancel, default and confirm buttons to SettingsClickListener with
 * codes 0, 1 and 2, attaches the tab and pager adapters, then starts the ViewModel collectors in
 * lifecycleScope. requireParentFragment ties the dialog to being shown from a parent fragment.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.R
import com.melvaria.android.databinding.DialogFragmentVoiceSettingBinding
import kotlinx.coroutines.launch

/** The tabbed voice-setting dialog under the name Voiceover and its page helpers use (state: StateViewModel). */
typealias VoiceSettingsDialog = VoiceSettingDialog

class VoiceSettingDialog : BaseDialogFragment<DialogFragmentVoiceSettingBinding>() {

    /**
     * Shared with the Voiceover tab that shows this dialog; read only after the dialog is attached.
     */
    private val viewModelLazy :Lazy<StateViewModel> =
        lazy { ViewModelProviderHelper(requireParentFragment()).get(StateViewModel::class.java) }
    internal val tabAdapter = VoiceTabAdapter(NoOpTitleAction.NOOP)
    /**
     * Built on first read, which happens in setupPagerAdapter.
     */
    internal val pagerAdapter :Lazy<PairFragmentAdapter> = lazy { PairFragmentAdapter(this) }

    /**
     * Each read goes through requireParentFragment on first use, which throws if the dialog has no
     * parent fragment.
     */
    val viewModel: StateViewModel
        get() = viewModelLazy.value

    /**
     * The adapters are attached before observeOnViewModel starts the collectors that fill the page
     * titles.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        setWindowSize()
        settingListener()
        setupTabAdapter()
        setupPagerAdapter()
        binding.btnDefault.setOnClickListener(SettingsClickListener(this, 1))
        binding.btnConfirm.setOnClickListener(SettingsClickListener(this, 2))
        observeOnViewModel()
    }

    private fun setWindowSize() {
        (dialog)?.let { it ->
            it.window?.let { window ->
                window.setGravity(Gravity.BOTTOM)

                val lp = window.attributes
                val windowManager = ContextCompat.getSystemService(requireContext(), WindowManager::class.java)
                // Without a WindowManager the height becomes 0; API 30 and later use the current
                // window bounds, older versions the default display's heightPixels. For example, a
                // 2000 px tall window gives lp.height 1800.
                val windowHeight = if (windowManager == null) {
                    0
                } else if (Build.VERSION.SDK_INT >= 30) {
                    val currentWindowMetrics = windowManager.getCurrentWindowMetrics()
                    currentWindowMetrics.getBounds().bottom - currentWindowMetrics.getBounds().top
                } else {
                    val dm = DisplayMetrics()
                    windowManager.getDefaultDisplay().getMetrics(dm)
                    dm.heightPixels
                }
                lp.height = (windowHeight * 0.9).toInt()
            }
            // 点击外部 dialog 是否可以手动关闭
            (dialog)?.setCanceledOnTouchOutside(false)
        }

    }

    private fun settingListener() {
        binding.tvCancel.setOnClickListener(SettingsClickListener(this, 0))

    }

    private val settingsClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.btn_default -> {
            }
            R.id.btn_confirm -> {
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    private fun setupTabAdapter() {
        binding.run {
            tabAdapter.recyclerView = rvTab
            tabAdapter.viewPager = viewpager
            rvTab.adapter = tabAdapter
            // The cast throws ClassCastException if the lazy value is not a
            // ViewPager2.OnPageChangeCallback.
            viewpager.registerOnPageChangeCallback(tabAdapter.pageChangeCallback.value as androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback)
        }
    }

    private fun setupPagerAdapter() {
        binding.viewpager.adapter = pagerAdapter.value
    }

    /**
     * 监听全局 viewmodel 数据观察
     */
    private fun observeOnViewModel() {

        // The page titles fill the tabs and the pager; PageChangeCallback and the tab clicks keep
        // the two in step.
        lifecycleScope.launch {
            // Both collectors run in lifecycleScope, so they are cancelled when the dialog's
            // lifecycle ends.
            val voiceSettingDialog = this@VoiceSettingDialog
            ProfileFlowCollector(voiceSettingDialog).invoke()
        }
        lifecycleScope.launch(block = ObserveLambda(this))
    }

    companion object {
        /**
         * JvmField exposes DEFAULT_PAGE to Java as a static field on VoiceSettingDialog.
         */
        @JvmField
        val DEFAULT_PAGE = 0
    }
}

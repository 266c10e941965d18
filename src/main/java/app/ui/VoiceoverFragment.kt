/*
 * Hosts the voiceover screen on the HomeViewModel obtained through the activity. onViewReady wires
 * its clicks, slider, text field and keyboard popup, and it also starts the state collectors. Most
 * clicks go to VoiceoverActionLambda or ClickAction instances chosen by an integer code. The
 * keyboard popup is created and shown in onViewReady and hidden in onDestroyView, and the top
 * window inset is applied as padding on the root view.
 */
package app.ui

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import click.DebouncedClickListener
import app.dialog.WelcomeDialog
import app.event.EventForwarder
import app.media2.KeyboardPopupWindow
import click.bindClick
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.databinding.FragmentVoiceoverBinding
import com.melvaria.android.ui.dialog.PurchaseActivityDialog
import kotlinx.coroutines.launch
import com.melvaria.base.util.FragmentQueue

class VoiceoverFragment : BaseFragment<FragmentVoiceoverBinding, HomeViewModel>() {

  private lateinit var keyboardHeightUtils: KeyboardPopupWindow
  internal var purchaseDialog: PurchaseActivityDialog? = null
  /**
   * Built on first access by running ClickAction with code 0 and casting its result, so the cast
   * throws if that result is not a FragmentQueue.
   */
  internal val lazyViewModel: kotlin.Lazy<FragmentQueue> = lazy { ClickAction(this, 0)() as FragmentQueue }
  /**
   * Null until the first dispatchWindowInsets call, and afterwards the most recent insets passed
   * to it.
   */
  internal var lastInsets: Rect? = null

  override fun onStop() {
    super.onStop()
    purchaseDialog?.dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // keyboardHeightUtils is assigned in onViewReady, so this relies on that having run. The popup
    // is shown while the view exists (a hidden popup cannot be shown again).
    keyboardHeightUtils.hide()
  }

  override fun dispatchWindowInsets(insets: Rect) {
    lastInsets = insets
    super.dispatchWindowInsets(insets)
    val view: View = binding.root
    // Only the top padding follows the insets, while left, right and bottom keep their current
    // values.
    val start: Int = view.paddingLeft
    val paddingTop: Int = insets.top
    view.setPadding(start, paddingTop, view.paddingRight, view.paddingBottom)
  }

  override fun createViewModel(): HomeViewModel {
    // Uses requireActivity(), which throws if the fragment is not attached.
    return ViewModelProviderHelper(requireActivity())[HomeViewModel::class.java] as HomeViewModel
  }


  override fun onViewReady(bundle: Bundle?) {
    binding.ivFiles.setOnClickListener(DebouncedClickListener(400, VoiceoverActionLambda(this, 3)))
    // The coin icon and the character count share one debounced listener, so a single 400 debounce
    // window covers clicks on either.
    DebouncedClickListener(400, VoiceoverActionLambda(this, 8)).let { debouncedClickListener ->
      binding.ivCoin.setOnClickListener(debouncedClickListener)
      binding.tvCharacters.setOnClickListener(debouncedClickListener)
    }
    binding.cardVoice.setOnClickListener(DebouncedClickListener(400, VoiceoverActionLambda(this, 4)))
    binding.seekBarAudio.addOnChangeListener(SliderListener(this, 0))
    binding.llSetting.bindClick(VoiceoverActionLambda(this, 5))
    binding.llSave.bindClick(VoiceoverActionLambda(this, 6))
    binding.etText.onClearClick = { ClickAction(this, 1)() }
    binding.etText.onTextChange = EventForwarder(this, 3)
    binding.btnConvert.setOnClickListener(VoiceoverClickListener(this, 0))
    // These coroutines run in the fragment's lifecycleScope, so they are cancelled when the
    // fragment is destroyed rather than when its view is.
    lifecycleScope.launch(block = ClearDatabaseLambda(this))
    lifecycleScope.launch(block = LifecycleRepeatLambda(this))
    lifecycleScope.launch(block = SaveStateCollector(this))
    lifecycleScope.launch(block = ParameterFlowLambda(this))
    lifecycleScope.launch(block = PlaybackStateLambda(this))
    lifecycleScope.launch(block = LifecycleStartLambda(this))
    lifecycleScope.launch(block = StartedCollectLambda(this))
    lifecycleScope.launch(block = ObserveStateLambda(this))
    lifecycleScope.launch(block = StateCollectCoroutine(this))
    lifecycleScope.launch { voiceStateCollector().collect() }
    lifecycleScope.launch(block = CollectHomeStateLambda(this))

    keyboardHeightUtils = KeyboardPopupWindow(requireActivity())
    keyboardHeightUtils.callback = VoiceoverActionLambda(this, 2)

    keyboardHeightUtils.show()
  }

  class DismissDialog : WelcomeDialog() {
    public override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
    }
  }

  companion object {
    const val FLAG_NONE: Int = 0
  }
}

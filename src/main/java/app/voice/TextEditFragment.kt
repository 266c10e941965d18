/*
 * Screen for editing the selected voice item's speech text, limited to 1000 characters.
 * onViewReady routes system back and the back button to confirmExit, and the confirm button to
 * save-and-leave. It also starts a keyboard popup whose reported height becomes the root's bottom
 * padding. Window insets set only the top padding. confirmExit shows a save dialog only for a
 * non-empty changed text and otherwise pops back at once.
 */
package app.voice

import android.graphics.Rect
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.base.BaseFragment
import app.flow.ProviderLambda
import app.flow.SaveTextAction
import app.media2.KeyboardPopupWindow
import app.ui.MainViewModel
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.R
import com.melvaria.android.databinding.FragmentVoiceTextEditBinding
import com.melvaria.common.ui.CommonDialog

class TextEditFragment : BaseFragment<FragmentVoiceTextEditBinding, MainViewModel>() {
    /**
     * Registered in onViewReady with this fragment as lifecycle owner, so system back runs
     * confirmExit instead of popping directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = confirmExit() }
    /**
     * Assigned in onViewReady and hidden in onDestroyView, so onDestroyView relies on onViewReady
     * having run.
     */
    lateinit var keyboardHeightUtils: KeyboardPopupWindow

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardHeightUtils.hide()
    }

    override fun createViewModel(): MainViewModel {
        return ViewModelProviderHelper(requireActivity()).get(MainViewModel::class.java)
    }

    override fun onViewReady(bundle: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        vb.ivBack.setOnClickListener(TextEditClickListener(this, 0))
        vb.btnConfirm.setOnClickListener(TextEditClickListener(this, 1))
        vb.editBox.maxCharSize = 1000
        val editText = vb.editBox
        editText.onClearClick = { ProviderLambda(this, 16)() }

        val keyboardPopupWindow = KeyboardPopupWindow(requireActivity())
        // The callback is set before show(), so height reports go to ConfirmDialogBlock code 1 as
        // bottom padding.
        keyboardPopupWindow.callback = ConfirmDialogBlock(this, 1)
        keyboardPopupWindow.show()
        keyboardHeightUtils = keyboardPopupWindow

        // With no selected item, the editor's text is set to null.
        vb.editBox.text = viewModel.voiceRepository.value.selectedItem?.speechText
    }

    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        val paddingTop = insets.top
        // Only the top padding follows the insets; the bottom padding is left to the keyboard
        // callback.
        vb.root.setPadding(vb.root.getPaddingLeft(), paddingTop, vb.root.getPaddingRight(), vb.root.getPaddingBottom())
    }

    fun navigateBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    // Asks whether to save a changed text before leaving
    fun confirmExit() {
        val voiceState = viewModel.voiceRepository.value
        val text = vb.editBox.text?.toString()
        // Example: clearing the text leaves without asking, even if the stored text was "hello".
        // Typing "hi" over a stored "hello" shows the dialog.
        if (!text.isNullOrEmpty() && voiceState.selectedItem?.speechText != text) {
            val dialog = CommonDialog(requireContext())
            dialog.setTitleText(getString(R.string.title_save_changes))
            dialog.positiveResId = com.melvaria.common.R.string.text_save
            dialog.onPositiveListener = SaveTextAction(voiceState, text, this, 5)
            dialog.negativeText = getString(com.melvaria.common.R.string.exit)
            // The negative button (code 2) dismisses the dialog and pops back without saving.
            dialog.onNegativeListener = ConfirmDialogBlock(this, 2)
            dialog.show()
        } else {
            navigateBack()
        }
    }
}

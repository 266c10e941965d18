/*
 * Turns each DownloadEvent from the history screen into UI work on the owning
 * HistoryAudioFragment: a delete confirmation dialog, a rename dialog, a fragment transaction to
 * the export screen, select-button and pager state changes, or playback control. Play events are
 * split off first, and all others go through an if-else chain on their type, so an event type that
 * is not listed does nothing. Deletion and synthesis are launched in the view model's
 * viewModelScope, so they are tied to the view model rather than to the dialog or the click.
 */
package app.history.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.clone.RenameConfirmAction
import app.download.DownloadEvent
import app.download.DownloadViewModel
import app.download.Play
import app.download.Delete
import app.download.Rename
import app.download.Download
import app.download.SelectionChangedEvent
import app.download.EmptyStateEvent
import app.download.ReleaseAndRefreshLambda
import app.download.SynthesizeResultLambda
import com.melvaria.common.ui.CommonDialog
import com.melvaria.common.ui.CommonEditDialog
import com.melvaria.common.ui.CommonEditDialog.Companion.setEditChangeListener
import com.melvaria.history.R
import com.melvaria.base.R as BaseR
import com.melvaria.common.R as CommonR
import com.melvaria.history.databinding.FragmentHistoryAudioBinding
import kotlinx.coroutines.launch

/**
 * 历史记录 对应操作事件
 */
class HistoryEventHandler(
    private val fragment: HistoryAudioFragment
) {

    fun onEvent(event: DownloadEvent) {
        // Play is handled in the final else branch, and every other event type is matched by the
        // chain here.
        if (event !is Play) {
            if (event is Delete) {
                val dialog = CommonDialog(fragment.requireContext())
                dialog.setTitleRes(R.string.menu_delete, true, 2)
                dialog.setContentRes(R.string.hint_delete)
                dialog.setPaddingOverride(
                    fragment.getDimensionOffset(BaseR.dimen.dp_32)
                )
                dialog.positiveResId = R.string.menu_delete
                // The delete coroutine is launched in viewModelScope and the dialog is dismissed
                // straight away, without waiting for it to finish.
                dialog.onPositiveListener = {
                    fragment.viewModel.viewModelScope.launch { ReleaseAndRefreshLambda(event.downloadFile, fragment.viewModel)() }
                    it.dismiss()
                }

                dialog.negativeResId = CommonR.string.dialog_cancel
                // Cancel only dismisses the dialog, and nothing is deleted.
                dialog.onNegativeListener = { DismissDialogLambda.DISMISS_ON_CANCEL(dialog) }
                dialog.show()
            } else if (event is Rename) {
                val ceDialog = CommonEditDialog(fragment.requireContext())
                ceDialog.titleResId = R.string.menu_rename
                ceDialog.titleBold = true
                ceDialog.hintResId = R.string.hint_rename
                // Every text change re-runs EmptyTextValidator, so the confirm button stays
                // disabled while the field is empty.
                ceDialog.setEditChangeListener { text, _ -> EmptyTextValidator(ceDialog, text) }
                val init =
                    RenameConfirmAction(
                        fragment,
                        event,
                        1
                    )
                val autoDismiss = ceDialog.enabled
                ceDialog.positiveResId = CommonR.string.dialog_ok
                ceDialog.enabled = autoDismiss
                // Null text is turned into "" before RenameConfirmAction is called, and the lambda
                // returns true after the call.
                ceDialog.onInputValidator = { _, text, _ -> init(ceDialog, text ?: "", 0); true }
                ceDialog.show()
            } else if (event is Download) {
                // 入参
                val entry =
                    bundleOf("id" to event.downloadFile.id)

                // 导航到新 Fragment
                val transaction =
                    fragment.parentFragmentManager.beginTransaction()

                // The first pair animates the forward step; the second pair (popEnter and popExit)
                // plays when this back stack entry is popped.
                transaction.setCustomAnimations(
                    BaseR.anim.right_in, BaseR.anim.left_out,
                    BaseR.anim.left_in, BaseR.anim.right_out
                )

                // The export fragment is added into the history fragment's container and gets the
                // file id under the key "id"; the history fragment is hidden, not removed.
                transaction.add(
                    fragment.binding.container.getId(),
                    ExportFileFragment::class.java,
                    entry
                )
                transaction.hide(fragment)
                // With the back stack entry named after ExportFileFragment, Back reverses both the
                // add and the hide.
                transaction.addToBackStack(ExportFileFragment::class.simpleName)
                transaction.commit()
            } else if (event is EmptyStateEvent) {
                val tvSelect = fragment.binding.tvSelect
                // The select button is enabled or disabled from the event's flag.
                tvSelect.setEnabled(event.enabled)
            } else if (event is SelectionChangedEvent) {
                // 选中状态
                val binding = fragment.binding
                // Selection mode locks swiping in the pager, hides the tab strip and relabels the
                // button as cancel; leaving it restores all three.
                if (event.enabled) {
                    binding.viewpager.setUserInputEnabled(false)
                    binding.tlClass.visibility = (android.view.View.GONE)
                    binding.tvSelect.setText(
                        fragment.getFormattedString(CommonR.string.cancel)
                    )
                } else {
                    binding.viewpager.setUserInputEnabled(true)
                    binding.tlClass.visibility = (android.view.View.VISIBLE)
                    binding.tvSelect.setText(
                        fragment.getFormattedString(R.string.select)
                    )
                }
            }
        } else {
            // When isPlay is set the player is stopped; otherwise SynthesizeResultLambda runs as
            // the coroutine body in viewModelScope.
            if (event.isPlay) {
                fragment.viewModel.audioPlayer.stop()
            } else {
                val download = fragment.viewModel
                download.viewModelScope.launch(
                    block = SynthesizeResultLambda(
                        event.downloadFile,
                        download
                    )
                )
            }
        }
    }
}

/*
 * Handles clicks on a line's controls, choosing the work by the action code given at construction.
 * Action 0 deletes the clicked item and updates the list. Action 1 makes the item the repository's
 * selected item and calls onResult(2) with RequestFrom set to 1. Action 2 opens a
 * VoiceSettingsDialog on the item's settings. Any other code selects the item and calls
 * onResult(128, null).
 */
package app.voice

import android.os.Bundle
import android.view.View
import app.viewmodel.VoiceSettingsDialog
import com.google.android.play.core.appupdate.b_2

class ItemActionListener(
    val adapter: MultiVoiceAdapter,
    val item: MultiVoiceItem,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                b_2.o("MultiTTS_Function_Delete_Record")

                // Items are matched by identity, not by data-class equality
                val position = adapter.items.indexOfFirst { it === item }.takeIf { it >= 0 } ?: return
                // The size is read before removal, so setAllBlank(false) runs only when the list
                // held exactly 20 items before the delete.
                val isFull = adapter.items.size == 20
                adapter.items.removeAt(position)
                adapter.updateEmptyState()
                adapter.notifyItemRangeRemoved(position, 1)

                if (isFull) {
                    adapter.callback.setAllBlank(false)
                }
                adapter.callback.setUpdate(1)
            }
            1 -> {
                val repo = adapter.callback.voiceRepository
                b_2.o("MultiTTS_Function_Change_Voice")
                repo.selectedItem = item
                val bundle = Bundle()
                bundle.putInt("RequestFrom", 1)
                adapter.callback.fragment.viewModel.onResult(2, bundle)
            }
            2 -> {
                val repo = adapter.callback
                b_2.o("MultiTTS_use_Setting")

                val f = repo.fragment
                // A line without settings opens no dialog.
                val settings = item.voiceSettings ?: return
                val voice = item.voice
                // A null voice counts as false, so the advanced settings stay hidden.
                val isEleven = voice?.is11LabVoice == true
                val dialog = VoiceSettingsDialog()
                dialog.showAdvancedSettings = isEleven
                dialog.settingsBean = settings
                dialog.showVoiceParams = false
                dialog.onSettingsChanged = SettingsConfirmLambda(item, f, isEleven)
                dialog.onDismissCallback = SettingsDialogLambda.DEFAULT_ACTION
                dialog.show(f.parentFragmentManager, "VoiceSettings")
            }
            else -> {
                adapter.callback.voiceRepository.selectedItem = item
                adapter.callback.fragment.viewModel.onResult(128, null)
            }
        }
    }
}

/*
 * Bundles several unrelated callbacks into one Function1, picking the target type by kind: 0
 * dismisses a BenefitUpdateDialog, 1 updates a CommonEditDialog from new text, 2 sends a search
 * query to a DownloadViewModel, 3 reloads a HistoryAudioFragment's view model, and any other kind
 * calls SyncHelper.handleError. Kinds 1 and 2 go through the String overload.
 */
package app.banner

import com.melvaria.common.ui.BenefitUpdateDialog
import com.melvaria.common.ui.CommonEditDialog
import app.download.DownloadViewModel
import app.history.ui.HistoryAudioFragment
import app.sync2.SyncHelper

// Shared callback: kind selects what the target is and what is done with the argument.
class TextChangeHandler(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    fun invoke(query: String?) {
        when (kind) {
            1 -> {
                // Kind 1 requires text: a null here throws, while kind 2 just ignores a null
                // query.
                val text = query!!
                val self = target as CommonEditDialog
                if (!self.enabled) {
                    // While enabled is false, the button follows the text: "  " disables it and
                    // "a" enables it.
                    self.binding.btn.isEnabled = text.isNotBlank()
                }
                self.onEditChangeListener?.invoke(self, text)
            }
            else -> if (query != null) {
                (target as DownloadViewModel).searchQuery.submit(query)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as BenefitUpdateDialog).dismiss()
            // The argument must be a String or null, or the cast throws.
            1, 2 -> invoke(p1 as String?)
            3 -> (target as HistoryAudioFragment).viewModel.reload()
            else -> (target as SyncHelper).handleError()
        }
    }
}

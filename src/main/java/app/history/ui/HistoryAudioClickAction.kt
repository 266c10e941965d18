/*
 * Runs one of several ExportFileFragment callbacks through a single one-argument function, chosen
 * by the id fixed at construction. The argument's type depends on id: a FormatBean for 0, a
 * SpannableBuilder for 2 and 3, and a String for any id outside 0 to 5. The argument is ignored
 * for 1, 4 and 5. View-model work runs in viewModelScope, while share and save run in the
 * fragment's lifecycleScope.
 */
package app.history.ui

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.download.FormatBean
import com.melvaria.history.R
import kotlinx.coroutines.launch
import spannable.SpannableBuilder

internal class HistoryAudioClickAction(
    private val owner: ExportFileFragment,
    private val id: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (id) {
            0 -> {
                val formatBean = p1 as FormatBean
                val model = owner.viewModel
                model.viewModelScope.launch {
                    model.emitList(formatBean)
                }
            }

            1 -> owner.parentFragmentManager.popBackStack()

            2 -> {
                val builder = p1 as SpannableBuilder
                // The icon goes in at index 0 of the builder. Nothing is added if the drawable
                // resolves to null.
                owner.getDrawableCompat(R.drawable.ic_download_white)
                    ?.let { builder.addDrawable(it, 0) }
            }

            3 -> {
                val builder = p1 as SpannableBuilder
                owner.getDrawableCompat(R.drawable.ic_share_gradient_primary)
                    ?.let { builder.addDrawable(it, 0) }
            }

            4 -> owner.lifecycleScope.launch {
                owner.shareFile()
            }

            5 -> owner.lifecycleScope.launch {
                owner.saveFile()
            }

            else -> {
                val str = p1 as String
                val model = owner.viewModel
                model.viewModelScope.launch {
                    model.saveVoice(str)
                }
            }
        }
    }
}

/*
 * Handles clicks on a voice row by the type given at construction. Type 0 launches the fragment's
 * saveVoiceCoroutine for the item and logs a use event. Any other type logs a rename event and
 * opens a rename dialog. In that dialog, text changes go to EditTextEnabler, and submitted input
 * goes to RenameConfirmAction.
 */
package app.clone

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import com.melvaria.common.reposity.net.bean.MyVoiceItem
import com.melvaria.common.ui.CommonEditDialog
import com.melvaria.common.ui.CommonEditDialog.Companion.setEditChangeListener
import com.melvaria.common.R
import com.melvaria.history.R as HistoryR
import kotlinx.coroutines.launch

class VoiceItemClickListener(
    private val adapter: MyVoiceAdapter,
    private val item: MyVoiceItem,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> { // 项目点击事件
                val callback = adapter.callback
                // The cast throws for other item kinds; the adapter attaches listeners only to
                // AbstractIxneNex items.
                val voice = item as AbstractIxneNex
                val fragment = callback.fragment
                // Saving runs in the fragment's lifecycle scope, so it is cancelled if that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.saveVoiceCoroutine(voice)
                }
                b_2.o("use_Clone_list_Voice")
            }

            else -> {
                val callback = adapter.callback
                val voice = item as AbstractIxneNex
                b_2.o("MyVoice_Clone_Rename")
                val fragment = callback.fragment
                val context = fragment.requireContext()
                val renameDialog =
                    CommonEditDialog(context).apply {
                        titleResId = HistoryR.string.menu_rename
                        titleBold = true
                        hintResId = HistoryR.string.hint_rename
                        setEditChangeListener { text, _ -> EditTextEnabler.instance(this, text) }
                        positiveResId = R.string.dialog_ok
                        // A null text is passed on as an empty string, and the validator returns
                        // true whatever RenameConfirmAction does.
                        onInputValidator = { dialog, text, n -> RenameConfirmAction(fragment, voice, 0)(dialog, text ?: "", n); true }
                    }
                renameDialog.show()
            }
        }
    }
}

/*
 * Click handler that picks a supported-languages string, one for kind 0 and one for any other
 * kind, and asks the adapter to show it.
 */
package app.ixnenex

import android.view.View
import com.melvaria.android.R

class LanguageClickListener(
    private val host: CloneItemAdapter,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val resId = when (kind) {
            0 -> R.string.supported_languages_11labs
            else -> R.string.supported_languages_minimax
        }
        host.onLanguageDialogPopup(resId)
    }
}

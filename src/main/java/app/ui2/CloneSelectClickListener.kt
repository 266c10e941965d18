/*
 * Click handler for the clone-mode dialog whose integer action picks the effect: actions 0 and 1
 * hide the tips view and switch the dialog to a different CloneMode, 2 hides the tips and
 * dismisses, 3 only dismisses, and any other value only hides the tips.
 */
package app.ui2

import android.view.View
import com.melvaria.android.ui.dialog.CloneSelectDialog
import com.melvaria.common.reposity.net.bean.CloneMode

class CloneSelectClickListener(val dialog: CloneSelectDialog, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.binding.tvV1Tips.setVisibility(View.GONE)
                dialog.updateMode(CloneMode.ElevenLabs)
            }

            1 -> {
                dialog.binding.tvV1Tips.setVisibility(View.GONE)
                dialog.updateMode(CloneMode.PlayHT)
            }

            2 -> {
                dialog.binding.tvV1Tips.setVisibility(View.GONE)
                dialog.dismiss()
            }

            3 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.binding.tvV1Tips.setVisibility(View.GONE)
            }
        }
    }
}

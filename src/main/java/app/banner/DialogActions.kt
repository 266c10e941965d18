/*
 * One callback class serves several targets, and its kind decides the action: kinds 0 to 2 dismiss
 * a CommonDialog, a MessageDialog or a CommonEditDialog, and kind 4 deactivates a
 * PurchaseMethodsState. The companion holds shared instances, so callers reuse them rather than
 * allocate one per call.
 */
package app.banner

import com.melvaria.common.ui.CommonDialog
import com.melvaria.common.ui.CommonEditDialog

class DialogActions(private val kind: Int) : Function1<Any,Unit> {
    /**
     * The target must match the cast for this kind, or a ClassCastException is thrown.
     */
    override fun invoke(target: Any) {
        when (kind) {
            0 -> (target as CommonDialog).dismiss()
            1 -> (target as MessageDialog).dismiss()
            2 -> (target as CommonEditDialog).dismiss()
            3 -> target as PurchaseConfig
            4 -> {
                val state = target as PurchaseMethodsState
                // Checking isActive and then clearing it means a second call on the same state
                // skips deactivate().
                if (state.isActive) {
                    state.deactivate()
                    state.isActive = false
                }
            }
            else -> target as PurchaseConfig
        }
    }
    companion object {
        val dismissDialog = DialogActions(0)
        val closeFragment = DialogActions(1)
        val dismissEditDialog = DialogActions(2)

        init {
            DialogActions(3)
        }

        val hideTarget = DialogActions(4)
        val clearTarget = DialogActions(5)
    }
}

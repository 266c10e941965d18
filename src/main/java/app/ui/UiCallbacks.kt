/*
 * One function class serves many UI callbacks, and the kind fixed at construction picks the
 * branch. Each branch casts its argument to the type it needs, so an argument of the wrong type
 * throws ClassCastException. Most branches dismiss a dialog and return Unit. Kinds 3 and 4 read a
 * field of a UserParameter, and kind 5 builds a new UserParameter.
 */
package app.ui

import app.banner.MessageDialog
import app.banner.NotificationBanner
import app.voice2.UserParameter
import com.melvaria.common.ui.CommonDialog

class UiCallbacks(private val kind: Int) : (Any?) -> Any? {
    fun hideDialog(dialog: MessageDialog) {
        dialog.dismiss()
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                (arg as CommonDialog).dismiss()
            }
            1 -> {
                (arg as () -> Unit).invoke()
            }
            2 -> {
                (arg as NotificationBanner).let {
                    // Clearing bShow after the animation means repeated calls animate the banner
                    // in only once, until bShow is set again.
                    if (it.bShow) {
                        it.animateIn()
                        it.bShow = false
                    }
                }
            }
            3 -> {
                // The value read here is the result the caller gets back, unlike the dismiss
                // branches.
                return (arg as UserParameter).plan
            }
            4 -> {
                return (arg as UserParameter).isVipPlan
            }
            5 -> {
                // Returns a copy of the default parameter with the argument's speaker. The default
                // itself is not changed.
                return (SettingsDefaults.defaultParameter.value as UserParameter).copy(speaker = (arg as UserParameter).speaker)
            }
            6 -> {
                hideDialog(arg as MessageDialog)
            }
            7 -> {
                hideDialog(arg as MessageDialog)
            }
            8 -> {
                (arg as MessageDialog).let { hideDialog(arg as MessageDialog) }
            }
            9 -> {
                hideDialog(arg as MessageDialog)
            }
            else -> {
                (arg as CommonDialog).dismiss()
            }
        }
    }

    /**
     * Eleven shared instances cover kinds 0 to 10. Kind 10 has no branch of its own, so it falls
     * to the else case and dismisses a CommonDialog like kind 0.
     */
    companion object {
        @JvmField
        val dismissOnConfirm = UiCallbacks(0)
        @JvmField
        val invokeFunction = UiCallbacks(1)
        @JvmField
        val resetTextState = UiCallbacks(2)
        @JvmField
        val readCheckedState = UiCallbacks(3)
        @JvmField
        val readValueState = UiCallbacks(4)
        @JvmField
        val updateSettingsState = UiCallbacks(5)
        @JvmField
        val dismissOnCancel = UiCallbacks(6)
        @JvmField
        val dismissOnClose = UiCallbacks(7)
        @JvmField
        val dismissOnCancelAlt = UiCallbacks(8)
        @JvmField
        val dismissOnCloseAlt = UiCallbacks(9)
        @JvmField
        val dismissOnConfirmAlt = UiCallbacks(10)
    }
}

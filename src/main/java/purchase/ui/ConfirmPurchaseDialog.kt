/*
 * A non-cancelable confirmation dialog with fixed texts, where every button only dismisses it.
 * isGoogleOrder survives recreation through the saved state bundle and is passed to a
 * HistoryFileFragment host when the dialog is cancelled.
 */
package purchase.ui

import android.content.DialogInterface
import android.os.Bundle
import app.banner.MessageDialog
import com.melvaria.android.purchase.R

class ConfirmPurchaseDialog : MessageDialog() {
    internal var isGoogleOrder = true

    /**
     * This is resolved once, on first access. The parent fragment is preferred over the activity,
     * and it yields null when the chosen host is not a HistoryFileFragment.
     */
    val resultHolder: Lazy<HistoryFileFragment?> = lazy {
        (parentFragment ?: activity) as? HistoryFileFragment
    }

    init {
        titleRes = R.string.purchase_confirm_title
        title = ""
        titleFakeBold = false
        resetContent(R.string.purchase_confirm_content)
        positiveRes = R.string.purchase_confirm_positive
        onPositive = { dismiss() }
        negativeRes = R.string.purchase_confirm_negative
        onNegative = { dismiss() }
        onClose = { dismiss() }
        isCancelable = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isGoogleOrder", isGoogleOrder)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        // With no saved state, the value set before showing the dialog is kept.
        if (savedInstanceState != null) {
            isGoogleOrder = savedInstanceState.getBoolean("isGoogleOrder")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        val fragment = resultHolder.value
        fragment?.handleCancel(isGoogleOrder)
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}

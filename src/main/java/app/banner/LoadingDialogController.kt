/*
 * Creates one loading dialog lazily and reuses it across calls: PrimaryLoadingDialog for kind 0
 * and WhiteLoadingDialog for any other kind. show and showFromFragment display it as created.
 * showNoDim also makes it cancelable and removes the background dim, and dismiss hides the same
 * instance.
 */
package app.banner

import android.content.Context

import androidx.fragment.app.Fragment

import com.melvaria.base.android.BaseDialog
import com.melvaria.common.ui.PrimaryLoadingDialog
import com.melvaria.common.ui.WhiteLoadingDialog

/// A wrapped dialog just for easy using loading dialog.
class LoadingDialogController(
    val kind: Int,
) {
    /**
     * Stays null until the first show call. Later calls reuse this instance even when a different
     * context is passed.
     */
    var dialog: BaseDialog<*>? = null

    fun show(context: Context) {
        when (kind) {
            0 -> {
                if (dialog == null) {
                    dialog = PrimaryLoadingDialog(context)
                }
                (dialog as? PrimaryLoadingDialog)?.show()
            }
            else -> {
                if (dialog == null) {
                    dialog = WhiteLoadingDialog(context)
                }
                (dialog as? WhiteLoadingDialog)?.show()
            }
        }
    }

    fun showFromFragment(fragment: Fragment) {
        // requireContext throws if the fragment is not attached to a context.
        val context = fragment.requireContext()
        show(context)
    }

    /**
     * The cancelable and zero-dim settings stay on the reused instance, so they also apply to
     * later show calls.
     */
    fun showNoDim(context: Context) {
        when (kind) {
            0 -> {
                dialog = dialog ?: PrimaryLoadingDialog(context)
                (dialog as? PrimaryLoadingDialog)?.apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    window?.setDimAmount(0f)
                    show()
                }
            }
            else -> {
                dialog = dialog ?: WhiteLoadingDialog(context)
                (dialog as? WhiteLoadingDialog)?.apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    window?.setDimAmount(0f)
                    show()
                }
            }
        }

    }

    fun dismiss(context: Context) {
        when (kind) {
            0 -> {
                (dialog as? PrimaryLoadingDialog)?.dismiss()
            }
            else -> {
                (dialog as? WhiteLoadingDialog)?.dismiss()
            }
        }
    }
}

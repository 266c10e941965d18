/*
 * Handles clicks on the delete-account screen, with the fragment and click code fixed per
 * instance; the dialog branch builds a new CommonDialog on every click.
 */
package app.account.ui

import android.view.View
import com.melvaria.android.user.R
import com.melvaria.common.ui.CommonDialog

/**
 * clickType 0 and 1 both call fragment.parentFragmentManager.popBackStack(); any other value opens the delete-account
 * confirmation dialog.
 */
class ClickDispatcher(
    val fragment: DeleteAccountFragment,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                fragment.parentFragmentManager.popBackStack()
            }

            1 -> {
                fragment.parentFragmentManager.popBackStack()
            }

            else -> {
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                val requireContext = fragment.requireContext()
                val dialog = CommonDialog(requireContext)
                dialog.setTitleRes(R.string.title_confirm_delete_account, false, 6)
                dialog.setContentRes(R.string.content_confirm_delete_account)
                dialog.positiveResId = R.string.positive_confirm_delete_account
                // ACTION_3 dismisses a CommonDialog passed to it and, unlike the negative
                // listener, holds no reference to the fragment.
                dialog.onPositiveListener = ActionLambda.ACTION_3
                dialog.negativeResId = R.string.negative_confirm_delete_account
                dialog.onNegativeListener = DeleteAccountLambda(fragment, 1)
                dialog.show()
            }
        }
    }
}

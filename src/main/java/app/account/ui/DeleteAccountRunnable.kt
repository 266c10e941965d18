/*
 * Posted UI step for DeleteAccountFragment: case 0 scrolls the root to y=300 once keyboard padding
 * is set, and any other case restores the get-code label.
 */
package app.account.ui

import com.melvaria.android.user.R

class DeleteAccountRunnable(
    private val owner: DeleteAccountFragment,
    private val caseId: Int
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val root = owner.binding.root
                root.smoothScrollTo(0, 300)
            }

            else -> {
                owner.binding.tvGetVerifyCode.text = owner.getString(R.string.get_verify_code)
            }
        }
    }
}

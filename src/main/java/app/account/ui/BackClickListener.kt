/*
 * Pops the owning FaqFragment's parent back stack on click; caseId 0 and every other value behave
 * the same.
 */
package app.account.ui

import android.view.View

class BackClickListener(
    private val owner: FaqFragment,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                owner.parentFragmentManager.popBackStack()
            }

            else -> {
                owner.parentFragmentManager.popBackStack()
            }
        }
    }
}

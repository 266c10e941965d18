/*
 * One callable class covers several callbacks chosen by the action code: codes 0, 1, 2 and 5 bold
 * a SpannableBuilder, codes 3 and 4 dismiss a CommonDialog, and every other code dismisses a
 * MessageDialog.
 */
package app.account.ui

import app.banner.MessageDialog
import com.melvaria.common.ui.CommonDialog
import spannable.SpannableBuilder

class ActionLambda(val action: Int) : (Any?) -> Unit {

    /**
     * The context is cast to the type its code expects, so passing any other type throws
     * ClassCastException.
     */
    override fun invoke(context: Any?) {
        when (action) {
            0, 1, 2, 5 -> {
                val builder = context as SpannableBuilder
                applySpans(builder)
            }
            3, 4 -> {
                val dialog = context as CommonDialog
                dialog.dismiss()
            }
            else -> {
                val fragment = context as MessageDialog
                fragment.dismiss()
            }
        }
    }

    fun applySpans(builder: SpannableBuilder) {
        builder.setBold(null)
    }

    companion object {
        val ACTION_0 = ActionLambda(0)
        val ACTION_1 = ActionLambda(1)
        val ACTION_2 = ActionLambda(2)
        val ACTION_3 = ActionLambda(3)
        val ACTION_4 = ActionLambda(4)
        val ACTION_5 = ActionLambda(5)
        val ACTION_6 = ActionLambda(6)
    }
}

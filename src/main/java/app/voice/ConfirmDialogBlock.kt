/*
 * Routes callbacks from the text edit screen by action code. Code 1 receives a number and sets it
 * as the root view's bottom padding, keeping the other three paddings. Any other code receives a
 * dialog: code 0 clears the editor and dismisses the dialog, and the remaining codes dismiss it
 * and pop back without saving.
 */
package app.voice

import com.melvaria.common.ui.CommonDialog

// action 0: clear the text on confirm, 1: keyboard height changed, otherwise: leave without saving
class ConfirmDialogBlock(private val owner: TextEditFragment, private val action: Int) : Function1<Any?, Unit> {
    override operator fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                onDialogAction(arg as CommonDialog)
            }
            1 -> {
                val number = arg as Number
                // The number is truncated with toInt before it becomes the bottom padding.
                owner.vb.root.setPadding(owner.vb.root.getPaddingLeft(), owner.vb.root.getPaddingTop(), owner.vb.root.getPaddingRight(), number.toInt())
            }
            else -> {
                onDialogAction(arg as CommonDialog)
            }
        }
    }

    /**
     * Only reached for codes other than 1, so the dialog cast in invoke matches the caller.
     */
    private fun onDialogAction(dialog: CommonDialog) {
        when (action) {
            0 -> {
                owner.vb.editBox.binding.etText.getText().clear()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                owner.navigateBack()
            }
        }
    }
}

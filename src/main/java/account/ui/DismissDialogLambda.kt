/*
 * Holds a shared CommonDialog receiver lambda that only dismisses the dialog.
 */
package account.ui

import com.melvaria.common.ui.CommonDialog

/** 关闭对话框的表达式 */
internal object DismissDialogLambda {
    val DISMISS: CommonDialog.() -> Unit = {
        dismiss()
    }
}

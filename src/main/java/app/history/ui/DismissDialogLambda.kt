/*
 * A dialog callback that dismisses whatever CommonDialog it receives; two shared instances are
 * exposed through the companion, each built with a different kind value.
 */
package app.history.ui

import com.melvaria.common.ui.CommonDialog

/**
 * 弹窗 替换按钮  点击自动关闭弹窗
 */
class DismissDialogLambda private constructor(private val kind: Int) : (CommonDialog) -> Unit {
    companion object {

        /** cancel -> dismiss */
        @JvmField
        val DISMISS_ON_CANCEL = DismissDialogLambda(0)

        /** ensure / default -> dismiss */
        @JvmField
        val DISMISS_ON_DEFAULT = DismissDialogLambda(1)
    }

    override fun invoke(dialog: CommonDialog) {
        dialog.dismiss()
    }
}

/*
 * Enables the edit dialog's button only while its text field is non-empty, reading the field
 * itself instead of the passed text.
 */
package app.history.ui

import com.melvaria.common.ui.CommonEditDialog

/**
 * object  kotlin 单例
 * 文本校验 函数类型 的实现
 */
object EmptyTextValidator : Function2<CommonEditDialog, String, Unit> {

    override fun invoke(dialog: CommonEditDialog, text: String) {
        dialog
            .bindingRef
            .btn
            .setEnabled(
                dialog.bindingRef.et.text.toString().length > 0
            )
    }
}

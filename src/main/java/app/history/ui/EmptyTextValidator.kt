package app.history.ui

import com.melvaria.common.databinding.DialogCommonEditBinding
import com.melvaria.common.ui.CommonEditDialog

/**
 * object  kotlin 单例
 * 文本校验 函数类型 的实现
 */
object EmptyTextValidator : Function2<CommonEditDialog, String, Unit> {

    /**
     * Ignores text and reads the field itself. The button is enabled for any non-empty input,
     * whitespace included.
     */
    override fun invoke(dialog: CommonEditDialog, text: String) {
        dialog
            .binding<DialogCommonEditBinding>()
            .btn
            .setEnabled(
                dialog.binding<DialogCommonEditBinding>().et.string.length > 0
            )
    }
}

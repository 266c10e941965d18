package app.flow

import app.voice.ConfirmDialogBlock
import app.voice.DismissBlock
import app.voice.TextEditFragment
import com.melvaria.android.R
import com.melvaria.common.ui.CommonDialog

// Branch 16 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with TextEditFragment alone.
fun ProviderLambda(capture: TextEditFragment, argIndex: Int): () -> Any? = {
        val fragment = capture as TextEditFragment
        // requireContext throws if the fragment is not attached, so this branch must run
        // while it is.
        val context = fragment.requireContext()
        val dialog = CommonDialog(context)
        dialog.setTitleRes(R.string.clear_content_confirm)
        val confirmBlock = ConfirmDialogBlock(fragment, 0)
        dialog.positiveResId = com.melvaria.common.R.string.dialog_ok
        dialog.onPositiveListener = confirmBlock
        val cancelBlock = DismissBlock.INSTANCE
        dialog.negativeResId = com.melvaria.common.R.string.dialog_cancel
        dialog.onNegativeListener = cancelBlock
        dialog.show()
      Unit
}

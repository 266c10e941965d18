package app.flow

import com.melvaria.android.ui.dialog.SelectCloneLanguageDialog

// Branch 11 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with SelectCloneLanguageDialog alone.
fun ProviderLambda(capture: SelectCloneLanguageDialog, argIndex: Int): () -> Any? = {
        val dialog = capture as SelectCloneLanguageDialog
        // The popup closed: the flag is cleared before the arrow is reset. This branch yields Unit rather than a
        // value.
        dialog.expanded = false
        dialog.updateArrow()
      Unit
}

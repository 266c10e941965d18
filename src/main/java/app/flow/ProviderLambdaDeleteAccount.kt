package app.flow

import app.account.ui.DeleteAccountFragment
import app.account.ui.DeleteAccountLambda
import app.media2.KeyboardPopupWindow

// Branch 24 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with DeleteAccountFragment alone.
fun ProviderLambda(capture: DeleteAccountFragment, argIndex: Int): () -> Any? = {
        val fragment = capture as DeleteAccountFragment
        val popup = KeyboardPopupWindow(fragment.requireActivity())
        val listener = DeleteAccountLambda(fragment, 2)
        popup.callback = listener::invoke
        popup
}

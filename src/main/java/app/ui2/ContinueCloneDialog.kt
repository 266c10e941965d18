/*
 * Message dialog that asks whether to continue a clone draft; when its binding is ready it fills
 * in its title and both buttons, then calls the base dialog's onBindingReady.
 */
package app.ui2

import android.os.Bundle
import app.banner.MessageDialog
import app.flow.DispatchLambda
import app.flow.ProviderLambda
import com.melvaria.android.R

class ContinueCloneDialog : MessageDialog() {
    val lazyDialogBody: Lazy<Any?> = lazy(ProviderLambda(this, 10))
    override fun onBindingReady(savedInstanceState: Bundle?) {
        title = getString(R.string.continue_clone_title)
        titleSize = null
        titleFakeBold = false
        positive = getString(R.string.btn_continue)
        onPositive = { DispatchLambda(this, 10)(it) }
        negative = getString(R.string.discard_draft)
        // The discard button starts the TTS prefetch and closes the dialog.
        onNegative = CancelDismissLambda
        super.onBindingReady(savedInstanceState)
    }
}

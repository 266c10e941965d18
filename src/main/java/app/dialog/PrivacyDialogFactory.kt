/*
 * Zero-argument factory that builds a new PrivacyDialog on each call; FACTORY is the shared
 * instance passed to lazy.
 */
package app.dialog

class PrivacyDialogFactory : () -> PrivacyDialog {

    override fun invoke() = PrivacyDialog()

    companion object {
        val FACTORY = PrivacyDialogFactory()
    }
}

/*
 * Zero-argument factory that builds a new ContinueCloneDialog on each call, so it can be passed to
 * lazy.
 */
package app.ui2

object ContinueCloneDialogFactory : () -> ContinueCloneDialog {
    override fun invoke(): ContinueCloneDialog {
        return ContinueCloneDialog()
    }
}

/*
 * Enables the bottom button only for a non-null, non-empty string.
 */
package app.ui

class ButtonEnabledLambda(
    private val fragment: SelectBgmFragment,
) {
    suspend operator fun invoke(it: String?) {
        (fragment.binding).btnBottom.isEnabled = !it.isNullOrEmpty()
    }
}

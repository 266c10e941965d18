/*
 * Toggles the fragment's empty holder from a loading flag: while loading it is shown without
 * dimming, and otherwise it is dismissed. Both calls need the fragment attached, since
 * requireContext throws when it is not.
 */
package app.viewmodel

class LoadingToggleCollector(private val fragment: SelectVoiceFragment) {
    suspend operator fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.emptyHolder.showNoDim(
                fragment.requireContext()
            )
        } else {
            // Every kind, 0 or any other, ends in the same dismiss call.
            when (fragment.emptyHolder.kind) {
                0 -> {
                    fragment.emptyHolder.dismiss(
                        fragment.requireContext()
                    )
                }

                else -> {
                    fragment.emptyHolder.dismiss(
                        fragment.requireContext()
                    )
                }
            }
        }
    }
}

/*
 * Shows the loading helper on true and dismisses it on false.
 */
package app.clone

suspend fun IxneNexFragment.toggleStateCoroutine(collect: Boolean) {
    if (collect) {
        loadingHelper.showFromFragment(this)
    } else {
        loadingHelper.dismiss(requireContext())
    }
}

/*
 * With true shows through dismissHandler at once; with false waits 500 ms, then dismisses.
 */
package purchase.ui

import kotlinx.coroutines.delay

suspend fun refreshDialog(flag: Boolean, fragment: ValueAddedDialog) {
    if (flag) {
        fragment.dismissHandler.showFromFragment(fragment)
    } else {
        delay(500)
        fragment.dismissHandler.dismiss(fragment.requireContext())
    }
}

/*
 * Shows a Lottie dialog for each non-null URL, with the fragment acting as the dialog host; null
 * values are ignored.
 */
package app.ui

import app.banner.LottieDialogHost

class ImageLoadCollector(private val fragment: MineFragment) : suspend (String?) -> Unit {

        override suspend fun invoke(url: String?) {
            if (url == null) return
            val context = fragment.requireContext()
            with(fragment as LottieDialogHost) { context.show(url, true, false, 1.2f, true, null) }
        }
}

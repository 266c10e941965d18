package app.ui

class ImageLoadCollector(private val fragment: MineFragment) : suspend (String?) -> Unit {

        override suspend fun invoke(url: String?) {
            // A null url loads nothing and keeps the current image.
            if (url == null) return
            val context = fragment.requireContext()
            com.bumptech.glide.e_2.K(fragment, context, url, true, false, 1.2f, true, null, 36)
        }
}

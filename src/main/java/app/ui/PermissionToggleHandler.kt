/*
 * Reacts to a permission result on the given fragment: with permission it binds emptyAdapter to
 * the context, and without it calls bindContext instead.
 */
package app.ui

class PermissionToggleHandler(private val fragment: SelectBgmFragment) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(hasPermission: Boolean) {
        with(fragment) {
            if (hasPermission) {
                val context = requireContext()
                emptyAdapter.bind(context)
            } else {
                val context = requireContext()
                bindContext(context)
            }
        }
    }
}

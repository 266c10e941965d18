/*
 * Deferred banner step: kind 0 hides a shown, undragged banner; any other kind removes its view
 * from rootView.
 */
package app.banner

class HideRunnable(
    val owner: NotificationBanner,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (owner.shown && !owner.dragged) {
                    owner.hide()
                }
            }
            else -> {
                owner.rootView.removeView(owner.vb.root)
            }
        }
    }
}

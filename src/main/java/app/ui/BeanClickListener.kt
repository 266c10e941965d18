/*
 * Routes a click on one track's view to the owning adapter: a clickType of zero calls
 * onPrimaryClick and any other value calls onSecondaryClick.
 */
package app.ui

import app.ixnenex.CloneFileAdapter
import app.voice2.BgmTrack

internal class BeanClickListener(
    private val owner: CloneFileAdapter,
    private val bean: BgmTrack,
    private val clickType: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        if (clickType != 0) {
            owner.onSecondaryClick(bean)
        } else {
            owner.onPrimaryClick(bean)
        }
    }
}

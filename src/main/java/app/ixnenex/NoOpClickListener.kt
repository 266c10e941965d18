package app.ixnenex

import android.view.View

/** A click listener that does nothing (kind 5: a clone example's track while it loads), so a reused row keeps no earlier action. */
class NoOpClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}

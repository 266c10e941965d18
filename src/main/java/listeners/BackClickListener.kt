package listeners

import android.app.Activity
import android.view.View

/** The header's back icon on the clone screens (guide 9, file clone 10, import guide 11): closes the screen. */
class BackClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}

package app.guide

import android.view.View
import app.ui.VoiceoverFragment
import com.melvaria.android.R
import com.melvaria.base.util.FragmentQueue
import w1.b_2 as Controller

/**
 * Wires the convert-success guide of [fragment] once it is shown (kind 7, the one its caller
 * builds): the layout's button closes the guide and lets the queue go on to its next item.
 */
class GuideCallback(kind: Int, fragment: VoiceoverFragment, private val queue: FragmentQueue) : (View, Controller) -> Unit {
    override fun invoke(view: View, controller: Controller) {
        view.findViewById<View>(R.id.tv_positive)?.setOnClickListener {
            controller.remove()
            queue.finishCurrent()
        }
    }
}

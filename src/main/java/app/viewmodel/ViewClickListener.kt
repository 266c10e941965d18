/*
 * Handles two clicks on the voice selection screen, chosen by mode. Mode 0 removes every root
 * child tagged with a LoadFailedView, then moves the title motion layout from its current state to
 * the search state. Any other mode logs an event and opens the filter dialog under the fragment's
 * child fragment manager.
 */
package app.viewmodel

import android.view.View
import app.banner.LoadFailedView
import com.melvaria.android.R

class ViewClickListener(val fragment: SelectVoiceFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val mainView = fragment.binding.motionTitle
                val root = fragment.binding.root
                // Walk backwards so removing a tagged child does not shift the ones still to check.
                for (i in root.childCount - 1 downTo 0) {
                    val view = root.getChildAt(i)
                    if (view.tag !is LoadFailedView) continue
                    root.removeView(view)
                }
                mainView.setTransition(mainView.currentState, R.id.search)
                mainView.transitionToEnd()
            }

            else -> {
                com.google.android.play.core.appupdate.b_2.o("TTS_list_Filter")
                FilterDialogFragment().show(fragment.childFragmentManager)
            }
        }
    }
}

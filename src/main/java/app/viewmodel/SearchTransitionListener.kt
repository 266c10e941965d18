/*
 * Reacts to the fragment's MotionLayout moving between a search state and a normal state. While a
 * transition heads into search or sits at search, it focuses the search field and asks the input
 * method to show the keyboard. On completion, search or any unrecognised state hides the class
 * lists and stops pager swiping, while normal restores both and updates the filter.
 */
package app.viewmodel

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.motion.widget.MotionLayout
import com.melvaria.android.R

class SearchTransitionListener(
    val fragment: SelectVoiceFragment,
    val motionLayout: MotionLayout
) : MotionLayout.TransitionListener {

    override fun onTransitionTrigger(
        motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float
    ) {
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

    override fun onTransitionChange(
        motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float
    ) {
        // Runs on every progress tick, so focus and showSoftInput are requested repeatedly during
        // the animation, not just once.
        if (motionLayout.endState == R.id.search || motionLayout.currentState == R.id.search
        ) {
            // Takes the context from the constructor's MotionLayout, not the callback parameter,
            // and stops if it is null.
            val context = this.motionLayout.context ?: return
            with(fragment.vb) {
                etSearch.requestFocus()
                androidx.core.content.ContextCompat.getSystemService(context, InputMethodManager::class.java)
                    ?.showSoftInput(etSearch, 0)
            }
        }
    }

    override fun onTransitionCompleted(
        motionLayout: MotionLayout,
        id: Int
    ) {
        when (id) {
            R.id.search -> {
                with(fragment.vb) {
                    rvClass1.visibility = View.GONE
                    llClass2.visibility = View.GONE
                    // Stops swiping so horizontal gestures cannot change pages while the search
                    // view covers them.
                    viewpager.isUserInputEnabled = false
                }
            }
            R.id.normal -> {
                with(fragment.vb) {
                    rvClass1.visibility = View.VISIBLE
                    llClass2.visibility = View.VISIBLE
                    viewpager.isUserInputEnabled = true
                }
                // Returning to normal also clears the filter's search text.
                fragment.viewModel.updateFilter(StateMapperFunctions.updateFilterSetting)
            }
            else -> {
                // Any state other than search or normal gets the same hidden, locked layout as
                // search.
                with(fragment.vb) {
                    rvClass1.visibility = View.GONE
                    llClass2.visibility = View.GONE
                    viewpager.isUserInputEnabled = false
                }
            }
        }
    }
}

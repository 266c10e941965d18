/*
 * Adds vertical spacing to RecyclerView items according to mode. Mode 0 gives only the last item a
 * dp_120 bottom offset. Every other mode gives only the first item a dp_14 top offset and needs
 * the host to be a MyVoiceFragment.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.clone.MyVoiceFragment
import com.melvaria.base.R.dimen

class SpacingItemDecoration(
    private val host: BaseFragment<*, *>,
    private val mode: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                // Uses the layout position, compared with state.itemCount. With 5 items, only
                // position 4 gets the bottom offset and positions 0 to 3 get zero.
                val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

                if (position != state.itemCount - 1) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    // Mode 0 is SelectBgmFragment's list, any other mode MyVoiceFragment's.
                    val bottomSpacing = host.resources.getDimensionPixelSize(dimen.dp_120)

                    outRect.set(0, 0, 0, bottomSpacing)
                }
            }
            else -> {
                val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                if (position == 0) {
                    // The cast throws ClassCastException if a non-zero mode is used with any host
                    // other than MyVoiceFragment.
                    val mVoiceFragment = host as MyVoiceFragment
                    val mVoiceBottom = mVoiceFragment.resources.getDimensionPixelSize(dimen.dp_14)
                    outRect.set(0,mVoiceBottom,0,0)
                } else {
                    // Every item after the first gets an explicit zero offset.
                    outRect.set(0, 0, 0, 0)
                }
            }
        }

    }
}

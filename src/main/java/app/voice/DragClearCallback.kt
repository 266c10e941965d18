/*
 * Lets the user reorder the lines of the multi-voice list through ItemTouchHelper. Each drag step
 * swaps two entries in the adapter's item list, notifies the adapter of the move and calls
 * setUpdate(4) on its callback. A row is marked active when its drag starts and inactive once
 * ItemTouchHelper releases it.
 */
package app.voice

import androidx.core.view.ViewCompat
import androidx.recyclerview.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragClearCallback(adapter: MultiVoiceAdapter) : ItemTouchHelper.Callback() {
    val adapter: MultiVoiceAdapter = adapter

    /** Lines are reordered by dragging up or down; they are not swiped away. */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /**
     * Positions come from the binding adapter, and the list is swapped before notifyItemMoved so
     * the adapter's data already matches the moved rows.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        java.util.Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        adapter.callback.setUpdate(4)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /** The dragged row is raised while it moves. */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) adapter.setItemActive(viewHolder, true)
    }

    /**
     * Does not call super: it restores the elevation saved under the ItemTouchHelper tag, clears
     * the tag so the next drag saves a fresh value, and zeroes the translation.
     */
    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        val view = viewHolder.itemView
        val tag = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (tag is Float) {
            ViewCompat.setElevation(view, tag)
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f

        adapter.setItemActive(viewHolder, false)
    }
}

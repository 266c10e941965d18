package app.voice

import androidx.core.view.ViewCompat
import androidx.recyclerview.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragClearCallback(adapter: MultiVoiceAdapter) : ItemTouchHelper.Callback() {
    val adapter: DragAdapter = adapter

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        val view = viewHolder.itemView
        // Restores the elevation that ItemTouchHelper stored under this tag when the drag started.
        // The tag is cleared afterwards so the next drag records a fresh value.
        val tag = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (tag is Float) {
            ViewCompat.setElevation(view, tag)
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        // Dragging moves the row by translation, so it must be reset or a recycled view keeps the
        // offset.
        view.translationX = 0f
        view.translationY = 0f

        adapter.setItemActive(viewHolder, false)
    }
}

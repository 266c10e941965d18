package app.ui

import app.emotion.Emotion

internal class SearchIndexLambda(private val owner: HostFragment) {

    suspend operator fun invoke(query: String?) {
        val adapter = owner.adapter
        val previousIndex = adapter.selectedIndex
        // Without a query or without items the first position stays selected
        val newIndex = query?.let { query ->
            adapter.items?.indexOfFirst { (it as Emotion).value == query } ?: 0
        } ?: 0

        adapter.selectedIndex = newIndex
        // Both rows are redrawn so the old highlight clears and the new one appears.
        adapter.notifyItemChanged(previousIndex)
        adapter.notifyItemChanged(newIndex)
    }
}

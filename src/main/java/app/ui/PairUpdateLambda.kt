/*
 * Moves the adapter's selection to the received id and position, then calls adapter.e for each
 * item index whose id equals the new or previous id.
 */
package app.ui

class PairUpdateLambda(val fragment: SelectBgmFragment) : suspend (Pair<String, Int>) -> Unit {
	override suspend fun invoke(value: Pair<String, Int>) {
		val adapter = fragment.adapter
		val selectedId = value.first
		val selectedPosition = value.second
		val previousId = adapter.selected?.first
		adapter.selected = selectedId to selectedPosition
		// Reselecting the same id lists its indexes twice, once for each array entry.
		val ids = arrayOf(selectedId, previousId)
		val changed = ArrayList<Int>()
		for (id in ids) {
			adapter.items.forEachIndexed { index, item ->
				if (id == item.id) {
					changed.add(index)
				}
			}
		}
		for (index in changed) {
			adapter.e(index)
		}
	}
}

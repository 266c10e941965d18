/*
 * Deletes one clone log entry: clears the query, deletes its source and noise files, drops the
 * source from pending files, then publishes an items list without the entry.
 */
package app.ixnenex

internal class DeleteCloneTask(
	private val repo: CloneImportViewModel,
	private val entry: CloneLogBean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
	suspend fun run() {
		repo.updateQuery(null)
		// A failed import's entry has no source file to delete.
		entry.sourceFile?.delete()
		entry.removeNoiseFile?.forEach { it.delete() }
		repo.pendingFiles.remove(entry.sourceFile)
		repo.itemsState.value = repo.itemsState.value.filter { it != entry }
	}
}

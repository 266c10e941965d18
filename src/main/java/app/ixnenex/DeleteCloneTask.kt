package app.ixnenex

internal class DeleteCloneTask(
	private val repo: CloneImportViewModel,
	private val entry: CloneLogBean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
	suspend fun run() {
		repo.updateQuery(null)
		// Throws if sourceFile is null, after the query has already been cleared.
		entry.sourceFile!!.delete()
		entry.removeNoiseFile?.forEach { it.delete() }
		repo.pendingFiles.remove(entry.sourceFile)
		repo.itemsState.value = repo.itemsState.value.filter { it != entry }
	}
}

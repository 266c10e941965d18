/*
 * Emits the pair's second value to requestChannel under code 5, and drops the pair's first value.
 */
package app.ixnenex

class SendEventCoroutine(
    private val owner: CloneImportViewModel,
    private val pair: Pair<Int, Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run() {
        owner.requestChannel.emit(5 to pair.second)
    }
}

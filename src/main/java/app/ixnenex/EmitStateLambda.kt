/*
 * Sends request code 2, with no payload, to the owner's requestChannel when invoked.
 */
package app.ixnenex

import kotlinx.coroutines.CoroutineScope

class EmitStateLambda(
    private val owner: CloneImportViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.requestChannel.emit(2 to null)
    }
}

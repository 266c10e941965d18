/*
 * Applies the transform to the holder's current user parameter and emits the result back into the
 * same state. A null current value emits nothing, but a null result from the transform is emitted.
 */
package app.ui

import app.voice2.UserParameter

class ValueTransformCollector(private val holder: StateViewModel, private val transform: (Any?) -> Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend fun invoke() {
        (holder.mutableState.value as UserParameter?)?.let {
            val data = transform(it) as UserParameter?
            holder.mutableState.emit(data)
        }
    }
}

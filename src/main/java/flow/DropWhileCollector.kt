package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Skips values while the predicate holds, then forwards every value from the first mismatch on.
internal class DropWhileCollector<T>(
    private val mutableProperty: Ref.BooleanRef,
    private val flow: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Once the flag is set, the predicate is never called again, so later values that match it
        // still pass through.
        if (!mutableProperty.element) {
            if (predicate(value)) {
                return
            } else {
                mutableProperty.element = true
            }
        }
        flow.emit(value)
    }
}

package flow

import flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Stores the first value matching the predicate and stops the collection.
internal class FirstMatchCollector<T : Any?>(
    private val predicate: suspend (T) -> Boolean,
    private val targetRef: Ref.ObjectRef<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values that do not match are dropped silently. On the first match the value is stored
        // and the collection aborts.
        if (predicate(value)) {
            targetRef.element = value
            throw AbortFlowException(this)
        }
    }
}

package flow

import flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Stores the first emitted value and stops the collection.
class FirstCollector<T>(
    private val access: Ref.ObjectRef<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        access.element = value
        // Throwing stops upstream after a single value; the exception is tagged with this
        // collector.
        throw AbortFlowException(this)
    }
}

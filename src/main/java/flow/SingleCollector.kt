/*
 * Stores the first emitted value in the shared reference, then throws AbortFlowException so the
 * collection stops after that value.
 */
package flow

import flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SingleCollector<T>(
    private val mutableProperty: Ref.ObjectRef<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        mutableProperty.element = value
        throw AbortFlowException(this)
    }
}

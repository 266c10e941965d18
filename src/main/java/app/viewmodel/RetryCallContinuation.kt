/*
 * Keeps the value it is resumed with, sets the highest bit of resultState, then calls the mapper
 * again with null.
 */
package app.viewmodel

import app.flow.FlowMapper

class RetryCallContinuation(
    val mapper: FlowMapper<*, *>
) {
    var result: Any? = null
    var resultState: Int = 0

    suspend fun resume(value: Any?): Any? {
        this.result = value
        resultState = resultState or Int.MIN_VALUE
        return mapper.invoke(null)
    }
}

/*
 * On resume, stores the value, sets the sign bit of resultState and re-invokes the mapper with a
 * null argument.
 */
package app.viewmodel

import app.flow.FlowMapper

class SuspendCallContinuation(
    val mapper: FlowMapper
) {
    var result: Any? = null
    var resultState: Int = 0

    suspend fun resume(value: Any?): Any? {
        this.result = value
        resultState = resultState or Int.MIN_VALUE
        return mapper.invoke(null)
    }
}

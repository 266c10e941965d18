package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/* The obfuscated names of kotlinx.coroutines.flow that the tree calls, each handing on to it. */

/** kotlinx.coroutines.flow.FlowCollector */
typealias h_2<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** kotlinx.coroutines.flow.Flow */
typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>

/** kotlinx.coroutines.flow.FlowCollector */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** kotlinx.coroutines.flow.MutableStateFlow */
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/** kotlinx.coroutines.flow.StateFlow, the read-only view of a MutableStateFlow */
typealias ReadOnlyStateFlow<T> = StateFlow<T>

/** flow.asStateFlow() */
fun <T> ReadOnlyStateFlow(flow: kotlinx.coroutines.flow.MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** flow.asStateFlow() */
fun <T> o0(flow: kotlinx.coroutines.flow.MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** flow.asSharedFlow() */
fun <T> n0(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()

/** The MutableSharedFlow / MutableStateFlow factories (decompiled $default forms: the mask is ignored). */
object t0 {
    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) */
    @JvmStatic
    fun <T> a(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<T> =
        MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow ?: BufferOverflow.SUSPEND)

    /** MutableStateFlow(value) */
    @JvmStatic
    fun <T> b(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}

/** The same factories under the names the renamer gave them. */
object FlowFactory {
    /** MutableStateFlow(value) */
    @JvmStatic
    fun <T> create(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) */
    @JvmStatic
    fun <T> create(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<T> =
        t0.a(replay, extraBufferCapacity, onBufferOverflow, mask)

    /** MutableStateFlow(value) */
    @JvmStatic
    fun <T> createState(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

    /** MutableStateFlow(value) */
    @JvmStatic
    fun <T> stateFlowOf(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

    /** MutableStateFlow(value) */
    @JvmStatic
    fun <T> mutableStateFlow(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) */
    @JvmStatic
    fun <T> sharedFlowOf(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<T> =
        t0.a(replay, extraBufferCapacity, onBufferOverflow, mask)

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) */
    @JvmStatic
    fun <T> mutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<T> =
        t0.a(replay, extraBufferCapacity, onBufferOverflow, mask)
}

package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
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

/** The read-only view of a MutableStateFlow (what asStateFlow() gives; kotlinx's ReadonlyStateFlow is internal). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyStateFlow<T>(source: StateFlow<T>) : StateFlow<T> by source.asStateFlowView()

/** The read-only view of a MutableStateFlow, under its R8 name. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class o0<T>(source: StateFlow<T>) : StateFlow<T> by source.asStateFlowView()

/** The read-only view of a MutableSharedFlow (what asSharedFlow() gives), under its R8 name. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class n0<T>(source: SharedFlow<T>) : SharedFlow<T> by (if (source is MutableSharedFlow<T>) source.asSharedFlow() else source)

private fun <T> StateFlow<T>.asStateFlowView(): StateFlow<T> =
    if (this is kotlinx.coroutines.flow.MutableStateFlow<T>) asStateFlow() else this

/** kotlinx.coroutines.flow.Flow (the SafeFlow that flow { } builds), written without type arguments by its callers */
typealias i_2 = kotlinx.coroutines.flow.Flow<Any?>

/** flow(block) */
fun <T> i_2(block: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit): kotlinx.coroutines.flow.Flow<T> =
    kotlinx.coroutines.flow.flow(block)

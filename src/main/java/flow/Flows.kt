package flow

/* The obfuscated names of kotlinx.coroutines.flow that the tree calls, each handing on to it. */

/** kotlinx.coroutines.flow.FlowCollector */
typealias h_2<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** kotlinx.coroutines.flow.Flow */
typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>

/** kotlinx.coroutines.flow.FlowCollector */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** kotlinx.coroutines.flow.MutableStateFlow */
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/** kotlinx.coroutines.flow.Flow (the SafeFlow that flow { } builds), written without type arguments by its callers */
typealias i_2 = kotlinx.coroutines.flow.Flow<Any?>

/** flow(block) */
fun <T> i_2(block: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit): kotlinx.coroutines.flow.Flow<T> =
    kotlinx.coroutines.flow.flow(block)

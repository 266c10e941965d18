package rc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

/* The obfuscated package `rc` is kotlinx.coroutines.flow; these are the names of it that the tree calls. */

/** kotlinx.coroutines.flow.Flow (written without type arguments by its callers) */
typealias g_2 = Flow<Any?>

/** kotlinx.coroutines.flow.Flow (written without type arguments by its callers) */
typealias i_2 = Flow<Any?>

/** kotlinx.coroutines.flow.StateFlow (written without type arguments by its callers) */
typealias o0 = StateFlow<Any?>

/** kotlinx.coroutines.flow.MutableSharedFlow (written without type arguments by its callers) */
typealias s0_2 = MutableSharedFlow<Any?>

/** flow.asStateFlow() */
fun <T> o0(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** combine(flow1, flow2, transform) */
fun <T1, T2, R> i0_2(flow1: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
    combine(flow1, flow2, transform)

package coroutines

/** kotlinx.coroutines.CoroutineScope */
typealias TaskScope = kotlinx.coroutines.CoroutineScope

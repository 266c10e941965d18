package flow

/** The shared event flow a view model's events are collected from. */
typealias ActionFlow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>

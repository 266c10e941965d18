package app.account2

/** The coroutine cancellation a cancelled picker or request ends in. */
typealias ExportCancelledException = kotlin.coroutines.cancellation.CancellationException

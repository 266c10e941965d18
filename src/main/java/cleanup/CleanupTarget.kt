package cleanup

/**
 * What a DispatchLambda of a kind outside 0..24 releases its payload through when the work it
 * watches completes.
 */
interface CleanupTarget {
    fun release(value: Any?)
}

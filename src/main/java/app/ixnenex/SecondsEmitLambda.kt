/*
 * Emits milliseconds as whole seconds to resetEvents, so 2500 becomes 2.
 */
package app.ixnenex

class SecondsEmitLambda(
    private val state: VoiceCloneViewModel
) {
    suspend fun invoke(millis: Int): Unit =
        state.resetEvents.emit(millis / 1_000)
}

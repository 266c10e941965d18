package app.ixnenex

/**
 * The record-and-play part of the clone screen: recording, or playing the recorded clip, with the
 * step it is at (0 idle). The screens read the step as state, phase or code.
 */
sealed class RecordStatus {
    abstract val state: Int
    val phase: Int get() = state
    val code: Int get() = state
}

data class RecordingStatus(override val state: Int) : RecordStatus()

data class PlayingStatus(override val state: Int) : RecordStatus()

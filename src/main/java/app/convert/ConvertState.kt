package app.convert

/** The speech button's state: converting the text, or playing the result (ConvertStateUpdate reads the order). */
enum class ConvertState {
    CONVERT_IDLE,
    CONVERT_LOADING,
    PLAY_IDLE,
    PLAY_LOADING,
    PLAY_PAUSING,
    PLAY_PLAYING,
}

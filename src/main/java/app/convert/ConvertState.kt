package app.convert

/** The speech button's state: converting the text, or playing the result. */
enum class ConvertState {
    CONVERT_IDLE,
    CONVERT_LOADING,
    PLAY_IDLE,
    PLAY_LOADING,
    PLAY_PLAYING,
    PLAY_PAUSING,
}

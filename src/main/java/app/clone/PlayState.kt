package app.clone

/** Play state of one track of a clone example. */
enum class PlayState { IDLE, LOADING, PLAYING }

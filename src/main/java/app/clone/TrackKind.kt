package app.clone

/** Which track of a clone example: the original recording or the AI voice. */
enum class TrackKind { ORIGINAL, AI }

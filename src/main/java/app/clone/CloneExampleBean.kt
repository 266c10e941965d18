package app.clone

/** Which clone example track a player action is about: the example's position and its track. */
data class CloneExampleBean(val index: Int, val type: TrackKind)

package app.voice2

/** The download-table query callable under the name the count flow uses (kind 6: the count). */
typealias DaoQueryCallable = CursorQuery

package app.voice2

/** The Context row (the signed-in account and its tokens), under the name the account upgrade reads it by. */
typealias AuthContext = Context

package app.viewmodel

/**
 * The voice screen's preparation (the Kotlin data class the decompiled PrepareState.java stood for):
 * the language list, the categories and the first voice page, each a success flag or its failure.
 */
data class PrepareState(
    val language: Result<Boolean> = Result.success(false),
    val category: Result<Boolean> = Result.success(false),
    val voice: Result<Boolean> = Result.success(false)
)

package app.ui

/**
 * CollectFlowLambda uses this to keep the state flow collected.
 */
class EmptyCollectLambda : suspend (CloneEntryState) -> Unit {

    // Collected values are not used
    override suspend fun invoke(item: CloneEntryState) {
    }
}

/*
 * When handle receives a BgmFlowBuilder, its item is removed from the fragment's adapter; a null
 * result does nothing.
 */
package app.voice

class EntitlementContinuation(private val fragment: MultiVoiceFragment) {

    suspend fun handle(result: BgmFlowBuilder?) {
        if (result is BgmFlowBuilder) {
            fragment.adapter.removeItem(result.item)
        }
    }

}

package app.purchase

import appconfig.DebugFlags
import app.sync.SyncWorker
import app.voice2.ChannelTrackUtil

/**
 * Configures the account SDK for the session's context, runs it, and then starts it.
 */
object AccountSdkInitializer {

    suspend fun initialize(session: ChannelTrackUtil) {
        val ctx = session.context
        // The properties are set in apply before runSync is called.
        SyncWorker(ctx).apply {
            synced = DebugFlags.IS_DEBUG_ENV
            host = "https://accountapi.example"
            productKey = "YOUR_PRODUCT_KEY"
        }.runSync()
        // Started only after runSync returns.
        SyncWorker.RETRY_POLICY.start(ctx)
    }
}

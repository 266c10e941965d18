package app.voice2

import android.content.Context
import app.purchase.ReferrerLoader

/**
 * The running session's context, as the startup loaders (AccountSdkInitializer, ReferrerLoader) read it, and the
 * install's channel that registrations and orders send: the stored referrer's utm_source.
 */
class ChannelTrackUtil(val context: Context) {
    suspend fun getFlowFrom(): String = ReferrerLoader(this).load()

    suspend fun getChannel(): String = getFlowFrom()
}

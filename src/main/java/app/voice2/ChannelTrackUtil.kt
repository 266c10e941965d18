package app.voice2

import android.content.Context

/** The running session's context, as the startup loaders (AccountSdkInitializer, ReferrerLoader) read it. */
class ChannelTrackUtil(val context: Context)

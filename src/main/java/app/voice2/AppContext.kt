package app.voice2

import android.app.Application

/** The running Application (CommonUtils.appContext), under the name the TTS repository uses. */
object AppContext {
    @JvmStatic
    fun get(): Application = CommonUtils.appContext
}

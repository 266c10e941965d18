package app.track

/** Sends a history log value to the analytics events. */
class VeTrackLogTask(private val prefix: String?) {
    fun track(value: String?) {
        if (value != null) com.google.android.play.core.appupdate.b_2.o((prefix ?: "") + value)
    }
}

package util

/** The older screens' event log: each event goes to the app's analytics (b_2.o). */
object Analytics {
    fun track(event: String) = com.google.android.play.core.appupdate.b_2.o(event)
}

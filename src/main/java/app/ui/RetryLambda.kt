/*
 * On value 3, starts the primary player, but only while some activity is resumed; any other value
 * does nothing.
 */
package app.ui

import app.base.ActivityTracker
import app.player2.AudioPlayer

internal class RetryLambda(private val host: MainViewModel) : suspend (Int) -> Unit {
    override suspend fun invoke(t: Int) {
        if (t == 3) {
            if (ActivityTracker.resumedActivities.isNotEmpty()) {
                val m: AudioPlayer = host.getPrimaryConfig()
                m.play()
            }
        }
    }
}

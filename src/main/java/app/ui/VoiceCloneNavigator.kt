/*
 * Enqueues a GuideShowAction only for the value "Voice Cloning", and ignores null and any other
 * value.
 */
package app.ui

import com.melvaria.android.ui.main.MainActivity

class VoiceCloneNavigator(
    private val activity: MainActivity,
) {
    suspend operator fun invoke(value: String?) {
        when {
            value == "Voice Cloning" -> activity.fragmentQueue.enqueue(GuideShowAction(activity, 2))
        }
    }
}

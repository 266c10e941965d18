/*
 * A coroutine block that calls launch(true) on the activity's voiceoverLauncher.
 */
package app.ui

import com.melvaria.android.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

internal class MainActivityLambda(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.voiceoverLauncher.launch(true)
    }
}

/*
 * Opens the audio picker with a null input, then passes the tag "Cloning_file" to an external
 * call.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.VoiceCloningActivity
import kotlinx.coroutines.CoroutineScope

class CloneFileLogLambda(private val activity: VoiceCloningActivity) {
    suspend fun invoke(scope: CoroutineScope) {
        activity.pickAudioLauncher.launch(null)
        com.google.android.play.core.appupdate.b_2.o("Cloning_file")
    }
}

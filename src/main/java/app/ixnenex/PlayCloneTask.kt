/*
 * Logs the play click, then resumes playback when the item's source is already the loaded one, or
 * records and prepares the new source; a null source plays nothing.
 */
package app.ixnenex

import app.voice2.CommonUtils
import com.google.android.play.core.appupdate.b_2

internal class PlayCloneTask(private val cloneItem: TtsState, private val viewModel: VoiceCloneViewModel2) {
	suspend fun run() {
		b_2.p("Cloning_result_play","click" to "播放")
		val source = cloneItem.playSource
		if (source != null && source == viewModel.playingSource) {
			viewModel.api.play()
		}else if(source != null){
			viewModel.playingSource = source
			viewModel.api.setSourceAndPrepare(CommonUtils.appContext, source)
		}
	}
}

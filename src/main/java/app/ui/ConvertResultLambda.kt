/*
 * Pushes each TTS conversion result into the owning HomeViewModel. A success, or a failure that
 * still carries an audio URI, loads that URI into the primary player in single mode or the
 * secondary player in multiple mode. Single mode also emits a playback state and refreshes the
 * selected item from the latest downloaded file. Whatever branch runs, autoPlay is emitted for
 * every result, and Warn results are also forwarded to the event channel.
 */
package app.ui

import app.account2.AppPrefs
import app.tts.TtsFailedResult
import app.tts.TtsMode
import app.tts.TtsResult2
import app.tts.TtsStartLoading
import app.tts.TtsSuccess
import app.tts.Warn
import app.voice2.CommonUtils
import com.melvaria.common.reposity.db.MelvaRiaDB

internal class ConvertResultLambda(
    private val owner: HomeViewModel
) : suspend (TtsResult2) -> Unit {

    override suspend fun invoke(result: TtsResult2) {
        when (result) {
            is TtsSuccess -> {
                when (result.ttsType) {
                    TtsMode.Single -> {
                        owner.playbackState.emit(
                            ManifestMirror(1, false, result.isPreview)
                        )
                        if (result.isRemoteConvert) {
                            AppPrefs.singleTTSConvertCount = AppPrefs.singleTTSConvertCount + 1
                            // The count is raised before the check, so the guide shows only on the
                            // second remote single conversion: going from 1 to 2 shows it, and
                            // going from 2 to 3 does not.
                            if (AppPrefs.singleTTSConvertCount == 2) {
                                owner.showMessage("TOAST_SHOW_CONVERT_SUCCESS_GUIDE")
                            }
                        }
                        if (result.isPreview) {
                            owner.showMessage("TOAST_SHOW_VOICE_PREVIEW")
                        }
                        // Takes the first value of the latest downloaded file's map, and emits
                        // null when there is no such file or the map is empty.
                        owner.selectedItem.emit(MelvaRiaDB.accountDao().getLatestDownloadFileWithConfig()?.values?.firstOrNull())
                        owner.getPrimaryConfig().setSourceAndPrepare(
                            CommonUtils.appContext,
                            result.uri
                        )
                    }
                    TtsMode.Multiple -> {
                        owner.getSecondaryConfig().setSourceAndPrepare(
                            CommonUtils.appContext,
                            result.uri
                        )
                    }
                    else -> {}
                }
            }
            is TtsFailedResult -> {
                val uri = result.audioUri
                if (uri != null) {
                    when (result.ttsType) {
                        TtsMode.Single -> {
                            owner.playbackState.emit(ManifestMirror(1, false, false))
                            owner.selectedItem.emit(MelvaRiaDB.accountDao().getLatestDownloadFileWithConfig()?.values?.firstOrNull())
                            owner.getPrimaryConfig().setSourceAndPrepare(
                                CommonUtils.appContext,
                                uri
                            )
                        }
                        TtsMode.Multiple -> {
                            owner.getSecondaryConfig().setSourceAndPrepare(
                                CommonUtils.appContext,
                                uri
                            )
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
        // autoPlay is true only for a loading result in multiple mode, so every other result,
        // success included, resets it to false.
        if (result is TtsStartLoading) {
            owner.autoPlay.emit(result.ttsType == TtsMode.Multiple)
        } else {
            owner.autoPlay.emit(false)
        }
        if (result is Warn) {
            owner.eventChannel.emit(result)
        }
    }
}

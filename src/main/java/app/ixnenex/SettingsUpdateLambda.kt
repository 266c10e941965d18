/*
 * Update function where kind picks which state type and field receive the captured string.
 */
package app.ixnenex

import app.convert.ConvertState
import app.voice2.UserParameter
import app.viewmodel.FilterSetting

class SettingsUpdateLambda(
    private val value: String,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 sets content and turns PLAY_IDLE into CONVERT_IDLE; a non-TtsState
                // argument is returned unchanged.
                return (arg as? TtsState)?.let { state ->
                    state.copy(
                        content = value,
                        ttsUIState = if (state.ttsUIState == ConvertState.PLAY_IDLE) ConvertState.CONVERT_IDLE else state.ttsUIState
                    )
                } ?: arg
            }

            1 -> {
                // Kind 1 stores value as errorText and resets to CONVERT_IDLE.
                return (arg as? TtsState)?.copy(
                    ttsUIState = ConvertState.CONVERT_IDLE,
                    errorText = value
                ) ?: arg
            }

            2 -> {
                // Kinds 2 and 3 cast without a check and throw on the wrong type.
                val state = arg as UserParameter
                // A null voice setting gets a default before bgm is set.
                val setting = state.localVoiceSetting ?: app.voice2.LocalVoiceSetting()
                return state.copy(localVoiceSetting = setting?.copy(bgm = value))
            }

            else -> {
                // Any kind other than 0, 1 or 2 sets the filter search text.
                val state = arg as FilterSetting
                return state.copy(searchText = value)
            }
        }
    }
}

/*
 * Handles clicks in the voice settings dialog, with the behaviour chosen by the action code given
 * at construction.
 */
package app.viewmodel

import android.view.View

class SettingsClickListener(
    private val fragment: VoiceSettingsDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            DEFAULT_SETTINGS_MODE -> fragment.dismiss()
            1 -> {
                // The dismiss callback runs before the reset is requested; a null callback is
                // skipped.
                fragment.onDismissCallback?.invoke(fragment)
                // Back to the defaults; the voice, emotion and music stay.
                fragment.vm.runInScope { (it as VoiceSettingsBean).let { s -> AppServices.getFirstService().copy(speaker = s.speaker, emotion = s.emotion, bgm = s.bgm) } }
            }
            else -> {
                // Any other action code sends the current settings to the change callback, and
                // does nothing when none is set.
                val callback = fragment.onSettingsChanged ?: return
                val state = fragment.vm.readOnlyState.value
                // Only the copy that is sent is clamped, so a stored speed of 0.05 goes out as
                // 0.1.
                callback.invoke(
                    fragment,
                    state.copy(speed = state.speed.coerceAtLeast(0.1f)),
                )
            }
        }
    }

    private companion object {
        const val DEFAULT_SETTINGS_MODE = 0
    }
}

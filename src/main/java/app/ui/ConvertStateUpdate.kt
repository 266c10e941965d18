/*
 * Renders one combined emission of convert state, keyboard inset and user parameter onto the
 * voiceover screen. VoiceSettingsCollector calls it once per emission. It shows or hides the play
 * card, swaps the play button's click handler and icon, and sets whether the convert button is
 * enabled.
 */
package app.ui

import android.view.View
import app.convert.ConvertState
import app.voice2.UserParameter
import com.bumptech.glide.Glide
import com.melvaria.android.databinding.FragmentVoiceoverBinding
import com.melvaria.common.R

class ConvertStateUpdate(private val fragment: VoiceoverFragment) {

        suspend fun invoke(triple: Triple<ConvertState, Int, UserParameter?>) {
            val (tStatus, keyboardInset, param) = triple
            val binding: FragmentVoiceoverBinding = fragment.binding
            binding.apply {
                // The idle state hides the card and leaves the apply block early, so the icon is
                // not updated, but the convert button below is still refreshed.
                if (tStatus == ConvertState.CONVERT_IDLE) {
                    cardPlayArea.visibility = View.GONE
                    return@apply
                }
                // The play area shows only while the keyboard is closed (no bottom inset).
                cardPlayArea.visibility = if (keyboardInset <= 0) View.VISIBLE else View.GONE
                // Branches follow the ConvertState ordinals
                val iconRes = when (tStatus.ordinal) {
                    2, 4 -> {
                        ivPlay.setOnClickListener(VoiceoverClickListener(fragment, 1)).let { R.drawable.ic_play2 }
                    }

                    // Ordinals 1 and 3 get a listener that does nothing, so taps are ignored while
                    // the loading animation shows.
                    1, 3 -> {
                        ivPlay.setOnClickListener {}.let { R.drawable.ic_anim_loading }
                    }

                    5 -> {
                        ivPlay.setOnClickListener(VoiceoverClickListener(fragment, 2)).let { R.drawable.ic_pause }
                    }

                    else -> 0
                }
                val context = fragment.requireContext()
                // For an ordinal outside the listed ones, resource 0 is loaded and the previous
                // click listener stays in place.
                Glide.with(context).load(iconRes).into(ivPlay)
            }
            // A null parameter or an empty speaker disables the button, and so does PLAY_LOADING.
            binding.btnConvert.isEnabled = (param?.speaker?.isNotEmpty() == true) &&
                    (tStatus != ConvertState.PLAY_LOADING)
        }
}

/*
 * Fills the voice header of the voiceover screen from a voice bean that may be null. An icon is
 * chosen first: a remote avatar with a local fallback, or a local resource alone. Then the name,
 * the first accent and the VIP badge are written into the binding.
 */
package app.ui

import android.view.View
import com.melvaria.android.R
import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import app.purchase.Icon
import app.purchase.ResourceIcon
import app.purchase.UriIcon
import app.purchase.loadIconInto
import app.purchase.voiceIconFor
import app.voice2.CommonUtils.appContext

internal class VoiceBindLambda(private val owner: VoiceoverFragment) {

    suspend operator fun invoke(voice: VoiceV3Bean?) {
        val icon: Icon = (voice?.avatar_url).let { avatarUrl ->
            if (!avatarUrl.isNullOrBlank()) {
                val iconRes = voiceIconFor(
                    name = voice!!.voice_name,
                    voiceType = voice.channel_id,
                    cate = voice.voice_type
                )
                return@let UriIcon(
                    uri = avatarUrl,
                    placeholderRes = iconRes,
                    errorRes = iconRes
                )
            }

            ResourceIcon(
                resId = voiceIconFor(
                    name = voice?.voice_name,
                    voiceType = voice?.channel_id,
                    cate = voice?.voice_type
                )
            )
        }

        with(owner.binding) {

            loadIconInto(ivVoiceIcon, icon, true)

            tvVoiceName.text = voice?.voice_name ?: appContext.getString(R.string.config_voice)

            tvVoiceLanguage.text = voice?.accent?.firstOrNull()

            // The badge shows only when vb_is_vip equals 1; a null voice or any other value hides
            // it.
            ivVoiceVip.visibility = if (voice?.vb_is_vip == 1) View.VISIBLE else View.GONE
        }
    }
}

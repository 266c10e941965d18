/*
 * Looks up a BGM track by id and fills the fragment's BGM panel from it. With a track it shows the
 * name, the formatted duration and an icon from the track's URL, and enables the volume row. With
 * a null id or no matching row it shows the empty view and a mute icon, and dims and disables the
 * volume row.
 */
package app.ui

import android.view.View
import app.media2.DateFormatUtils
import app.purchase.ResourceIcon
import app.purchase.UriIcon
import app.purchase.loadIconInto
import app.voice2.BgmTrack
import com.melvaria.common.R.drawable
import com.melvaria.common.reposity.db.MelvaRiaDB

class BgmInfoLoadLambda(
    private val fragment: VoiceSettingBgmFragment,
) : suspend (String?) -> Unit {

    override suspend fun invoke(s: String?) {
        // A null id skips the database query entirely, so dbTask is null and the empty branch
        // runs.
        val dbTask: BgmTrack? = s?.run {
            MelvaRiaDB.bgmDao().findBgmById(this) as BgmTrack?
        }

        fragment.binding.run {
            tvName.text = dbTask?.name
            tvDuration.text = dbTask?.let { DateFormatUtils.formatDuration(it.duration) }
            if (dbTask != null) {
                // The match is exact and case-sensitive, so any other class name gets the rhythm
                // image as its placeholder and error image.
                val imgVoice: Int = if (dbTask.className == "Light Music") {
                    drawable.img_bgm_light
                } else {
                    drawable.img_bgm_rhythm
                }
                loadIconInto(
                    ivIcon, UriIcon(dbTask.iconUrl, imgVoice, imgVoice)
                )

                tvEmpty.visibility = View.GONE
                llBgmVolume.isEnabled = true
                llBgmVolume.alpha = 1f
                viewDisableBgmVolume.visibility = View.GONE
            } else {
                loadIconInto(
                    ivIcon, ResourceIcon(resId = com.melvaria.android.R.drawable.ic_mute)
                )
                tvEmpty.visibility = View.VISIBLE
                llBgmVolume.isEnabled = false
                // 0.8 alpha plus the visible overlay mark the volume row as unavailable; the track
                // branch resets both to 1 and gone.
                llBgmVolume.alpha = 0.8f
                viewDisableBgmVolume.visibility = View.VISIBLE
            }
        }
    }
}

package app.retrofit.scope

import androidx.fragment.app.FragmentManager
import app.banner.GuideRatingDialog

/** Shows the rating prompt after an export is saved. */
object VoiceBoxDatabaseAccess {
    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        GuideRatingDialog().show(fragmentManager, GuideRatingDialog::class.simpleName)
    }
}

/*
 * Looks up an audition's audio, using the cache file when it exists and otherwise fetching it
 * through the repository. Each result is emitted as an ActionInfo on the owner's actionFlow.
 */
package app.tts

import android.net.Uri
import app.retrofit.scope.DatabaseAccess
import app.voice2.AuditionRepository
import app.voice2.CommonUtils
import app.media2.ShareFileHelper
import com.melvaria.common.R
import app.state.ActionInfo

class AuditionFileResolver(
    private val owner: AuditionRepository,
    private val auditionName: String,
    private val fileName: String,
) {
    suspend fun invoke() {
        val cached = ShareFileHelper.resolveCacheFile(CommonUtils.appContext, "audition", auditionName)
        val fromCache = if (cached.exists()) Uri.fromFile(cached) else null
        if (fromCache != null) {
            owner.actionFlow.emit(ActionInfo(fromCache, 1, null))
        } else {
            // Only the network path emits status 2 with no URI first, so collectors see it before
            // the fetch suspends.
            owner.actionFlow.emit(ActionInfo(null, 2, null))
            val fromNetwork = owner.fetchAuditionUri(auditionName, fileName)
            // A null fetch result becomes status 4, carrying the localized network error text.
            if (fromNetwork == null) {
                val errorMsg = CommonUtils.appContext.getString(R.string.error_network)
                owner.actionFlow.emit(ActionInfo(null, 4, errorMsg))
            } else {
                owner.actionFlow.emit(ActionInfo(fromNetwork, 1, null))
            }
        }
    }
}

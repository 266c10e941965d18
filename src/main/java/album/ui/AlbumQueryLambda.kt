/*
 * Holds small combiner functions that pair or filter values. Each is a pure function of its
 * arguments, and the class shares no state beyond the kind given at construction. invoke
 * dispatches on that kind: only kind 2 is handled, by casting its two untyped arguments and
 * pairing them through userWithConfig. Any other kind throws. The other helpers are called
 * directly.
 */
package album.ui

import app.clone.CloneExampleItem
import app.clone.PlayState
import app.clone.TrackKind
import app.download.FilePlayState
import app.state.ActionInfo
import app.state.FileSelectionState
import app.tts.IxneNexResource
import app.viewmodel.FilterSetting
import app.voice2.DownloadFile
import app.voice2.HistoryAudioConfig
import app.voice2.UserParameter
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.UserBean
import com.melvaria.album.Source
import com.melvaria.common.reposity.bean.NewAccount

/** The combine step of a flow pairing two values, by kind: 2 pairs the user's parameters with the selected history item. */
class AlbumQueryLambda(private val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // The casts target nullable types, so null arguments pass through, but a non-null value of
        // another type throws ClassCastException.
        2 -> userWithConfig(first as UserParameter?, second as HistoryAudioConfig?)
        else -> throw IllegalArgumentException("AlbumQueryLambda kind $kind")
    }

    /**
     * Returns the clone voices only when both arguments are non-null and the current account's
     * email equals the resource's account; otherwise it returns null.
     */
    fun cloneVoicesFor(
        voices: IxneNexResource?,
        curAccount: NewAccount?,
    ) = if (voices != null && curAccount != null && curAccount.accountEmail == voices.account) voices.cloneVoices else null

    fun userWithConfig(
        user: UserParameter?,
        config: HistoryAudioConfig?,
    ): Pair<UserParameter?, HistoryAudioConfig?> {
        return user to config
    }

    fun <A, B> tripleOf(
        pair: Pair<A, B>,
        user: UserParameter?,
    ): Triple<A, B, UserParameter?> {
        return Triple(pair.first, pair.second, user)
    }

    fun userMember(
        user: UserBean?,
        member: MemberBean?,
    ): Pair<UserBean?, MemberBean?> = user to member


    fun filterByName(
        originalItems: List<DownloadFile>?,
        currentPlayName: String?,
    ): List<DownloadFile>? {
        // A null list yields null rather than an empty list, and an empty list yields an empty
        // list.
        val files = originalItems ?: return null
        return files.filter {
            // The match ignores case, so a customName of "Song.MP3" is kept when currentPlayName
            // is "song.mp3".
            it.customName.equals(
                currentPlayName,
                ignoreCase = true
            )
        }
    }

    fun filePlayState(
        playState: FilePlayState?,
        selection: FileSelectionState?,
    ): Pair<FilePlayState?, FileSelectionState?> {
        return playState to selection
    }
}

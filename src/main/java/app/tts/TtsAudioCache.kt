/*
 * Keeps process-wide state for cached speech audio: the current load job, a flag that turns
 * loading off, file naming inside an account folder, and two lazily created state flows.
 * ixneNexFile finds the folder by looking up the logged-in account in the database. hasSpeechFile
 * and speechFile build on that folder. Loading and prefetch run in GlobalScope, so they outlive
 * any caller.
 */
package app.tts

import android.os.CancellationSignal
import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.voice2.CommonUtils
import app.voice2.QueryCallable2
import java.io.File
import kotlinx.coroutines.launch
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.GlobalScope

object TtsAudioCache {

    /**
     * Holds the last job started by launchLoadIfNeeded, so a still-running load is not started
     * twice.
     */
    var synthesisJob: kotlinx.coroutines.Job? = null

    /**
     * When true, launchLoadIfNeeded does nothing; launchPrefetch ignores it.
     */
    var disabled = false

    fun launchPrefetch() {
        GlobalScope.launch(block = ClearFilesLambda())
    }

    fun launchLoadIfNeeded() {
        if (disabled) return
        val current = synthesisJob
        // A finished or cancelled job is replaced; only an active one blocks a new launch.
        if (current != null && current.isActive) return
        synthesisJob = GlobalScope.launch(block = UpdateDataLambda())
    }

    /**
     * For example, index 2 gives speech_2.mp3.
     */
    fun speechFile(index: Int, dir: File): File = File(dir, "speech_$index.mp3")

    // Folder of the logged-in account's cloned voices, or of the visitor when no account is found.
    suspend fun ixneNexFile(): File {
        // The query joins the Context row with id 0 to the Account whose loginEmail equals its
        // userAccount, and returns at most one id.
        val accountDao = MelvaRiaDatabaseAccess.accountDao()
        val query = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT Account.id FROM Account JOIN Context ON Context.id = 0 WHERE Account.loginEmail = Context.userAccount LIMIT 1",
            0
        )
        val signal = CancellationSignal()
        val accountId = CoroutinesRoom.execute(
            accountDao.database, false, signal, QueryCallable2(accountDao, query, 3)
        ) as Long?
        val account = accountId?.toString()
        val context = CommonUtils.appContext
        // The CloneVoices parent is created when missing, but the account folder itself is not
        // created here.
        return File(File(context.filesDir, "CloneVoices").also {
            if (!it.exists()) it.mkdirs()
        }, account ?: "visitor")
    }

    suspend fun hasSpeechFile(): Boolean {
        val ixneNexFile = ixneNexFile()
        // Only indices 0, 1 and 2 are checked; any one existing file is enough.
        return (0 until 3).any { speechFile(it, ixneNexFile).exists() }
    }

    /**
     * Both flows come from unshown providers and are cast to their element types; each is created
     * on first access.
     */
    @Suppress("UNCHECKED_CAST")
    val cloneDirLazy = lazy { ServiceFactoryLambda.nullableListProvider() as kotlinx.coroutines.flow.MutableStateFlow<IxneNexResource?> }
    @Suppress("UNCHECKED_CAST")
    val speechDirLazy = lazy { ServiceFactoryLambda.listProvider() as kotlinx.coroutines.flow.MutableStateFlow<List<com.melvaria.common.reposity.net.bean.CloneSlangBean>> }
}

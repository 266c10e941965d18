package app.voice2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Every stored track, read in the column order BgmQueryTask's list kind expects. */
suspend fun BgmRepository.getAllBGM(): List<BgmTrack> {
    val query = RoomSQLiteQuery.acquire("SELECT id, strURL, className, name, duration, iconUrl FROM BGM", 0)
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.execute(db, false, CancellationSignal(), BgmQueryTask(this, query, 1) as Callable<List<BgmTrack>>)
}

/** Stores the tracks, replacing rows with the same id. */
suspend fun BgmRepository.insert(list: List<BgmTrack>) {
    CoroutinesRoom.execute(db, true, Callable { adapter.insert(list) })
}

/** The number of stored tracks. */
suspend fun BgmRepository.bgmCount(): Int {
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BGM", 0)
    return CoroutinesRoom.execute(db, false, CancellationSignal(), BgmQueryTask(this, query, 0)) as Int? ?: 0
}

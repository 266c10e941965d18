/*
 * Groups BGM tracks by class name and adds an "All" entry that holds every track in input order.
 */
package app.ui

import app.voice2.BgmTrack
import kotlinx.coroutines.CoroutineScope

class GroupByLambda(private val items: List<BgmTrack>) : suspend (CoroutineScope) -> Map<String, List<BgmTrack>> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, List<BgmTrack>> {
        val map = HashMap<String, MutableList<BgmTrack>>()
        // An empty input leaves only an empty "All" entry, and a track whose className is "All" is
        // appended here again.
        map["All"] = ArrayList(items)
        for (track in items) {
            val list = map[track.className]
            if (list != null) {
                list.add(track)
                continue
            }
            map[track.className] = mutableListOf(track)
        }
        return map
    }
}

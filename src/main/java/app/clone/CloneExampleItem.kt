/*
 * Holds the titles, URLs and mutable play states of one example that pairs an original track with
 * its AI version.
 */
package app.clone

data class CloneExampleItem(
    val originTitle: String,
    val aiTitle: String,
    val originAudioUrl: String,
    val aiAudioUrl: String,
    val originImageUrl: String,
    val aiImageUrl: String,
    val description: String,
    var originStatus: PlayState,
    var aiStatus: PlayState
) {

    /**
     * For example "a/b/clip.mp3" gives "clip.mp3"; a URL without "/" is returned whole, since
     * lastIndexOf gives -1, and any kind other than ORIGINAL uses the AI URL.
     */
    fun getFileName(type: TrackKind): String {
        val fileUrl = if (type == TrackKind.ORIGINAL) {
            originAudioUrl
        } else {
            aiAudioUrl
        }

        // Keeps the text after the last "/".
        return fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
    }
}

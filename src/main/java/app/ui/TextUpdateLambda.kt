/*
 * Stores each received file name on the fragment's bgmPresenter as its fileNameState.
 */
package app.ui

class TextUpdateLambda(private val fragment: VoiceBgmFragment) : suspend (String) -> Unit {

    override suspend fun invoke(text: String) {
        fragment.bgmPresenter.fileNameState = text
    }
}

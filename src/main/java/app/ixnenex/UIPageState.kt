/*
 * Holds a page's position, recording status and denoise switch state; toString prints the name
 * UIPageState.
 */
package app.ixnenex

data class UiPageState(val position: Int, val audioState: RecordStatus, val isDNoiseOpen: Boolean) {
    override fun toString(): String {
        return "UIPageState(position=$position, audioState=$audioState, isDNoiseOpen=$isDNoiseOpen)"
    }
}

/*
 * Forwards its TtsState to the adapter's onPlayTTS callback when action is 0, and to onStopTTS for
 * any other action value.
 */
package app.ixnenex

import android.view.View

class BeanClickListener(
    private val owner: CloneItemAdapter,
    private val bean: TtsState,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            owner.onPlayTTS.invoke(bean)
        } else {
            owner.onStopTTS.invoke(bean)
        }
    }
}

package click

import android.os.SystemClock
import android.view.View

/**
 * Runs action for a click only when at least intervalMs have passed since the last click it ran,
 * so a double tap acts once.
 */
class DebouncedClickListener(
    private val intervalMs: Long,
    private val action: (View) -> Any?
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt == 0L || now - lastClickAt >= intervalMs) {
            lastClickAt = now
            action(view)
        }
    }
}

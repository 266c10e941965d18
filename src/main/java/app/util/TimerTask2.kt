package app.util

import app.media2.LoopTimer
import java.util.TimerTask

/** One tick of a [LoopTimer]: runs its action. */
class TimerTask2(private val loop: LoopTimer, private val mode: Int) : TimerTask() {
    override fun run() {
        loop.execute(null)
    }
}

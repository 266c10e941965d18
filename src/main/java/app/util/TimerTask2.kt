package app.util

import app.media2.LoopTimer
import java.util.TimerTask

/** The task a [LoopTimer] schedules ([kind] 1): each run hands the timer itself to its callback. */
class TimerTask2(private val timer: LoopTimer, private val kind: Int) : TimerTask() {
    override fun run() {
        timer.execute(timer)
    }
}

/*
 * Runs a repeating task on its own Timer thread, guarded by an atomic state. start moves IDLE to
 * RUNNING once, and close moves any state to CLOSED and cancels the timer.
 */
package app.media2

import app.util.TimerTask2
import java.io.Closeable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class LoopTimer(val periodMillis: Long, val execute: (Any?) -> Unit) : Closeable {

    val state = AtomicInteger(LoopTimer.STATE_IDLE)
    val timer = Timer("loop")
    val currentTask = AtomicReference<TimerTask?>(null)

    fun start()
    {
        if(this.state.get() == LoopTimer.STATE_CLOSED)
            throw IllegalStateException()

        // The compare-and-set lets repeated or concurrent start calls schedule only one task. It
        // also fails once close has set CLOSED.
        if(this.state.compareAndSet(LoopTimer.STATE_IDLE, LoopTimer.STATE_RUNNING)) {

            val task = TimerTask2(this, 1)

            this.currentTask.set(task)
            this.timer.scheduleAtFixedRate(task, 0, this.periodMillis)
        }
    }

    override fun close() {
        this.state.set(LoopTimer.STATE_CLOSED)
        this.timer.cancel()
    }

    companion object {

        private const val STATE_CLOSED = 0
        private const val STATE_IDLE = 1
        private const val STATE_RUNNING = 2
    }
}

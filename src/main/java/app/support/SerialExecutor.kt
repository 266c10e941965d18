/*
 * Runs queued callbacks on the executor from w_2.d(), capping how many run at once at
 * maxConcurrent; the pending and active chains and the running count change only under the lock.
 */
package app.support

import app.support.s1_2
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import m3.w_2

class SerialExecutor(val maxConcurrent: Int) {

    val executor: Executor = w_2.d()

    val lock = ReentrantLock()
    var pending: s1_2? = null
    var active: s1_2? = null

    var activeCount = 0

    fun enqueue(callback: Runnable): s1_2 {
        var future = s1_2(this, callback)
        lock.lock()
        try {
            pending = future.a(pending, true)
        } finally {
            lock.unlock()
        }

        scheduleNext(null)
        return future
    }

    fun scheduleNext(completed: s1_2?) {
        lock.lock()

        if (completed != null) {
            active = completed.b(active)
            activeCount -= 1
        }

        var next : s1_2? = null
        // With maxConcurrent 1 and one item active, a new enqueue stays pending until scheduleNext
        // receives the finished item and activeCount drops to 0.
        if (activeCount < maxConcurrent) {
            next = pending
            if (next != null) {
                pending = next.b(pending)
                active = next.a(active, false)
                activeCount += 1
                next.d = true
            }
        }

        lock.unlock()

        // execute runs after unlocking, so the lock is not held while the executor takes the task.
        if (next != null) {
            executor.execute(androidx.appcompat.app.o0(18, next, this))
        }
    }
}

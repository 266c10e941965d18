package app.sync2

import app.sync2.c_2
import app.sync2.d_2

class SemaphoreCancelHandler(private val owner: d_2, private val waiter: c_2, private val kind: Int) : Function1<Throwable, kotlin.Unit> {

    override fun invoke(it: Throwable) {
        // Kind 0 only calls e. Every other kind first writes q into h and then calls e. The
        // throwable is never read.
        when (kind) {

            0 -> owner.e(waiter.q)

            // Stores the waiter's value into the owner's h field before calling e
            else -> {
                d_2.h.set(owner, waiter.q)
                owner.e(waiter.q)
            }
        }
    }
}

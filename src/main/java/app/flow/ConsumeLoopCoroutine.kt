/*
 * Drains the owner's state channel into owner.action, checking for cancellation before each
 * receive, until the shared counter, which must start above zero, decrements to zero.
 */
package app.flow

import app.voice2.AuditionRepository
import kotlinx.coroutines.ensureActive

class ConsumeLoopCoroutine(private val owner: AuditionRepository) {
    suspend fun run() {
        suspend {
            check(owner.counter.get() > 0)
            do {
                owner.scope.coroutineContext.ensureActive()
                owner.action(owner.state.receive())
            } while (owner.counter.decrementAndGet() != 0)
        }()
    }
}

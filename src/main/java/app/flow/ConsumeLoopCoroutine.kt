package app.flow

import app.voice2.AuditionRepository

class ConsumeLoopCoroutine(private val owner: AuditionRepository) {
    suspend fun run() {
        suspend {
            // A zero start would decrement past zero and loop forever.
            check(owner.counter.get() > 0)
            do {
                com.google.android.play.core.appupdate.b_2.j(owner.scope.coroutineContext)
                owner.action(owner.state.receive())
            } while (owner.counter.decrementAndGet() != 0)
        }()
    }
}

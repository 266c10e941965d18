/*
 * Creates a SemaphoreSegment from the Long and optional segment arguments, always passing 0 third.
 */
package app.sync2

import app.sync2.SemaphoreSegment

object SegmentCreator : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(
        p1: Long,
        p2: SemaphoreSegment?,
    ): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}

/*
 * Builds the same SemaphoreSegment as SegmentCreator: the Long, the nullable segment, and 0.
 */
package app.sync2

import app.sync2.SemaphoreSegment

object SegmentCreatorAlt : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(
        p1: Long,
        p2: SemaphoreSegment?,
    ): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}

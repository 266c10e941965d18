/*
 * Creates a new cached thread pool each time it is invoked, so it can serve as a lazy initializer.
 */
package app.topics

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object CachedExecutorFactory : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newCachedThreadPool()
}

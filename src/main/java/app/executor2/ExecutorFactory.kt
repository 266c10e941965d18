/*
 * Maps an integer kind to one of four Firebase executor qualifiers, looks that executor up in the
 * component container and wraps it as a coroutine dispatcher. The companion's four shared
 * instances fix kinds 0 to 3, and create simply delegates to createExecutor whenever the container
 * asks for the component.
 */
package app.executor2

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

// Creates a coroutine dispatcher from the executor qualified by kind
class ExecutorFactory(val kind: Int) :
    ComponentFactory<CoroutineDispatcher> {

    fun createExecutor(container: ComponentContainer): CoroutineDispatcher {
        // Kinds 0, 1 and 2 select Background, Lightweight and Blocking; every other value,
        // including 3 or a negative number, falls through to UiThread.
        return when (kind) {
            0 -> container.get<Executor>(
                Qualified.qualified(
                    Background::class.java,
                    Executor::class.java
                )
            ).asCoroutineDispatcher()

            1 -> container.get<Executor>(
                Qualified.qualified(
                    Lightweight::class.java,
                    Executor::class.java
                )
            ).asCoroutineDispatcher()

            2 -> container.get<Executor>(
                Qualified.qualified(
                    Blocking::class.java,
                    Executor::class.java
                )
            ).asCoroutineDispatcher()

            else -> container.get<Executor>(
                Qualified.qualified(
                    UiThread::class.java,
                    Executor::class.java
                )
            ).asCoroutineDispatcher()
        }
    }

    /**
     * Delegates to createExecutor, so the factory's kind alone decides which qualifier is
     * resolved.
     */
    override fun create(container: ComponentContainer) = createExecutor(container)

    companion object {
        // @JvmField exposes each instance as a static field to Java callers, without a getter.
        @JvmField
        val BACKGROUND_EXECUTOR: ExecutorFactory = ExecutorFactory(0)
        @JvmField
        val LIGHTWEIGHT_EXECUTOR: ExecutorFactory =
            ExecutorFactory(1)
        @JvmField
        val BLOCKING_EXECUTOR: ExecutorFactory =
            ExecutorFactory(2)
        @JvmField
        val UI_EXECUTOR: ExecutorFactory = ExecutorFactory(3)
    }
}

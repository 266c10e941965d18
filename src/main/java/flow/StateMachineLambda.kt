/*
 * Decides when an upstream flow starts feeding a shared state, based on the dispatcher value. It
 * starts at once, after the first subscriber, or through actions derived from the subscriber
 * count.
 */
package flow

import app.util.CoroutineUtils
import sc.FlowSource
import kotlinx.coroutines.flow.FlowCollector

internal class StateMachineLambda(
    private val action: CloneDispatcher,
    private val scope: Flow,
    private val state: ActionFlow,
    private val input: Any?)

{
    suspend operator fun invoke() {

        when {
            this.action === CloneDispatcher.eager -> this.scope.collect(this.state)
            this.action === CloneDispatcher.lazy ->
            {
                // Both this branch and the default one require state to be a FlowSource, or the
                // cast throws.
                val flow = (this.state as FlowSource).subscriptionCount()

                // Suspends until the subscription count first exceeds zero, so collection starts
                // only after a subscriber appears.
                CoroutineUtils.first(flow) { (it as Number).toInt() > 0 }

                this.scope.collect(this.state)
            }
            else ->
            {
                val flow = (this.state as FlowSource).subscriptionCount()

                // The action must be a DispatcherType here. Type 0 gets a CloneQuery built with no
                // arguments, and every other type gets one driven by the subscriber count.
                val query = when((this.action as DispatcherType).type)
                {
                    0 -> CloneQuery()
                    else -> CloneQuery { collector ->

                        var startedFlag = false

                        // emits START once, on the first positive count
                        val throttle = object : FlowCollector<Any?> {

                            override suspend fun emit(value: Any?) = emitOnce((value as Number).toInt())

                            private suspend fun emitOnce(i: Int) {

                                if(i <= 0)
                                    return

                                // The flag is created fresh each time the lambda runs. Counts 0,
                                // 1, 2, 0, 1 yield a single START, at the first 1.
                                if(startedFlag)
                                    return

                                startedFlag = true

                                collector.emit(FlowAction.START)
                            }
                        }

                        flow.collect(throttle)
                    }
                }

                val res = CoroutineUtils.distinctUntilChanged(query)

                CoroutineUtils.collectLatest(res) {

                    when((it as FlowAction).ordinal)
                    {
                        // START
                        0 -> this.scope.collect(this.state)
                        // reset the cache, or emit the initial value again
                        2 ->
                        {
                            // The noValue marker means there is no initial value, so the cache is
                            // cleared rather than the marker being emitted.
                            if (this.input === SharedFlowSymbols.noValue)
                                this.state.resetCache()
                            else this.state.emitValue(this.input)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

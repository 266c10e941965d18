/*
 * Flow that, when collected, collects its source and passes each value to the downstream collector
 * through a NullableIntCollector built with the mapper view model and a kind tag. Nothing runs
 * until collect is called, and each collect starts a new collection of the source.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class SwitchingFlow implements Flow {
    public final int kind;
    public final Flow source;
    public final StateViewModel mapper;

    public SwitchingFlow(StateFlow readOnlyStateFlow, StateViewModel stateViewModel, int kind) {
        this.kind = kind;
        this.source = readOnlyStateFlow;
        this.mapper = stateViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow flow = this.source;
        StateViewModel stateViewModel = this.mapper;
        // kind 0, 1 and 2 pass through as the tag, and any other value, negatives included,
        // becomes 3.
        switch (this.kind) {
            case 0: {
                Object result = flow.collect(new NullableIntCollector(flowCollector, stateViewModel, 0), continuation);
                // Kotlin suspend convention: COROUTINE_SUSPENDED goes back unchanged so the caller
                // suspends. Any other result means the source finished, and it is reported as
                // Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = flow.collect(new NullableIntCollector(flowCollector, stateViewModel, 1), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = flow.collect(new NullableIntCollector(flowCollector, stateViewModel, 2), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            default: {
                Object result = flow.collect(new NullableIntCollector(flowCollector, stateViewModel, 3), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        }
    }
}

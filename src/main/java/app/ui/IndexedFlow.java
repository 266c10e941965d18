/*
 * Wraps an upstream Flow. On collect, it subscribes a ConfigFilterCollector built from the
 * downstream collector, the view model and an index taken from mode. Modes 0 to 3 pass their own
 * index, and any other mode passes 4. If upstream collection suspends, the COROUTINE_SUSPENDED
 * marker is returned unchanged so the coroutine machinery resumes it later. Any other result is
 * replaced by Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
   /**
    * Chosen at construction and fixed. It only selects the index handed to ConfigFilterCollector.
    */
   public final int mode;
   public final Flow upstream;
   public final StateViewModel viewModel;

   public IndexedFlow(Flow upstream, StateViewModel viewModel, int mode) {
      this.mode = mode;
      this.upstream = upstream;
      this.viewModel = viewModel;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      int mode = this.mode;
      Flow upstream = this.upstream;
      StateViewModel viewModel = this.viewModel;
      Object result;
      switch(mode) {
      case 0:
         result = upstream.collect(new ConfigFilterCollector(collector, viewModel, 0), continuation);
         // The suspension marker must pass through untouched. Turning it into Unit would end the
         // collection too early.
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      case 1:
         result = upstream.collect(new ConfigFilterCollector(collector, viewModel, 1), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      case 2:
         result = upstream.collect(new ConfigFilterCollector(collector, viewModel, 2), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      case 3:
         result = upstream.collect(new ConfigFilterCollector(collector, viewModel, 3), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      // Out-of-range modes fall here; for example, mode 7 or -1 both use index 4.
      default:
         result = upstream.collect(new ConfigFilterCollector(collector, viewModel, 4), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}

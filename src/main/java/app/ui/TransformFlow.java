/*
 * Wraps an upstream Flow and collects it through a SuspendFlowAdapter. The adapter gets the
 * downstream collector, the target cast by mode, and an index. Mode 0 casts to PurchaseViewModel,
 * mode 1 to VoiceListViewModel, and any other mode to PlaybackController with index 2. As in
 * similar flows, a COROUTINE_SUSPENDED result is returned as-is and anything else becomes Unit.
 */
package app.ui;

import app.player.PlaybackController;
import app.viewmodel.VoiceListViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformFlow implements Flow {
   public final int mode;
   public final Flow upstream;
   /**
    * Its runtime type must match mode. Otherwise the cast in collect throws ClassCastException.
    */
   public final Object target;

   public TransformFlow(Flow upstream, Object target, int mode) {
      this.mode = mode;
      this.upstream = upstream;
      this.target = target;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      int mode = this.mode;
      Flow upstream = this.upstream;
      Object target = this.target;
      Object result;
      switch(mode) {
      case 0:
         result = upstream.collect(new SuspendFlowAdapter(collector, (PurchaseViewModel)target, 0), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      case 1:
         result = upstream.collect(new SuspendFlowAdapter(collector, (VoiceListViewModel)target, 1), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      // For example, mode 5 lands here and is treated as PlaybackController with index 2.
      default:
         result = upstream.collect(new SuspendFlowAdapter(collector, (PlaybackController)target, 2), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}

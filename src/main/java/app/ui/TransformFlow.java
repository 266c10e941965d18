package app.ui;

import app.player.PlaybackController;
import app.viewmodel.VoiceListViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import flow.g_2;
import flow.h_2;

public final class TransformFlow implements g_2 {
   public final int mode;
   public final g_2 upstream;
   public final Object target;

   public TransformFlow(g_2 upstream, Object target, int mode) {
      this.mode = mode;
      this.upstream = upstream;
      this.target = target;
   }

   @Override
   public final Object b(h_2 collector, Continuation continuation) {
      int mode = this.mode;
      g_2 upstream = this.upstream;
      Object target = this.target;
      Object result;
      switch(mode) {
      case 0:
         result = upstream.b(new SuspendFlowAdapter(collector, (PurchaseViewModel)target, 0), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      case 1:
         result = upstream.b(new SuspendFlowAdapter(collector, (VoiceListViewModel)target, 1), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      default:
         result = upstream.b(new SuspendFlowAdapter(collector, (PlaybackController)target, 2), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}

package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import flow.g_2;
import flow.h_2;

public final class IndexedFlow implements g_2 {
   public final int mode;
   public final g_2 upstream;
   public final StateViewModel viewModel;

   public IndexedFlow(g_2 upstream, StateViewModel viewModel, int mode) {
      this.mode = mode;
      this.upstream = upstream;
      this.viewModel = viewModel;
   }

   @Override
   public final Object b(h_2 collector, Continuation continuation) {
      int mode = this.mode;
      g_2 upstream = this.upstream;
      StateViewModel viewModel = this.viewModel;
      Object result;
      switch(mode) {
      case 0:
         result = upstream.b(new ConfigFilterCollector(collector, viewModel, 0), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      case 1:
         result = upstream.b(new ConfigFilterCollector(collector, viewModel, 1), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      case 2:
         result = upstream.b(new ConfigFilterCollector(collector, viewModel, 2), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      case 3:
         result = upstream.b(new ConfigFilterCollector(collector, viewModel, 3), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
         break;
      default:
         result = upstream.b(new ConfigFilterCollector(collector, viewModel, 4), continuation);
         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}

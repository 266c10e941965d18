package com.bumptech.glide;

import android.database.Cursor;
import android.view.View;

import androidx.room.util.CursorUtil;
import androidx.viewbinding.ViewBindings;

/** Static helpers that the callers reach under this name, each handing on to the library API. */
public class e_2 {
   /** androidx.viewbinding.ViewBindings.findChildViewById */
   public static <T extends View> T j(View rootView, int id) {
      return ViewBindings.findChildViewById(rootView, id);
   }

   /** androidx.room.util.CursorUtil.getColumnIndexOrThrow */
   public static int k(Cursor cursor, String name) {
      return CursorUtil.getColumnIndexOrThrow(cursor, name);
   }

   /**
    * The Lottie progress dialog: host.show(context, ...) of app.banner.LottieDialogHost, in the
    * decompiled static form (host first, trailing default mask). A message that is not text is not shown.
    */
   public static void K(Object host, android.content.Context context, String assetsName, boolean findViewById, boolean transparent,
         float animationScale, boolean canceledOnTouchOutside, Object message, int mask) {
      ((app.banner.LottieDialogHost) host).show(context, assetsName, findViewById, transparent, animationScale, canceledOnTouchOutside,
            message instanceof CharSequence ? (CharSequence) message : null);
   }
}

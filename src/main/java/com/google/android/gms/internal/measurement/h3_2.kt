package com.google.android.gms.internal.measurement

import android.graphics.drawable.Animatable
import android.widget.ImageView

/** The clone list's icon helper (R8 moved it here): shows the drawable and starts it when it is an animation (the loading spinner). */
object h3_2 {
    @JvmStatic
    fun c(view: ImageView, resId: Int) {
        view.setImageResource(resId)
        (view.drawable as? Animatable)?.start()
    }
}

package com.bumptech.glide

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The library calls that the obfuscated name `com.bumptech.glide.d_2` stands for. */
object d_2 {
    /** viewModel.viewModelScope */
    @JvmStatic
    fun q(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** flow.flowWithLifecycle(lifecycle, minActiveState) */
    @JvmStatic
    fun <T> k(flow: Flow<T>, lifecycle: Lifecycle, minActiveState: Lifecycle.State): Flow<T> =
        flow.flowWithLifecycle(lifecycle, minActiveState)

    /** DrawableCompat.wrap(drawable) */
    @JvmStatic
    fun K(drawable: Drawable): Drawable = DrawableCompat.wrap(drawable)
}

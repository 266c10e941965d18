package app.event

import android.os.Bundle

/**
 * Receives a screen's result: a request code and its extras. The view models name the call
 * differently: an implementer overrides one of the three, and each of the others hands on around
 * the ring to it.
 */
interface ActivityResultListener {
    fun onResult(requestCode: Int, data: Bundle?) = dispatchResult(requestCode, data)

    fun dispatchResult(requestCode: Int, data: Bundle?) = onActivityResult(requestCode, data)

    fun onActivityResult(requestCode: Int, data: Bundle?): Unit = onResult(requestCode, data)
}

/*
 * Turns sensor readings into shake callbacks. Each event's first three values are divided by Earth
 * gravity, and when their combined magnitude exceeds 2.3 g, the assigned listener's onShake runs.
 * CrashGuard gates both callbacks and absorbs any throwable raised while handling an event.
 */
package app.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.callbacks.ShakeListener
import safety.CrashGuard
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var listener: ShakeListener? = null

    override fun onAccuracyChanged(
        sensor: Sensor,
        accuracy: Int
    ) {
        if (CrashGuard.isCrashing(this)) {
            return
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // With no listener set, events are dropped before any math.
            val currentListener = listener ?: return

            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            val gX = (x / SensorManager.GRAVITY_EARTH).toDouble()
            val gY = (y / SensorManager.GRAVITY_EARTH).toDouble()
            val gZ = (z / SensorManager.GRAVITY_EARTH).toDouble()

            // At rest, (0, 0, 9.81) gives about 1.0 and is ignored. A reading of 25 on x alone
            // gives about 2.55 and fires. Each event above the threshold fires again.
            val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
            if (gForce > 2.3) {
                currentListener.onShake()
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }
}

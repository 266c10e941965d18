package api

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper (a second at a time, real delays too) until [done] holds or [seconds] pass; whether it held. */
fun awaitMain(seconds: Int = 10, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        if (System.currentTimeMillis() > end) return false
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(50)
    }
    return true
}

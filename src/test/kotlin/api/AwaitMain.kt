package api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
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

/**
 * Runs [block] off the main thread while the main looper runs, and gives its result: the app's coroutines that it
 * waits on may need the main thread (the membership client works in the main scope).
 */
fun <T> offMain(seconds: Int = 30, block: suspend () -> T): T {
    val job = CoroutineScope(Dispatchers.IO).async { block() }
    check(awaitMain(seconds) { job.isCompleted }) { "not done after $seconds s" }
    return runBlocking { job.await() }
}

/** Waits until the app's start has stored the stand-in's settings (the AppConfig row, read here through its questionnaire URL). */
fun awaitAppSettings() = check(awaitMain(20) {
    kotlinx.coroutines.runBlocking { voice.VoiceRepository.getQuestionnaireUrl() }.startsWith(BackEndForTests.backEnd.baseUrl())
}) { "the app's start stored no settings" }

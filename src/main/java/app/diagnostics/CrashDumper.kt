/*
 * Detects when this app's own process is listed as not responding and saves an ANR log holding the
 * main thread's stack. reportAnr scans ActivityManager's error-state processes and turns the main
 * thread's frames into a JSON array string. It saves only when that string differs from lastStack
 * and SliderFormatter accepts the thread. CrashGuard can skip the whole method and receives
 * anything it throws.
 */
package app.diagnostics

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.voice2.CommonUtils
import instrument.SliderFormatter
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import json.JsonArray
import safety.CrashGuard
import tasks.IndexedTask

object CrashDumper {
    @JvmField
    val myUid = Process.myUid()
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    var lastStack = ""

    @JvmField
    val worker = IndexedTask(14)

    @JvmStatic
    fun reportAnr(activityManager: ActivityManager?) {
        if (CrashGuard.isCrashing(CrashDumper::class.java)) return
        try {
            // processesInErrorState returns null when no process is in an error state, and a null
            // activityManager also skips the scan.
            activityManager?.processesInErrorState?.apply {
                forEach {
                    if (it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && it.uid == myUid) {
                        val mainThread = Looper.getMainLooper().thread
                        val stack = mainThread.stackTrace
                        val arr = JsonArray()
                        stack.forEach {
                            arr.put(it.toString())
                        }
                        val json = arr.toString()
                        // only report a stack that differs from the last one reported
                        if (json != lastStack && SliderFormatter.isReportableThread(mainThread)) {
                            // Recorded before saving, so the same stack is not logged again on the
                            // next call even if saving throws.
                            lastStack = json
                            CommonUtils.createAnrLog(it.shortMsg, json).save()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(CrashDumper::class.java, t)
        }
    }
}

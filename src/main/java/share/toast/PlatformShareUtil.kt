package share.toast

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import android.util.Log
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.lang.reflect.Modifier

/**
 * Abstract holder whose companion keeps the process-wide toast state (the Toaster of the app, its
 * strategy, style and interceptor replaced by a plain Toast on the main thread).
 */
abstract class PlatformShareUtil {

    companion object {
        @JvmField
        var application: Application? = null

        @JvmField
        var debuggable: Boolean? = null

        @JvmField
        var pendingCallCount = 0

        private val token = Any()
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun decrementPending() {
            // Never goes below zero, so extra calls are harmless.
            if (pendingCallCount > 0) --pendingCallCount
        }

        // Nothing calls Toaster.init, so the app's context stands for it; null or empty text is
        // dropped without error.
        @JvmStatic
        fun show(request: TextRequest) {
            if (application == null) application = app.voice2.CommonUtils.appContext
            val text = request.content
            if (text.isNullOrEmpty()) return

            val msg = request.content

            // Read once from the application flags and cached for later calls.
            if (debuggable == null) {
                val context = application ?: throw IllegalStateException("Toaster has not been initialized")
                debuggable = context.applicationInfo.flags and
                        ApplicationInfo.FLAG_DEBUGGABLE != 0
            }

            // In debuggable builds, log the first caller outside this utility and the formatter
            if (debuggable == true) {
                // Frames with no line number are skipped, as are the formatter, this utility,
                // interfaces and abstract classes, so the log points at the real caller; only the
                // first match is logged.
                val stackTraceElements = Throwable().stackTrace
                for (elem in stackTraceElements) {
                    val lineNumber = elem.lineNumber
                    if (lineNumber > 0) {
                        val clsName = elem.className
                        try {
                            val callClass = Class.forName(clsName)
                            val isInvalidClass = PlatformShareUtil::class.java == callClass ||
                                    javaClass == callClass ||
                                    callClass.isInterface ||
                                    Modifier.isAbstract(callClass.modifiers)
                            if (!isInvalidClass) {
                                Log.i(
                                    "Toaster",
                                    "(" + elem.fileName + ":" + lineNumber + ") " + msg.toString()
                                )
                                break
                            }
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // -1 lets the text length pick the duration
            if (request.type == -1) {
                // For example, 20 characters gives 0 and 21 characters gives 1.
                request.type =
                    if (text.length <= 20) 0 else 1
            }

            // Clearing pending posts under this token means only the latest request shows: two
            // calls 50 ms apart leave just the second, run 200 ms after it.
            handler.removeCallbacksAndMessages(token)
            val delay = 200L
            val runtime = SystemClock.uptimeMillis() + delay
            handler.postAtTime({ Toast.makeText(application, text, request.type).show() }, token, runtime)
        }
    }
}

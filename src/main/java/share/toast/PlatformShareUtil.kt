package share.toast

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.emoji2.text.o_2
import app.events.ShareMediaResolver
import app.support.JsonUtils
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent
import java.lang.reflect.Modifier
import java.util.UUID
import sharedstore.SharedConfig
import sharedstore.SharedQueue
import textformat.DefaultTextFormatter
import toastconfig.ToastCallbacks
import toastconfig.ToastViewProvider
import toastrunner.ToastRunnable

/**
 * Abstract holder whose companion keeps process-wide share and toast state; subclasses only supply
 * resolveEntries.
 */
abstract class PlatformShareUtil {

    abstract fun resolveEntries(callId: String, entries: List<*>): List<*>

    companion object {
        @JvmField
        @Volatile
        var sharedQueue: SharedQueue? = null

        @JvmField
        @Volatile
        var sharedConfig: SharedConfig? = null

        // Only link and photo content produce a bundle; video and every other content type return
        // null.
        @JvmStatic
        fun buildPlatformBundle(
            callId: UUID,
            shareContent: ShareContent<*, *>,
            shouldFailOnDataError: Boolean
        ): Bundle? {
            val bundle: Bundle? = if (shareContent is ShareLinkContent) {
                buildLinkBundle(shareContent, shouldFailOnDataError)
            } else if (shareContent is SharePhotoContent) {
                // A null photo resolution still puts an empty PHOTOS list, so photo bundles always
                // carry that key.
                val sharePhotos = ShareMediaResolver.resolvePhotos(shareContent, callId) ?: emptyList()
                buildLinkBundle(shareContent, shouldFailOnDataError).apply {
                    putStringArrayList(
                        "com.facebook.platform.extra.PHOTOS",
                        ArrayList(sharePhotos)
                    )
                }
            } else if (shareContent is ShareVideoContent) {
                null
            } else {
                null
            }

            return bundle
        }

        @JvmStatic
        fun buildLinkBundle(shareContent: ShareContent<*, *>, shouldFailOnDataError: Boolean) =
            Bundle().apply {
                JsonUtils.putUri(this, "com.facebook.platform.extra.LINK", shareContent.contentUrl)
                JsonUtils.putString(this, "com.facebook.platform.extra.PLACE", shareContent.placeId)
                JsonUtils.putString(this, "com.facebook.platform.extra.REF", shareContent.ref)
                putBoolean(
                    "com.facebook.platform.extra.DATA_FAILURES_FATAL",
                    shouldFailOnDataError
                )

                val peopleIds = shareContent.peopleIds
                // FRIENDS is omitted entirely when there are no people ids, rather than stored as
                // an empty list.
                if (peopleIds != null && peopleIds.isNotEmpty()) {
                    putStringArrayList(
                        "com.facebook.platform.extra.FRIENDS",
                        ArrayList(peopleIds)
                    )
                }
            }

        @JvmField
        var application: Application? = null

        @JvmField
        var debuggable: Boolean? = null

        @JvmField
        var pendingCallCount = 0

        @JvmField
        var defaultFormatter: DefaultTextFormatter? = null

        @JvmField
        var defaultWindowParams: ToastViewProvider? = null

        @JvmField
        var defaultCallbacks: ToastCallbacks? = null

        // Double-checked lazy init: the volatile read skips the lock once set, and the second
        // check inside the lock stops two threads from each building a queue. The application
        // context keeps an Activity from being held by the queue.
        @JvmStatic
        fun getSharedQueue(context: Context): SharedQueue {
            val applicationContext = context.applicationContext

            return sharedQueue ?: synchronized(SharedQueue::class.java) {
                sharedQueue ?: SharedQueue(
                    o_2(applicationContext, 1),
                    0
                ).also { sharedQueue = it }
            }
        }

        @JvmStatic
        fun decrementPending() {
            // Never goes below zero, so extra calls are harmless.
            if (pendingCallCount > 0) --pendingCallCount
        }

        // Requires application to be set first; null or empty text is dropped without error.
        // Missing view provider and callbacks fall back to the companion defaults, and the default
        // formatter is created once, on first need.
        @JvmStatic
        fun show(request: TextRequest) {
            if (application == null) throw IllegalStateException("Toaster has not been initialized")
            val text = request.text
            if (text.isNullOrEmpty()) return

            if (request.viewProvider == null) {
                request.viewProvider = defaultWindowParams
            }

            if (request.launcher == null) {
                if (defaultFormatter == null) {
                    defaultFormatter = DefaultTextFormatter(3)
                }
                request.launcher = defaultFormatter
            }

            if (request.callbacks == null) {
                request.callbacks = defaultCallbacks
            }

            val formatter = request.launcher!!
            val msg = request.text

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
                            val isInvalidClass = formatter.javaClass == callClass ||
                                    PlatformShareUtil::class.java == callClass ||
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
            if (request.duration == -1) {
                // For example, 20 characters gives 0 and 21 characters gives 1.
                request.duration =
                    if (text.length <= 20) 0 else 1
            }

            // Throws if the view provider is null or not a FilterState.
            val provider = request.viewProvider as FilterState
            val handler = FilterState.handler
            // Clearing pending posts under this token means only the latest request shows: two
            // calls 50 ms apart leave just the second, run 200 ms after it.
            handler.removeCallbacksAndMessages(provider.token)
            val delay = 200L
            val runtime = SystemClock.uptimeMillis() + delay
            handler.postAtTime(ToastRunnable(provider, request), provider.token, runtime)
        }
    }
}

/*
 * Builds the Bundle of extras for a Facebook platform share from link or photo content, and lazily
 * creates one process-wide SharedQueue next to nullable holders for toast defaults.
 * buildPlatformBundle chooses by content type and uses buildLinkBundle for the common link, place,
 * ref and failure-flag extras, which photo shares extend with their photo list.
 */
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
 * The Facebook share helpers and the Toaster queue and defaults that R8 merged into PlatformShareUtil:
 * nothing in the tree calls them. Kept out of the build.
 */
abstract class PlatformShareUtilLeftover {

    /**
     * Abstract; callId identifies the share call whose entries a subclass resolves.
     */
    abstract fun resolveEntries(callId: String, entries: List<*>): List<*>

    companion object {
        // Volatile so that a queue stored inside the lock in getSharedQueue is seen by threads
        // that read the field without taking the lock.
        @JvmField
        @Volatile
        var sharedQueue: SharedQueue? = null

        @JvmField
        @Volatile
        var sharedConfig: SharedConfig? = null

        @JvmStatic
        fun buildPlatformBundle(
            callId: UUID,
            shareContent: ShareContent<*, *>,
            shouldFailOnDataError: Boolean
        ): Bundle? {
            // Link content gets only the common extras, and photo content gets them plus PHOTOS.
            // Video and any other content give null.
            val bundle: Bundle? = if (shareContent is ShareLinkContent) {
                buildLinkBundle(shareContent, shouldFailOnDataError)
            } else if (shareContent is SharePhotoContent) {
                // A null result from the resolver becomes an empty list, so PHOTOS is still
                // written, just empty.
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
                // Written on every call, false included, unlike the optional FRIENDS entry below.
                putBoolean(
                    "com.facebook.platform.extra.DATA_FAILURES_FATAL",
                    shouldFailOnDataError
                )

                val peopleIds = shareContent.peopleIds
                // With null or empty ids the FRIENDS key is left out of the bundle entirely.
                if (peopleIds != null && peopleIds.isNotEmpty()) {
                    putStringArrayList(
                        "com.facebook.platform.extra.FRIENDS",
                        ArrayList(peopleIds)
                    )
                }
            }

        // These toast defaults start as null, and nothing in this class assigns them.
        @JvmField
        var defaultFormatter: DefaultTextFormatter? = null

        @JvmField
        var defaultWindowParams: ToastViewProvider? = null

        @JvmField
        var defaultCallbacks: ToastCallbacks? = null

        @JvmStatic
        fun getSharedQueue(context: Context): SharedQueue {
            // The application context is used because the queue lives as long as the process.
            val applicationContext = context.applicationContext

            // Double-checked creation: the first read skips the lock once a queue exists. The
            // second read, under the SharedQueue class lock, keeps two threads that both saw null
            // from each building a queue.
            return sharedQueue ?: synchronized(SharedQueue::class.java) {
                sharedQueue ?: SharedQueue(
                    o_2(applicationContext, 1),
                    0
                ).also { sharedQueue = it }
            }
        }

    }
}

/*
 * Holds one Firebase Analytics instance, made on first read from the application context.
 */
package app.analytics

import app.voice2.CommonUtils
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics instance. */
object AnalyticsManager {
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(CommonUtils.appContext) }
}

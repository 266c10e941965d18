/*
 * Keeps live sets of created, started and resumed activities, adding each activity in a lifecycle
 * start callback and removing it in the paired end callback. It sees events only once it is
 * registered as the application's lifecycle callbacks. Concurrent deques let other threads read
 * the sets while callbacks change them.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.ConcurrentLinkedDeque

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    val resumedActivities = ConcurrentLinkedDeque<Activity>()
    val startedActivities = ConcurrentLinkedDeque<Activity>()

    val createdActivities = ConcurrentLinkedDeque<Activity>()

    val listeners = ConcurrentLinkedDeque<BackgroundListener>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities += activity
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities += activity
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivities += activity
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities -= activity
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities -= activity
        // True once the last started activity stops, so that no activity is visible.
        if (startedActivities.isEmpty()) {
            for (listener in listeners) {
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        createdActivities -= activity
    }
}

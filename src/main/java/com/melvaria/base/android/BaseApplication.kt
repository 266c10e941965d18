/*
 * Stores itself and its application context in two global holders, passes DatabaseSeeder().seed()
 * to CoroutineUtils.launchGlobal, and registers ActivityTracker for activity lifecycle callbacks.
 */
package com.melvaria.base.android

import android.app.Application
import app.base.ActivityTracker
import app.voice2.CommonUtils

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        CommonUtils.appContext = this
        app.base_global.GlobalApp.globalContext = applicationContext
        app.util.CoroutineUtils.launchGlobal { app.voice2.DatabaseSeeder().seed() }

        registerActivityLifecycleCallbacks(ActivityTracker)
    }

}

package com.melvaria.android

import com.melvaria.common.CommonApp
import config.AppConfig
import app.voice2.CommonUtils

/** Application class that installs the app configuration before the common setup runs. */
class MelvaRiaApp : CommonApp() {
    override fun onCreate() {
        // Assigned before super.onCreate() so the common setup already sees this configuration.
        CommonUtils.route = AppConfig
        super.onCreate()
    }
}

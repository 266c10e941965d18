package com.melvaria.common

import app.purchase.AppConfigLoader
import app.purchase.storeAppConfigs
import app.util.CoroutineUtils
import com.melvaria.base.android.BaseApplication
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The common setup of the app over BaseApplication (globals and activity tracking), then the purchase configurations. */
open class CommonApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        CoroutineUtils.launchGlobal { storeAppConfigs(MelvaRiaDB.getInstance().skuConfigDao(), withContext(Dispatchers.IO, AppConfigLoader(this@CommonApp))) }
    }
}

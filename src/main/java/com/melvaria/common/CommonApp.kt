package com.melvaria.common

import app.purchase.AccountSdkInitializer
import app.purchase.AppConfigLoader
import app.purchase.TtsConfigLoader
import app.purchase.storeAppConfigs
import app.purchase.storeTtsConfig
import app.voice2.ChannelTrackUtil
import app.util.CoroutineUtils
import com.melvaria.base.android.BaseApplication
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import voice.VoiceRepository

/**
 * The common setup of the app over BaseApplication (globals and activity tracking), then the purchase and TTS
 * configurations of the assets, the app settings from the back end, and the install attribution (the one-time
 * report and the install referrer).
 */
open class CommonApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        CoroutineUtils.launchGlobal { storeAppConfigs(MelvaRiaDB.getInstance().skuConfigDao(), withContext(Dispatchers.IO, AppConfigLoader(this@CommonApp))) }
        CoroutineUtils.launchGlobal { storeTtsConfig(MelvaRiaDB.ttsConfigDao(), withContext(Dispatchers.IO) { TtsConfigLoader(this@CommonApp).load() }) }
        CoroutineUtils.launchGlobal { VoiceRepository.storeAppConfig() }
        CoroutineUtils.launchGlobal { withContext(Dispatchers.IO) { AccountSdkInitializer.initialize(ChannelTrackUtil(this@CommonApp)) } }
    }
}

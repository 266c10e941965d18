package voice

import android.app.Application
import app.voice2.CommonUtils

/** The running Application (CommonUtils.appContext). */
fun getAppContext(): Application = CommonUtils.appContext

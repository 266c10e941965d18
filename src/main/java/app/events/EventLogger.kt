/*
 * Forwards analytics events to a ReferrerStore only while CloneViewHolder.isEnabled() is true.
 * logEvent also skips the call when CrashGuard has disabled the store, reports thrown errors to
 * CrashGuard, and passes false and SessionIds.current(). logWithBundle calls logBundle directly
 * without those guards.
 */
package app.events

import android.content.Context
import android.os.Bundle
import app.config.LoggerConfig
import app.safety.CrashGuard
import app.sdk.CloneViewHolder
import app.sdk.SdkCore
import app.session.SessionIds

class EventLogger(val loggerImpl: ReferrerStore) {

    /**
     * Same as the two-argument constructor with a null applicationId.
     */
    constructor(context: Context) : this(ReferrerStore(context, null))

    constructor(context: Context, applicationId: String?) : this(ReferrerStore(context, applicationId))

    companion object {
        val defaultConfig: LoggerConfig = LoggerConfig(28, 0)
    }

    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) {
        val sdk = SdkCore.instance

        if (CloneViewHolder.isEnabled()) {
            val logger = loggerImpl
            if (!CrashGuard.isDisabled(logger)) {
                try {
                    ReferrerStore.logEventInternal(
                        logger, eventName, valueToSum, parameters, false, SessionIds.current())
                } catch (th: Throwable) {
                    CrashGuard.handleError(logger, th)
                }
            }
        }


    }

    fun logWithBundle(parameters: Bundle?, eventName: String) {
        val sdk = SdkCore.instance
        if (CloneViewHolder.isEnabled()) {
            loggerImpl.logBundle(eventName, parameters)
        }
    }
}

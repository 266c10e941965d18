/*
 * Entry screen that routes into the app. A copy opened on top of an existing task closes at once.
 * Otherwise routing runs once the activity reaches STARTED, and incoming view or share intents go
 * through handleIntent.
 */
package com.melvaria.android.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.melvaria.android.databinding.ActivitySplashBinding
import com.melvaria.base.android.BaseActivity
import app.splash.routeFromSplash

/** Launcher that routes into the app flow. */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to an already running instance get the same handling as the launch
        // intent.
        handleIntent(intent)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        setLightStatusBar(this, false)
        // Not being task root means the activity was launched into a task that already has
        // screens, so it closes instead of routing again.
        if (!isTaskRoot) {
            finish()
            // Zero animations make the extra copy vanish without a visible transition.
            overridePendingTransition(0, 0)
            return
        }
        lifecycleScope.launchWhenStarted { routeFromSplash(this@SplashActivity) }

        handleIntent(intent)

    }

    companion object {
        @JvmStatic
        fun handleIntent(intent: Intent) {
            val action = intent.action
            // EXTRA_STREAM is read only for VIEW or SEND intents that carry a MIME type but no
            // data URI.
            if (intent.type != null
                && (Intent.ACTION_VIEW == action || Intent.ACTION_SEND == action)
                && intent.data == null
            ) {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
            }
        }
    }
}

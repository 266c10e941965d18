/*
 * On tap, starts importUrlCoroutine in the dialog's lifecycleScope, so that coroutine is cancelled
 * when the dialog's lifecycle is destroyed.
 */
package com.melvaria.android.ui.ixnenex

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ImportUrlClickListener(private val activity: FileCloneActivity.ExtractAudioDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch { importUrlCoroutine(activity) }
    }
}

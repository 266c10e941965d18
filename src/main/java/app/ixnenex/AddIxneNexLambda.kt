/*
 * Routes callbacks for AddIxneNexActivity using a type code fixed at construction. invoke casts
 * its argument to what that type expects and hands dialogs to onDialog or onDialog2 and booleans
 * to onBoolean, and each of those switches on type again. Types 1 and 6 are handled in invoke
 * itself: they toggle tvAllOverAgain and set the view model's language.
 */
package app.ixnenex

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import com.melvaria.common.ui.CommonDialog
import com.melvaria.common.ui.CommonDialog2
import kotlin.jvm.internal.Lambda
import app.account2.AppPreferences
import kotlinx.coroutines.launch

class AddIxneNexLambda(
    val activity: AddIxneNexActivity,
    val type: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Reached for types 3 and 4. Type 3 launches completeAddIxneNex with the dialog and leaves the
     * dialog to it. Type 4 runs the clip store cleanup to completion first, so dismissing and
     * going back happen only after it ends.
     */
    fun onDialog2(dialog: CommonDialog2) {
        when (type) {
            3 -> {
                b_2.o("Cloning_record_Back_Save")
                activity.lifecycleScope.launch { completeAddIxneNex(activity, dialog) }
            }
            else -> {
                b_2.o("Cloning_record_Back_Not_Save")
                kotlinx.coroutines.runBlocking { CleanupDNoiseLambda(activity.viewModel.clipStore).invoke(this) }
                dialog.dismiss()
                activity.callSuperBackPress()
            }
        }
    }

    fun onDialog(dialog: CommonDialog) {
        when (type) {
            2 -> {
                // The cleanup and showPage(0) run inside the launched coroutine, so the dismiss on
                // the next line happens first without waiting for them.
                activity.lifecycleScope.launch { CleanupDNoiseLambda(activity.viewModel.clipStore).invoke(this); activity.showPage(0) }
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                try {
                    // Reached for type 5. Opens the system settings page for this app's own
                    // package; any exception from startActivity is caught and dropped.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                    val intentV = intent
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intentV)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Type 0 always turns autoplay off, and only when checked also stores false under
     * Show_DNOISE_cost. Other types start recording in a coroutine, but only when checked.
     */
    fun onBoolean(checked: Boolean) {
        when (type) {
            0 -> {
                if (checked) {
                    val editor = AppPreferences.get().edit()
                    editor.putBoolean("Show_DNOISE_cost", false)
                    editor.apply()
                }
                activity.viewModel.setAutoPlay(false)
            }
            else -> {
                activity.lifecycleScope.launch { if (checked) startRecording(activity.viewModel) }
            }
        }
    }

    override fun invoke(value: Any?) {
        when (type) {
            0 -> onBoolean(value as Boolean)
            1 -> {
                val pair = value as Pair<*, *>
                // Example: a pair whose second is 3 shows tvAllOverAgain, while 0 or any negative
                // count hides it.
                if ((pair.second as Number).toInt() > 0) {
                    activity.vb.tvAllOverAgain.setVisibility(View.VISIBLE)
                } else {
                    activity.vb.tvAllOverAgain.setVisibility(View.GONE)
                }
            }
            2 -> onDialog(value as CommonDialog)
            3 -> onDialog2(value as CommonDialog2)
            4 -> onDialog2(value as CommonDialog2)
            5 -> onDialog(value as CommonDialog)
            6 -> {
                val bean = value as CloneSlangBean
                activity.viewModel.setLanguage(bean)
            }
            else -> onBoolean(value as Boolean)
        }
    }
}

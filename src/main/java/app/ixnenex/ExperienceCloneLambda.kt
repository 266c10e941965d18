/*
 * Dispatches callbacks from ExperienceCloneActivity using a type code fixed at construction.
 * invoke casts the argument and passes numbers to onNumber and TtsState values to onBean, and both
 * switch on type again. Types 2, 4, 5 and 6 act directly: they finish the activity, retry a failed
 * item, open the home page, and use a saved clone result.
 */
package app.ixnenex

import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import com.melvaria.android.ui.dialog.SupportedLanguagesDialog
import com.melvaria.android.user.databinding.DialogFragmentWelcomeBinding
import app.dialog.WelcomeDialog as WelcomeDialogFragment
import kotlin.jvm.internal.Lambda
import app.base.BaseDialogFragment as BaseBindingDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.account2.AccountManager
import config.AppConfig
import app.voice2.CommonUtils
import kotlinx.coroutines.launch

class ExperienceCloneLambda(
    val activity: ExperienceCloneActivity,
    val type: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Type 1 treats value as the keyboard height and shifts the list. Type 3 instead shows
     * SupportedLanguagesDialog with value.
     */
    fun onNumber(value: Int) {
        when (type) {
            1 -> {
                // Scrolls the list so that the focused item stays above the keyboard
                val layoutManager = activity.vb.rv.layoutManager
                // With no focused view, the list's translation is left as it was.
                val view: View? = layoutManager?.focusedChild ?: activity.vb.rv.findFocus()
                if (view != null) {
                    val root = activity.vb.root
                    val insets = ViewCompat.getRootWindowInsets(root)
                    val navigationInsets = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())
                    // The navigation bar height comes from the insets, and is 0 when the root has
                    // no insets yet; the abs below keeps it non-negative.
                    val navigationHeight = if (navigationInsets != null) {
                        navigationInsets.bottom - navigationInsets.top
                    } else {
                        0
                    }
                    val navigationBar = Math.abs(navigationHeight)
                    val manager: WindowManager? = ContextCompat.getSystemService(activity, WindowManager::class.java)
                    // Screen height comes from the current window bounds on API 30 and up, and
                    // from the display metrics before that. Without a WindowManager it falls back
                    // to 0.
                    val screenHeight = if (manager == null) {
                        0
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        val bounds = manager.currentWindowMetrics.bounds
                        bounds.bottom - bounds.top
                    } else {
                        val metrics = DisplayMetrics()
                        manager.defaultDisplay.getMetrics(metrics)
                        metrics.heightPixels
                    }
                    // y is measured within the view's parent, not the screen.
                    val top = view.y.toInt()
                    // Pixels by which the view's bottom passes the free area. Example: screen
                    // 2000, bar 100, value 600, top 1200, height 400 gives 1600 - 1300 = 300, so the
                    // list moves up by 300.
                    val overlap = view.height + top - (screenHeight - navigationBar - value)
                    if (overlap > 0) {
                        activity.vb.rv.translationY = -overlap.toFloat()
                    } else {
                        // Resetting to 0 puts the list back once the keyboard no longer covers the
                        // item, for example when value drops to 0.
                        activity.vb.rv.translationY = 0f
                    }
                }
            }
            else -> SupportedLanguagesDialog(activity, value).show()
        }
    }

    /**
     * Type 0 clears the item's settings and type 7 plays it in the view model's scope. Type 8
     * pauses the player only when this item's source is the one playing. Any other type saves the
     * item for a logged-in user, or shows the welcome dialog otherwise.
     */
    fun onBean(state: TtsState) {
        when (type) {
            0 -> {
                val viewModel = activity.viewModel
                viewModel.updateItem(state.model, SettingsUpdateLambda("", 0))
            }
            7 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { PlayCloneTask(state, viewModel).run() }
            }
            8 -> {
                val viewModel = activity.viewModel
                b_2.p("Cloning_result_play", "click" to "\u6682\u505c")
                val uri = state.playSource
                val player = viewModel.api
                if (uri == viewModel.playingSource) {
                    player.pause()
                }
            }
            else -> {
                if (AccountManager.isLoggedIn()) {
                    activity.lifecycleScope.launch { activity.viewModel.save(state) }
                } else {
                    val dialog: BaseBindingDialogFragment<DialogFragmentWelcomeBinding> = WelcomeDialogFragment()
                    dialog.show(activity.supportFragmentManager, null)
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        when (type) {
            0 -> onBean(value as TtsState)
            1 -> onNumber((value as Number).toInt())
            2 -> activity.finish()
            3 -> onNumber((value as Number).toInt())
            4 -> {
                val item = value as CloneWarnItem
                b_2.o("Cloning_result_Retry")
                activity.viewModel.retry(item)
            }
            5 -> (CommonUtils.route as AppConfig).openHome(activity, 0)
            6 -> {
                val item = value as SaveIxneNexSuccess
                b_2.p("UseCloneResult", "plan" to item.plan)
                val viewModel = activity.viewModel
                // A type 5 instance, which opens the home page, runs when the job this returns
                // completes.
                viewModel.viewModelScope.launch { useCloneResult(viewModel, item) }.invokeOnCompletion { ExperienceCloneLambda(activity, 5)(it) }
            }
            7 -> onBean(value as TtsState)
            8 -> onBean(value as TtsState)
            else -> onBean(value as TtsState)
        }
    }
}

/*
 * Packs many unrelated single-argument callbacks into one class and picks the behaviour by the
 * integer kind fixed at construction. invoke(Any?) switches on kind to cast its argument and route
 * it to a typed handler. Several handlers (onViewClick, withMessage, invoke(Throwable?),
 * configureToast, buildSpannable) switch on kind again, so both switches must stay in step when a
 * kind is added or moved. owner and payload have no fixed type: each kind casts them to what it
 * needs, and a kind given the wrong owner or payload fails with a ClassCastException only when
 * invoked. Kind 2 returns an offer token string and kinds 9 and 10 return a copied entry; every
 * other kind returns Unit.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.flow.DispatchLambda as TextClickAction
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.CancellationSignal
import android.text.style.ForegroundColorSpan
import android.util.Size
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.voice2.CommonUtils
import cleanup.CleanupTarget
import com.facebook.login.LoginClient
import com.melvaria.android.purchase.recharge.ui.PurchaseActivity
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.android.ui.dialog.CloneSelectDialog
import com.melvaria.android.ui.dialog.CoinCostDialog
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.android.ui.view.EditBox
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import com.melvaria.common.ui.CommonDialog
import compat.ColorResolver as ColorLoader
import compat.DrawableResolver as DrawableLoader
import app.account2.Analytics
import app.viewmodel.FilterClassUiBean
import app.viewmodel.ItemAdapter
import app.viewmodel.ThirdClassGroupBean
import app.viewmodel.CloneViewModel as VoiceSecondClickAction
import app.viewmodel.VoiceSecondFragment
import purchase.ui.DialogActionLambda
import purchase.ui.ValueAddedDialog
import dispatch.HandlerDispatcher
import app.download.ReleaseAndRefreshLambda as DownloadFileTask
import app.download.FormatBean as DownloadListItem
import app.download.Delete as DownloadRequested
import app.download.DownloadViewModel
import app.history.ui.HistoryAudioFragment as DownloadListFragment
import kotlinx.coroutines.Job as DeferredJob
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import album.ui.MixedListAdapter
import app.base.BaseFragment as BaseVmFragment
import app.util.AppHelpers
import spannable.SpannableBuilder
import app.banner.ViewSettings
import androidx.core.view.ViewCompat
import app.ixnenex.CloneEntry
import app.ixnenex.CloneItemAdapter
import app.ixnenex.CloneLogBean
import app.ixnenex.CloneWarnItem
import app.ixnenex.SaveIxneNexSuccess
import app.ixnenex.TtsState
import app.ixnenex.VoiceCloneViewModel2
import app.dialog.WelcomeDialog
import app.dialog.WelcomeDialogClickListener
import com.melvaria.android.R as AppR
import com.melvaria.android.purchase.R as PurchaseR
import com.melvaria.base.R as BaseR
import com.melvaria.common.R as CommonR

class DispatchLambda(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

	/**
	 * Kinds 0, 24 and any value outside 0..24 reach invoke(Throwable?); for a kind outside that
	 * range it takes the CleanupTarget branch.
	 */
	override fun invoke(p1: Any?): Any? = when (kind) {
	    0 -> { invoke(p1 as Throwable?); Unit }
	    1 -> { invoke(p1 as ActivityResult); Unit }
	    // The token string is returned as is, not replaced by Unit.
	    2 -> invoke(p1 as List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails>?)
	    3 -> { configureToast(p1 as ViewSettings); Unit }
	    4 -> { buildSpannable(p1 as SpannableBuilder); Unit }
	    5 -> { onViewClick(p1 as View); Unit }
	    6 -> { onViewClick(p1 as View); Unit }
	    7 -> { onViewClick(p1 as View); Unit }
	    8 -> { onViewClick(p1 as View); Unit }
	    // Kinds 9 and 10 ignore the passed entry; the result is built from owner.
	    9 -> { withMessage(p1 as CloneEntry) }
	    10 -> { withMessage(p1 as CloneEntry) }
	    11 -> { invoke(p1 as Boolean); Unit }
	    12 -> { invoke(p1 as CloneSlangBean); Unit }
	    13 -> { buildSpannable(p1 as SpannableBuilder); Unit }
	    14 -> { buildSpannable(p1 as SpannableBuilder); Unit }
	    15 -> { invoke(p1 as com.google.android.play.core.appupdate.AppUpdateInfo); Unit }
	    16 -> { configureToast(p1 as ViewSettings); Unit }
	    17 -> { buildSpannable(p1 as SpannableBuilder); Unit }
	    18 -> { buildSpannable(p1 as SpannableBuilder); Unit }
	    19 -> { invoke(p1 as FilterClassUiBean); Unit }
	    20 -> { buildSpannable(p1 as SpannableBuilder); Unit }
	    21 -> { buildSpannable(p1 as SpannableBuilder); Unit }
	    22 -> { onViewClick(p1 as View); Unit }
	    23 -> { invoke(p1 as CommonDialog); Unit }
	    24 -> { invoke(p1 as Throwable?); Unit }
		else -> { invoke(p1 as Throwable?); Unit }
	}

    /**
     * owner must be a LoginFragment and payload a FragmentActivity. A RESULT_OK result is
     * forwarded to the fragment's login client under the login request code. Any other result
     * code, cancel included, finishes the activity.
     */
    private fun invoke(result: ActivityResult) {
        val fragment = owner as com.facebook.login.LoginFragment
        val act = payload as FragmentActivity
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.loginClient.onActivityResult(LoginClient.getLoginRequestCode(), result.resultCode, result.data)
        } else {
            act.finish()
        }
    }

    /**
     * Example: offers [(id null, token "a"), (id "promo", token "b")]. Target "promo" gives "b". A
     * null or empty target gives "a". Target "other" gives "". A null list is treated as empty and
     * also gives "".
     */
    private fun invoke(details: List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails>?): String {
        val productDetails = details ?: emptyList()
        val target = payload as String?
        // with a target id, take the matching entry; otherwise the first entry without an id
        val match = if (target != null && target.length != 0) {
            productDetails.firstOrNull { it.offerId == target }
        } else {
            productDetails.firstOrNull { it.offerId.isNullOrEmpty() }
        }
        return match?.offerToken ?: ""
    }

    /**
     * The argument is not used. Kind 9 copies owner with payload as the error text. Any other kind
     * takes the network error string from the view model held in payload.
     */
    fun withMessage(it: CloneEntry): CloneEntry = when (kind) {
        9 -> (owner as TtsState).copy(errorText = payload as String)
        else -> (owner as TtsState).copy(errorText = (payload as VoiceCloneViewModel2).getString(CommonR.string.error_network))
    }

    @Suppress("UNCHECKED_CAST")
    fun onViewClick(view: View) {
        when (kind) {
            5 -> {
                val navigator = CommonUtils.route
                val fragment = owner as ValueAddedDialog
                val activity: FragmentActivity = fragment.requireActivity()
                AppHelpers.startPurchase(navigator, activity, fragment.inputForm, 0, payload as String, 20)
            }
            // Kinds 6–8 forward the payload item to the matching CloneItemAdapter callback. Any
            // other kind falls to the ItemAdapter click callback.
            6 -> (owner as CloneItemAdapter).onRetry.invoke(payload as CloneWarnItem)
            7 -> (owner as CloneItemAdapter).onStartUse.invoke(payload as SaveIxneNexSuccess)
            8 -> (owner as CloneItemAdapter).onPlayTTS.invoke(payload as TtsState)
            else -> ((owner as ItemAdapter).onItemClick as Function1<Any?, Any?>).invoke(payload as DownloadListItem)
        }
    }

    /**
     * The preference is written only when validated is true. The clone then starts in every case,
     * always with false as the second argument.
     */
    private fun invoke(validated: Boolean) {
        if (validated) {
            Analytics.getInstance().edit().apply {
                putBoolean("Show_DNOISE_cost", false)
                save()
            }
        }
        (owner as FileCloneActivity).viewModel.startClone(payload as CloneLogBean, false)
    }

    /**
     * The language is applied before the payload callback runs, so that callback sees the new
     * setting.
     */
    private fun invoke(bean: CloneSlangBean) {
        (owner as FileCloneActivity).viewModel.setLanguage(bean)
        (payload as Function0<*>).invoke()
    }

    private fun invoke(info: com.google.android.play.core.appupdate.AppUpdateInfo) {
        // When immediate updates are not allowed, nothing is stored and no flow starts.
        if (!info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            return
        }
        // 2: update available (offered once per version), 3: update already in progress
        when (info.updateAvailability()) {
            // Example: if the stored value is 41 and 41 is available, the method returns. If 42 is
            // available, 42 is written through the editor and the flow starts.
            2 -> {
                val ignoredVersion = Analytics.getInstance().getInt("Ignored_update_version", null)
                val availableVersionCode = info.availableVersionCode()
                if (availableVersionCode == ignoredVersion) {
                    return
                }
                val prefsEditor = Analytics.getInstance().edit()
                prefsEditor.putInt(availableVersionCode, "Ignored_update_version")
                (prefsEditor.editor as SharedPreferences.Editor).apply()
            }
            // An update in progress skips the version check and goes straight to starting the
            // flow.
            3 -> {}
            else -> return
        }
        // A null owner leaves started false, so no flow starts.
        val currentActivity = owner as MainActivity?
        runCatching {
            var started = false
            if (currentActivity != null) {
                val starter = AppUpdateManagerFactory.create(currentActivity)
                // The library starts one info's flow at most once. 22 is the request code the
                // result comes back with.
                started = starter.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, currentActivity, 22)
            }
            started
        }
    }

    private fun invoke(dialog: CommonDialog) {
        val fragment: BaseVmFragment<*, *> = owner as DownloadListFragment
        val downloadViewModel = fragment.viewModel as DownloadViewModel
        val downloadFile = (payload as DownloadRequested).downloadFile
        // launch returns at once, so the dialog is dismissed without waiting for the download
        // task.
        downloadViewModel.viewModelScope.launch { DownloadFileTask(downloadFile, downloadViewModel)() }
        dialog.dismiss()
    }

    /**
     * The throwable is not read. Kind 0 cancels both the signal and the job. Kind 24 removes the
     * pending Runnable from the dispatcher's handler. Every other kind hands payload to owner's
     * release.
     */
    fun invoke(result: Throwable?) {
        when (kind) {
            0 -> {
                (owner as CancellationSignal).cancel()
                (payload as DeferredJob).cancel(null)
            }
            24 -> (owner as HandlerDispatcher).handler.removeCallbacks(payload as Runnable)
            else -> (owner as CleanupTarget).release(payload)
        }
    }

    /**
     * Both branches build the same layout and differ in the owner type and the background. The
     * non-3 branch also sets a 5000 ms duration first.
     */
    fun configureToast(config: ViewSettings) {
        when (kind) {
            3 -> {
                val ctx = owner as PurchaseActivity
                config.apply {
                    titleTextColor = ColorLoader.getColor(ctx, CommonR.color.white)
                    titleText = payload as String
                    smallIcon = DrawableLoader.getDrawable(ctx, CommonR.drawable.ic_close_white_round)
                    val iconSize = ctx.getDimenPixel(BaseR.dimen.dp_16)
                    smallIconSize = Size(iconSize, iconSize)

                    val padding = ctx.getDimenPixel(BaseR.dimen.dp_25)
                    val rootView = ctx.findViewById<View>(android.R.id.content)!!
                    // vertical extent of the type-1 system bar insets of the root view
                    var barInset = 0
                    val rootInsets = ViewCompat.getRootWindowInsets(rootView)
                    if (rootInsets != null) {
                        val bars = rootInsets.getInsets(1)
                        if (bars != null) {
                            // Math.abs below makes the sign irrelevant. Example: top 24 and bottom
                            // 0 give −24, so the top margin becomes 24 plus the dp_10 pixel size.
                            barInset = bars.bottom - bars.top
                        }
                    }
                    val topMargin = Math.abs(barInset) + ctx.getDimenPixel(BaseR.dimen.dp_10)

                    // Left and right use the dp_25 padding, and the bottom reuses the icon size.
                    margin = Rect(padding, topMargin, padding, iconSize)
                    backgroundDrawable = DrawableLoader.getDrawable(ctx, PurchaseR.drawable.bg_purchase_toast)
                }
            }
            else -> {
                config.duration = 5000L
                val ctx = owner as MainActivity
                config.apply {
                    titleTextColor = ColorLoader.getColor(ctx, CommonR.color.white)
                    titleText = payload as String
                    smallIcon = DrawableLoader.getDrawable(ctx, CommonR.drawable.ic_close_white_round)
                    val iconSize = ctx.getDimenPixel(BaseR.dimen.dp_16)
                    smallIconSize = Size(iconSize, iconSize)

                    val padding = ctx.getDimenPixel(BaseR.dimen.dp_25)
                    val rootView = ctx.findViewById<View>(android.R.id.content)!!
                    // vertical extent of the type-1 system bar insets of the root view
                    var barInset = 0
                    val rootInsets = ViewCompat.getRootWindowInsets(rootView)
                    if (rootInsets != null) {
                        val bars = rootInsets.getInsets(1)
                        if (bars != null) {
                            // Same inset rule as kind 3: no root insets or no bar insets leave
                            // barInset at 0, so only dp_10 remains.
                            barInset = bars.bottom - bars.top
                        }
                    }
                    val topMargin = Math.abs(barInset) + ctx.getDimenPixel(BaseR.dimen.dp_10)

                    margin = Rect(padding, topMargin, padding, iconSize)
                    backgroundDrawable = DrawableLoader.getDrawable(ctx, AppR.drawable.bg_primary_notification)
                }
            }
        }
    }

    /**
     * Each kind reads owner and payload in a different order; the text to style is sometimes in
     * owner and sometimes in payload.
     */
    fun buildSpannable(spannableBuilder: SpannableBuilder) {
        when (kind) {
            4 -> {
                // Kind 4 makes both texts clickable, each with its own dialog action and no
                // explicit colour.
                SpannableBuilder.addClickable(spannableBuilder, owner as String, null, DialogActionLambda.OPEN_TERMS_LINK, 6)
                SpannableBuilder.addClickable(spannableBuilder, payload as String, null, DialogActionLambda.OPEN_PRIVACY_LINK, 6)
            }
            // The colour is a literal ARGB int passed as it stands. The click action is built from
            // the dialog in payload.
            13 -> SpannableBuilder.addClickable(spannableBuilder, owner as String, -13663489, TextClickAction(payload as CloneSelectDialog, 8), 2)
            14 -> {
                val dialog: Dialog = owner as CoinCostDialog
                // Kind 14 only colours the payload text and adds no click handling.
                spannableBuilder.setColor(ColorLoader.getColor(dialog.context, CommonR.color.primary), payload as String)
            }
            17 -> {
                val text = owner as String
                val adapter = payload as MixedListAdapter
                // adapter.callback2 must be a Context for the colour lookup, or the cast throws.
                SpannableBuilder.addClickable(spannableBuilder, text, ColorLoader.getColor(adapter.callback2 as Context, CommonR.color.primary), TextClickAction(adapter, 18), 2)
            }
            18 -> with(owner as VoiceSecondFragment) {
                val color = getColor2(CommonR.color.primary)
                val text = payload as String
                // The colour is applied before the clickable span is added on the same text.
                spannableBuilder.setColor(color, text)
                SpannableBuilder.addClickable(spannableBuilder, text, null, VoiceSecondClickAction(this, 3), 6)
            }
            20 -> with(owner as EditBox) {
                val primaryColor = ColorLoader.getColor(context, CommonR.color.primary)
                val s = payload as String
                // Example: s is "Hi" and textLength is 10, so primary covers 0..2 and text_thirdly
                // covers 2..10. s must not be longer than the builder's text, or setSpan throws.
                spannableBuilder.text.setSpan(ForegroundColorSpan(primaryColor), 0, s.length, spannableBuilder.spanFlags)
                spannableBuilder.text.setSpan(ForegroundColorSpan(ColorLoader.getColor(context, CommonR.color.text_thirdly)), s.length, spannableBuilder.textLength, spannableBuilder.spanFlags)
            }
            else -> {
                val s = owner as String
                val dialog = payload as WelcomeDialog
                // Kind 21 and any other kind not listed above land here. The click span is added
                // first, then the primary colour.
                SpannableBuilder.addClickableSpan(spannableBuilder, s, WelcomeDialogClickListener(dialog, 3), 2)
                spannableBuilder.setColor(ColorLoader.getColor(dialog.requireContext(), CommonR.color.primary), s)
            }
        }
    }

    /**
     * owner must be a two-argument function. It gets the payload group's id first and the chosen
     * item second.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invoke(item: FilterClassUiBean) {
        (owner as Function2<Any?, FilterClassUiBean, Any?>).invoke((payload as ThirdClassGroupBean).groupId, item)
    }
}

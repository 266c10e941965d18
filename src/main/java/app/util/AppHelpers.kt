/*
 * Top-level helpers for navigation, purchase entry, OAuth code verifier checks, value merging,
 * text-buffer index lookup and toasts, plus an object that forwards to them with the navigator or
 * receiver as the first argument. Recharge and purchase calls end either in ValueAddedDialog or in
 * PurchaseLauncher.launch. Every toast helper funnels into showText, which shows a short toast
 * through CommonUtils.appContext. No state is kept between calls.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import buffer.TextBuffer
import com.facebook.login.CodeChallengeMethod
import com.melvaria.android.purchase.recharge.ui.PurchaseActivity
import com.melvaria.android.ui.feedback.FeedbackActivity
import app.voice2.CommonUtils
import config.AppConfig
import app.account2.AccountManager
import app.account2.AppNavigator
import launcher.PurchaseLauncher
import purchase.ui.ValueAddedDialog
import android.widget.Toast
import com.facebook.FacebookException as ValidationException
import java.security.MessageDigest

/**
 * The receiver must be an AppConfig, or the cast throws ClassCastException; home is opened with 0
 * as the second argument.
 */
fun AppNavigator.launchPage(context: Context) {
    (this as AppConfig).openHome(context, 0)
}

fun AppNavigator.startFeedbackActivity(context: Context) {
    // page is fixed, so the when always yields a FeedbackActivity intent and the null check below
    // always passes.
    val page = "feedback"
    val intent = when (page) {
        "feedback" -> Intent(context, FeedbackActivity::class.java)
        "purchase" -> Intent(context, PurchaseActivity::class.java)
        else -> null
    }

    if (intent != null) {
        context.startActivity(intent)
    }
}

// VIP accounts get the value-added dialog, everyone else the purchase page.
fun AppNavigator.showRechargeDialog(
    activity: FragmentActivity,
    inlineFrom: Int,
    onBack: Int = 1,
    section: String? = null,
    ipfsAddress: String? = null
) {
    // A null account counts as non-VIP and goes to PurchaseLauncher. onBack and ipfsAddress reach
    // only the launcher; the dialog gets only inlineFrom and section.
    val account = AccountManager.instance.currentAccount.value
    if (account != null && account.isVip()) {
        val fragmentManager = activity.supportFragmentManager
        val dialog = ValueAddedDialog()
        dialog.arguments = bundleOf(
            "EXTRA_INPUT_FORM" to inlineFrom,
            "PURCHASE_PREFER_BENEFIT" to section
        )
        dialog.show(fragmentManager)
    } else {
        PurchaseLauncher.launch(
            inlineFrom,
            onBack,
            activity,
            section,
            ipfsAddress
        )
    }
}

/** The same, as callers reach it with the navigator first. */
fun showRechargeDialog(navigator: AppNavigator, activity: FragmentActivity, inlineFrom: Int, section: String? = null) =
    navigator.showRechargeDialog(activity, inlineFrom, 1, section)

/**
 * Needed because the extension above compiles to a static method with the same JVM signature
 * (AppNavigator, Context) in this file's class.
 */
@JvmName("startFeedbackActivityFor")
fun startFeedbackActivity(navigator: AppNavigator, context: Context) = navigator.startFeedbackActivity(context)

fun AppNavigator.startPurchase(
    activity: FragmentActivity,
    fromInline: Int,
    onBack: Int = 1,
    section: String? = null
) {
    // Same launcher call as the non-VIP branch of showRechargeDialog, but with no VIP check and
    // null as the last argument.
    PurchaseLauncher.launch(
        fromInline,
        onBack,
        activity,
        section,
        null
    )
}

/**
 * Accepts only 43 to 128 characters drawn from letters, digits and - . _ ~; null or empty gives
 * false. A 42-character verifier fails on length before the regex runs.
 */
fun isValidCodeVerifier(codeVerifier: String?): Boolean {
    if (codeVerifier.isNullOrEmpty() ||
        codeVerifier.length < 43 ||
        codeVerifier.length > 128
    ) {
        return false
    }

    val regex = "^[-._~A-Za-z0-9]+\$".toRegex()
    return codeVerifier.matches(regex)
}

@Throws(ValidationException::class)
fun createCodeChallenge(codeVerifier: String): String {
    val method = CodeChallengeMethod.S256

    // Validation runs before hashing, so a bad verifier throws with the fixed message and never
    // reaches the digest.
    if (!isValidCodeVerifier(codeVerifier)) {
        throw ValidationException("Invalid Code Verifier.")
    }

    return try {
        // US-ASCII loses nothing here because the check above admits only ASCII characters.
        val bytes = codeVerifier.toByteArray(charset("US-ASCII"))
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(bytes, 0, bytes.size)
        Base64.encodeToString(digest.digest(), 11)
    } catch (e: Exception) {
        // Any failure from charset lookup, digest or encoding is rethrown wrapped, so callers only
        // ever see ValidationException.
        throw ValidationException(e)
    }
}

/**
 * Merges values into a list. A null receiver yields other; an ArrayList receiver is changed in
 * place and returned; any other value becomes a new two-element list. Example: 1.accumulate(2)
 * gives [1, 2], and that list.accumulate(3) returns the same list, now [1, 2, 3]. A list passed as
 * other is added as one element, not spread.
 */
fun Any?.accumulate(other: Any?): Any? {
    return when {
        this == null -> other
        this is ArrayList<*> -> {
            @Suppress("UNCHECKED_CAST")
            (this as ArrayList<Any?>).add(other)
            this
        }
        else -> {
            arrayListOf(this, other)
        }
    }
}

// Index of the segment that contains the given offset.
fun offsetToIndex(textBuff: TextBuffer, offset: Int): Int {
    val offsets = textBuff.lineOffsets
    // lineOffsets must be sorted ascending over the first segments.size entries. Searching offset
    // + 1 yields the index of the first entry greater than offset. With [0, 10, 20], offset 5
    // searches 6 and misses with insertion point 1, returning 1; offset 9 searches 10, hits, and
    // also returns 1.
    val searchValue = offset + 1
    val index = offsets.binarySearch(searchValue, 0, textBuff.segments.size)
    // A miss comes back as -(insertion point) - 1, and inv() turns it into the insertion point.
    return if (index < 0) index.inv() else index
}

fun showText(
    text: CharSequence,
    dialogPosition: Int?,
    startFrom: Int?,
    endTo: Int?
) {
    // The position and span range of the decompiled toast library are not kept: a plain toast.
    Toast.makeText(CommonUtils.appContext, text, Toast.LENGTH_SHORT).show()
}

fun showStringResource(resource: Int) {
    var subject: CharSequence = try {
        CommonUtils.appContext.resources.getText(resource)
    } catch (e: Resources.NotFoundException) {
        // A missing resource id is shown as its number instead of throwing.
        resource.toString()
    }

    subject.showTextDefault()
}

fun CharSequence.showTextDefault(dialogPosition: Int? = null) {
    showText(this, dialogPosition, null, null)
}

fun String?.showMessage() {
    when (this) {
        // null shows nothing; any other string, even an empty one, is toasted.
        null -> return
        else -> showText(this.toString(), null, null, null)
    }
}

/** The helpers above as callers reach them, in the decompiled static form (receiver first, trailing default mask). */
object AppHelpers {
    /**
     * mask is accepted and ignored here, as in every member below that takes it.
     */
    fun showTextDefault(text: CharSequence, dialogPosition: Int? = null, mask: Int = 0) = text.showTextDefault(dialogPosition)

    fun showStringResource(resource: Int) = app.util.showStringResource(resource)

    /**
     * Does exactly what showStringResource does.
     */
    fun showToast(resource: Int) = app.util.showStringResource(resource)

    fun showMessage(message: String?) = message.showMessage()

    /**
     * onBack is always 1 here, unlike startPurchase, which forwards it.
     */
    fun showRechargeDialog(navigator: AppNavigator, activity: FragmentActivity, inlineFrom: Int = 0, section: String? = null, ipfsAddress: String? = null, mask: Int = 0) =
        navigator.showRechargeDialog(activity, inlineFrom, 1, section, ipfsAddress)

    fun startPurchase(navigator: AppNavigator, activity: FragmentActivity, fromInline: Int, onBack: Int = 1, section: String? = null, mask: Int = 0) =
        navigator.startPurchase(activity, fromInline, onBack, section)

    fun launchPage(navigator: AppNavigator, context: Context) = navigator.launchPage(context)
}

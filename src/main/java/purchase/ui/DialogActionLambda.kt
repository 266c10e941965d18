/*
 * Bundles several one-argument callbacks into one Lambda class and picks the behaviour from kind.
 * The companion holds one shared instance per kind. Each instance casts its argument to a
 * different type, so it must only receive the object its own branch expects.
 */
package purchase.ui

import android.view.View
import app.voice2.CommonUtils
import app.banner.MessageDialog
import app.banner.NotificationBanner
import kotlin.jvm.internal.Lambda
import spannable.SpannableBuilder
import app.util.CoroutineUtils

class DialogActionLambda(private val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

	override fun invoke(v: Any?) {
		when(kind) {
			// Kinds 0 and 1 behave the same way: both underline the span being built.
			0 -> {
				(v as SpannableBuilder).underline()
			}

			1 -> {
				(v as SpannableBuilder).underline()
			}

			2 -> {
				val banner = v as NotificationBanner
				// Checking shown first means later calls do nothing once the banner is hidden.
				if (banner.shown) {
					banner.hide()
					banner.shown = false
				}
			}

			3 -> {
				v as View
				CoroutineUtils.openUrl(CommonUtils.appContext, "https://terms.example/document")
			}

			4 -> {
				v as View
				CoroutineUtils.openUrl(CommonUtils.appContext, "https://privacy.example/policy")
			}

			else -> {
				(v as MessageDialog).dismiss()
			}
		}
	}
	companion object {
		val BENEFITS_PRIVACY = DialogActionLambda(0)
		val BENEFITS_TERMS = DialogActionLambda(1)
		val CONFIRM_ACTION = DialogActionLambda(2)
		val OPEN_TERMS_LINK = DialogActionLambda(3)
		val OPEN_PRIVACY_LINK = DialogActionLambda(4)
		val DISMISS_ACTION = DialogActionLambda(5)
	}
}

/*
 * Shows a welfare offer screen. It fills in a coin description, wires a buy button and two close
 * buttons, and builds a bottom line with clickable terms and policy links. Three coroutines in
 * lifecycleScope collect the keyed purchase view model into this screen. One price holder is
 * shared between the price collector and the buy click handler, so both work with the same SKU
 * slot. Inset handling keeps the close icon below the status bar and pads the root above the
 * bottom bar.
 */
package com.melvaria.android.purchase

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import click.DebouncedClickListener
import compat.ColorResolver
import com.melvaria.android.purchase.databinding.ActivityWelfareBinding
import com.melvaria.base.android.BaseActivity
import app.voice2.ViewModelProviderHelper
import app.banner.LoadingDialogController
import androidx.core.text.HtmlCompat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.purchase2.FinishOnClickListener
import app.purchase2.NoOpSuspendLambda
import app.purchase2.PolicyLinkSpan
import app.purchase2.PriceFlowCollector
import app.purchase2.PurchaseClickHandler
import app.purchase2.PurchaseViewModel
import app.purchase2.SkuFlowCollector
import app.purchase2.StateFlowCollector

/** Welfare offer screen with a purchase button and legal links. */
class WelfareActivity : BaseActivity<ActivityWelfareBinding>() {
    internal val contextHelper = LoadingDialogController(1)

    fun Context.attachContext() {
        contextHelper.dismiss(this)
    }

    /**
     * Puts the coin text into the welfare string resource, then parses the result as HTML so
     * markup in the resource is styled.
     */
    internal fun showDescription(givenCoins: String?) {
        val description = getString(R.string.description_welfare, givenCoins)
        // On API N and above the text goes through HtmlCompat; older releases only have the
        // deprecated single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDescription.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            binding.tvDescription.text = Html.fromHtml(description)
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {

        // A single mutable holder passed to both PriceFlowCollector and PurchaseClickHandler, so a
        // SKU stored by one is visible to the other.
        val price = Ref.ObjectRef<com.ellerix.membership.api.bean.SKUBean?>()
        // Shows "-" in place of the coin amount until real data arrives.
        showDescription("-")
        // The buy button starts disabled.
        binding.btnBuy.isEnabled = false

        // Fetched under the key "purchase", so it is a separate instance from the provider's
        // default one for the same class.
        val purchaseViewModel = ViewModelProviderHelper(this).getWithKey(PurchaseViewModel::class.java, "purchase")

        // Wire reactive purchase state into welfare-specific UI.
        val s = lifecycleScope
        s.launch(block = SkuFlowCollector(this@WelfareActivity, purchaseViewModel))

        s.launch(block = PriceFlowCollector(purchaseViewModel, price, this@WelfareActivity))

        s.launch(block = StateFlowCollector(this@WelfareActivity, purchaseViewModel))

        lifecycleScope.launch(block = NoOpSuspendLambda())

        // The OK button and the close icon both use FinishOnClickListener; the trailing 0 and 1
        // tell the two uses apart.
        binding.btnOk.setOnClickListener(FinishOnClickListener(this, 0))

        binding.ivClose.setOnClickListener(FinishOnClickListener(this, 1))

        // Launch the purchase flow with a debounce guard so double taps do not start twice.
        val debouncedListener = DebouncedClickListener(400, PurchaseClickHandler(price, purchaseViewModel))

        binding.btnBuy.setOnClickListener(debouncedListener)

        // Build a clickable bottom legal line from shared terms and policy strings.
         val linkTermOfUse = getString(com.melvaria.common.R.string.terms_of_use)
         val linkPolicy = getString(com.melvaria.common.R.string.policy)
         val bottomText = getString(com.melvaria.common.R.string.text_welfare_bottom, linkTermOfUse, linkPolicy)
       
         // The span positions come from indexOf, so text_welfare_bottom must contain both link
         // strings verbatim, and only the first match is styled. For example, "Accept Terms and
         // Policy" puts Terms at 7 and spans 7 to 12.
         val startQuietHours = bottomText.indexOf(linkTermOfUse)
         val middleQuietHours = bottomText.indexOf(linkPolicy)

         val spannable = SpannableString(bottomText)
         val color = ColorResolver.getColor(this, com.melvaria.common.R.color.primary)
         // Tags 0 and 1 tell the two link spans apart; both use the primary color.
         spannable.setSpan(PolicyLinkSpan(this, color, 0), startQuietHours, startQuietHours + linkTermOfUse.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
         spannable.setSpan(PolicyLinkSpan(this, color, 1), middleQuietHours, middleQuietHours + linkPolicy.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

         // Without LinkMovementMethod the TextView never forwards taps to the clickable spans.
         binding.tvBottom.movementMethod = LinkMovementMethod.getInstance()
         binding.tvBottom.text = spannable
    }

    override fun dispatchInsets(insets: Rect) {
        super.dispatchInsets(insets)
        // The margin is compared first so the layout params are only updated when the inset
        // actually changes.
        if ((binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams).topMargin != insets.top) binding.ivClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = insets.top
        }
        binding.root.updatePadding(bottom = insets.bottom)
    }
}

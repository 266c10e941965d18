/*
 * Routes ValueAddedDialog callbacks by kind. Kinds 0, 1, 2, 5, 7 and 9 take a View and go to
 * onClick, 3 and 4 take a MessageDialog and go to onConfirm, and every other kind takes a
 * SpannableBuilder and goes to buildSpannable. The clickable text built in buildSpannable gets a
 * new ActionLambda2 of kind 5, 7 or 9, so tapping it lands in onClick's last branch. The argument
 * is cast without a check, so a kind paired with the wrong argument type throws
 * ClassCastException.
 */
package purchase.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.banner.MessageDialog
import app.membership.PayChannel
import app.voice2.CommonUtils
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.purchase.R
import app.purchase3.purchaseCoroutine
import app.purchase3.skuListCoroutine
import app.util.startFeedbackActivity
import kotlinx.coroutines.launch
import spannable.SpannableBuilder

// Click, confirm and spannable callbacks of ValueAddedDialog, chosen by kind.
class ActionLambda2(val fragment: ValueAddedDialog, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2, 5, 7, 9 -> onClick(p1 as View)
            3, 4 -> onConfirm(p1 as MessageDialog)
            else -> buildSpannable(p1 as SpannableBuilder)
        }
    }

    /**
     * Kind 0 closes the dialog, 1 shares, 2 buys the selected sku, and every other kind that
     * reaches here opens feedback.
     */
    fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                val clipboard =
                    fragment.requireContext().getSystemService<ClipboardManager>()
                // A null clipboard service skips only the copy; the dialog, the hidden share area
                // and the sku reload still follow.
                clipboard?.setPrimaryClip(
                    ClipData.newPlainText(
                        "Share Link",
                        fragment.getString(R.string.share_link),
                    ),
                )
                MessageDialog().apply {
                    content = fragment.getFormattedString(R.string.share_dialog_title)
                    contentGravity = Gravity.CENTER
                    contentSize = null
                    // Fall back to the default confirm text when none was set.
                    if (positiveRes == -1) {
                        positiveRes = com.melvaria.common.R.string.dialog_ok
                    }
                    onPositive = DialogActionLambda.DISMISS_ACTION
                }
                    .show(fragment.requireActivity().supportFragmentManager)
                // Hides the share area, then reloads sku data for the currently selected item in
                // the view model's scope, so the work is tied to the view model rather than to the
                // view.
                fragment.binding.llShareArea.isVisible = false
                val viewModel = fragment.viewModel
                val item = fragment.skuAdapter.selectedItem()
                viewModel.viewModelScope.launch {
                    skuListCoroutine(viewModel, item)
                }
            }
            2 -> {
                val adapter = fragment.skuAdapter
                // getOrNull gives null when items is null or selectedIndex is out of range, and
                // then this branch returns before tracking or buying anything.
                val item = adapter.items?.getOrNull(adapter.selectedIndex)
                val bean = item?.skuInfo ?: return
                b_2.p(
                    "buy_added_button",
                    "sku_id" to bean.sku,
                    "from" to when (val inputForm = fragment.inputForm) {
                        4 -> "字符不足进入"
                        3 -> "单人配音使用付费声音弹窗进入"
                        8 -> "多人配音使用付费声音弹窗进入"
                        5 -> "克隆模块进入"
                        2 -> "个人中心进入"
                        else -> inputForm
                    },
                )
                val viewModel = fragment.viewModel
                val skuBean = bean.toSKUBean()
                val offerId = bean.offerId
                val channel = PayChannel.Either
                skuBean to offerId
                viewModel.viewModelScope.launch {
                    // A missing offerId is sent as an empty string.
                    purchaseCoroutine(viewModel, skuBean, channel, offerId ?: "")
                }
            }
            else -> {
                // Reached by kinds 5, 7 and 9, which are the listeners of the clickable text built
                // in buildSpannable.
                b_2.o("feedback_Contact_Us")
                CommonUtils.route.startFeedbackActivity(fragment.requireContext())
            }
        }
    }

    fun onConfirm(dialog: MessageDialog) {
        when (kind) {
            3 -> {
                // Both kinds dismiss the dialog before restarting; kind 3 passes true, and any
                // other kind passes false.
                dialog.dismiss()
                fragment.viewModel.restart(true)
            }
            else -> {
                dialog.dismiss()
                fragment.viewModel.restart(false)
            }
        }
    }

    fun buildSpannable(spannable: SpannableBuilder) {
        when (kind) {
            // Each branch adds the same clickable string and colors it text_primary; only the
            // listener kind differs: 6 gives 5, 8 gives 7, and any other kind gives 9.
            6 -> {
                with(spannable) {
                    with(fragment) {
                        val ttt = getFormattedString(R.string.purchase_desc_span)
                        addColoredClickable(
                            ttt,
                            onClickListener = ActionLambda2(fragment, 5),
                        )
                        // Colors the same string that was just made clickable, so it shows in
                        // text_primary.
                        setColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                com.melvaria.common.R.color.text_primary,
                            ),
                            ttt,
                        )
                    }
                }
            }
            8 -> {
                with(spannable) {
                    with(fragment) {
                        val ttt = getFormattedString(R.string.purchase_desc_span)
                        addColoredClickable(
                            ttt,
                            onClickListener = ActionLambda2(fragment, 7),
                        )
                        setColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                com.melvaria.common.R.color.text_primary,
                            ),
                            ttt,
                        )
                    }
                }
            }
            else -> {
                with(spannable) {
                    with(fragment) {
                        val ttt = getFormattedString(R.string.purchase_desc_span)
                        addColoredClickable(
                            ttt,
                            onClickListener = ActionLambda2(fragment, 9),
                        )
                        setColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                com.melvaria.common.R.color.text_primary,
                            ),
                            ttt,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Shows a coin cost. initViews sets nothing, so showCost must be called to fill the text and wire
 * the positive button. The dialog itself is passed to onConfirm, which leaves dismissing to the
 * caller.
 */
package com.melvaria.android.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.viewbinding.ViewBinding
import com.melvaria.android.databinding.DialogCoinCostBinding
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.R
import spans.toStyledText

class CoinCostDialog(context: Context) : BaseDialog<DialogCoinCostBinding>(context) {
    companion object {
        const val DEFAULT = 0
    }

    override fun createBinding(): DialogCoinCostBinding {
        return DialogCoinCostBinding.inflate(layoutInflater)
    }

    override fun initViews() {

    }

    /**
     * For example, a cost of 50 is formatted into the coins phrase, that phrase is placed into the
     * message and located with indexOf, and its range is bolded. Calling showCost again replaces
     * both the text and the listener.
     */
    fun showCost(cost: Long, onConfirm: (DialogInterface) -> Unit) {
        val coinInfo = context.getString(R.string.n_coins, cost.toString())
        val tips = context.getString(com.melvaria.android.R.string.cost_coin_remove_noise, coinInfo)
        binding.tvCost.text = tips.toStyledText {
            val start = indexOf(coinInfo)
            if (start >= 0) {
                setSpan(StyleSpan(Typeface.BOLD), start, start + coinInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.btnPositive.setOnClickListener {
            onConfirm(this)
        }
    }
}

/*
 * Shows a promotional purchase offer configured through nullable public properties, which
 * initViews copies into the views. Null prices fall back to "-", the original price is struck
 * through, and the buy label falls back to a string resource. Two Glide loads fill the background
 * and the corner image. The footer formats the terms and privacy strings into one line and
 * underlines each of them.
 */
package com.melvaria.android.ui.dialog

import android.content.Context
import android.graphics.Paint
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.melvaria.android.databinding.DialogPurchaseActivityBinding
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.R
import spans.toStyledText

class PurchaseActivityDialog(context: Context) : BaseDialog<DialogPurchaseActivityBinding>(context) {
    companion object {
        const val DEFAULT = 0
    }

    /**
     * These properties are read in initViews, and no code in this class pushes a later change into
     * the views.
     */
    var title: String? = null
    var percent: String? = null
    var backgroundUrl: String? = null
    var topLeftUrl: String? = null
    var coinNumber: String? = null
    var realPrice: String? = null
    var originPrice: String? = null
    var buyNowText: String? = null
    var bottomTip: String? = null
    var onCloseCallback: (() -> Unit)? = null

    override fun createBinding(): DialogPurchaseActivityBinding {
        return DialogPurchaseActivityBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Close only dismisses. The buy button dismisses first and then runs onCloseCallback.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvTittle.text = title
        binding.tvPercent.text = percent
        binding.tvCoinNumber.text = coinNumber
        binding.tvRealPrice.text = realPrice ?: "-"
        binding.tvOriginPrice.text = originPrice ?: "-"
        // OR-ing the flag keeps the existing paint flags and only adds strike-through.
        binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.btnBuyNow.text = buyNowText
        binding.tvBottomTip.text = bottomTip
        // Overrides the plain assignment above, so a null buyNowText shows the mine_buy string
        // instead of empty text.
        binding.btnBuyNow.text = buyNowText ?: getString(com.melvaria.android.user.R.string.mine_buy)
        binding.btnBuyNow.setOnClickListener {
            dismiss()
            onCloseCallback?.invoke()
        }

        binding.tvPercent.text = percent
        val terms = getString(R.string.terms_of_use)
        val privacy = getString(R.string.policy)
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // Only the first occurrence of each word is underlined, and a word that indexOf cannot
        // find is skipped.
        binding.tvPrivacy.text = context.getString(R.string.text_welfare_bottom, terms, privacy).toStyledText {
            for (word in listOf(terms, privacy)) {
                val start = indexOf(word)
                if (start >= 0) {
                    setSpan(UnderlineSpan(), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // The background shows the rounded white shape until its image loads. The corner image has
        // no placeholder.
        Glide.with(context).load(backgroundUrl).placeholder(R.drawable.shape_round12_white).into(binding.ivBg)
        Glide.with(context).load(topLeftUrl).into(binding.ivTopLeft)
    }
}

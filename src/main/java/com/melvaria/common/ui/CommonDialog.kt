package com.melvaria.common.ui

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.databinding.DialogCommonBinding

/**
 * DEFAULT_VALUE (-1) marks an unset resource id. Where a resource id and a text are both set, the
 * resource id wins. A part is hidden only when both its id and its text are unset.
 */
open class CommonDialog(
    context: Context
) : BaseDialog<DialogCommonBinding>(context) {

    var titleResId: Int = DEFAULT_VALUE
    var titleText: String? = ""
    var titleSize: Float? = null
    var titleBold: Boolean = false

    var contentResId: Int = -1
    var contentText: String? = ""
    var contentSize: Float? = null
    var contentGravity: Int = Gravity.CENTER

    var paddingTop: Int? = null
    var paddingBottom: Int? = null

    var positiveResId: Int = DEFAULT_VALUE
    var positiveText: String = ""
    val positiveBackground: Int = DEFAULT_VALUE
    var onPositiveListener: ((Dialog) -> Unit)? = null

    var negativeResId: Int = DEFAULT_VALUE
    var negativeText: String? = ""
    val negativeBackground: Int = DEFAULT_VALUE
    var onNegativeListener: ((Dialog) -> Unit)? = null

    var onCloseListener: ((Dialog) -> Unit)? = { it.dismiss() }

    override fun createBinding(): DialogCommonBinding {
        return DialogCommonBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes.height = WRAP_CONTENT
            attributes.width = MATCH_PARENT
        }
        binding.apply {
            if (titleResId == DEFAULT_VALUE && titleText.isNullOrEmpty()) {
                tvTitle.isVisible = false
            } else {
                tvTitle.isVisible = true
                // titleSize is in pixels, not sp. Null keeps the layout's own size.
                titleSize?.let { tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                tvTitle.paint.isFakeBoldText = titleBold
                if (titleResId == DEFAULT_VALUE) tvTitle.text =
                    titleText else tvTitle.setText(titleResId)
            }
            if (contentResId == DEFAULT_VALUE && contentText.isNullOrEmpty()) {
                tvContent.isVisible = false
                // spaceTop is shown only when there is no content, so the gap under the title
                // stays.
                spaceTop.isVisible = true
            } else {
                tvContent.isVisible = true
                contentSize?.let { tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                if (contentResId == DEFAULT_VALUE) tvContent.text =
                    contentText else tvContent.setText(contentResId)
                tvContent.gravity = contentGravity
                spaceTop.isGone = true
            }
            if (positiveResId == DEFAULT_VALUE && positiveText.isEmpty()) {
                btnPositive.isGone = true
            } else {
                btnPositive.isVisible = true
                if (positiveResId == DEFAULT_VALUE) btnPositive.text =
                    positiveText else btnPositive.setText(positiveResId)
                if (positiveBackground != DEFAULT_VALUE) btnPositive.setBackgroundResource(
                    positiveBackground
                )
                // The dialog does not close on its own here; the listener must call dismiss. With
                // no listener set, the click does nothing.
                btnPositive.setOnClickListener {
                    onPositiveListener?.invoke(this@CommonDialog)
                }
            }
            if (negativeResId == DEFAULT_VALUE && negativeText.isNullOrEmpty()) {
                btnNegative.isGone = true
            } else {
                btnNegative.isVisible = true
                if (negativeResId == DEFAULT_VALUE) btnNegative.text =
                    negativeText else btnNegative.setText(negativeResId)
                if (negativeBackground != DEFAULT_VALUE) btnNegative.setBackgroundResource(
                    negativeBackground
                )
                btnNegative.setOnClickListener {
                    onNegativeListener?.invoke(this@CommonDialog)
                }
            }
            // By default the close icon dismisses the dialog. Setting onCloseListener to null
            // hides the icon.
            if (onCloseListener != null) {
                ivClose.isVisible = true
                ivClose.setOnClickListener {
                    onCloseListener?.invoke(this@CommonDialog)
                }
            } else {
                ivClose.isGone = true
            }
            // Null keeps the container's padding from the layout; left and right padding never
            // change.
            val pt = paddingTop ?: llContainer.paddingTop
            val pb = paddingBottom ?: llContainer.paddingBottom
            llContainer.setPadding(llContainer.paddingLeft, pt, llContainer.paddingRight, pb)
        }
    }

    fun disableCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    companion object {
        const val DEFAULT_VALUE = -1
    }

        /**
         * Resets the size and bold flags that an earlier setting may have left behind.
         */
        inline fun setTitleRes(
            value: Int,
            bold: Boolean = false, mask: Int = 0
        ) {
            titleResId = value
            titleSize = null
            titleBold = bold
        }

        /**
         * titleResId is left as it is, so a resource id set earlier still hides this text.
         */
        @JvmName("applyTitleText") inline fun setTitleText(title: String) {
            titleText = title
            titleSize = null
            titleBold = false
        }

        inline fun setContentRes(value: Int) {
            contentResId = value
            contentGravity = Gravity.CENTER
            contentSize = null;
        }

        @JvmName("applyContentText") inline fun setContentText(content: String) {
            contentText = content
            contentGravity = Gravity.CENTER
            contentSize = null;
        }

        /**
         * Only the top is overridden; the bottom goes back to the layout's own padding.
         */
        inline fun setPaddingOverride(override: Int?) {
            paddingTop = override
            paddingBottom = null;
        }
}

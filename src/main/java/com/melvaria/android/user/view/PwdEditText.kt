/*
 * Password field whose trailing icon switches between masked and plain text. Both icons come
 * lazily from PwdIconLambda with indexes 1 and 0. setPasswordVisible picks an icon and the
 * matching transformation. onTouchEvent calls it when a touch ends over the icon, then reports the
 * new flag through onStateChange.
 */
package com.melvaria.android.user.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import app.mailbox.PwdIconLambda

class PwdEditText : AppCompatEditText {

    private val mDrawableRightShow: Drawable by lazy(PwdIconLambda(this, 1))

    private val mDrawableRightHide: Drawable by lazy(PwdIconLambda(this, 0))

    var onStateChange: ((Boolean) -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        isFocusableInTouchMode = true
        transformationMethod = PasswordTransformationMethod.getInstance()
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The transformation was just set to masking, so this passes true and applies the masked
        // state with its icon.
        setPasswordVisible(transformationMethod !is HideReturnsTransformationMethod)

    }

    /**
     * true masks the text and shows mDrawableRightHide; false reveals the text and shows
     * mDrawableRightShow.
     */
    fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            setCompoundDrawables(null, null, mDrawableRightHide, null)
            transformationMethod = PasswordTransformationMethod.getInstance()

        } else {
            setCompoundDrawables(null, null, mDrawableRightShow, null)
            transformationMethod = HideReturnsTransformationMethod.getInstance()

        }
        // Puts the cursor back at the end after the swap; a null text gives 0.
        setSelection(text?.length ?: 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val drawableRight = compoundDrawables[2]

            // The icon spans from width minus totalPaddingRight, which includes the drawable, to
            // the inner edge of the right padding.
            if (drawableRight != null
                && event.x > width - totalPaddingRight
                && event.x < width - paddingRight
            ) {
                // Plain text gives true, which masks again; masked text gives false, which
                // reveals.
                val visible = transformationMethod is HideReturnsTransformationMethod
                setPasswordVisible(visible)
                onStateChange?.invoke(visible)
            }
        }

        // The touch still goes to the default handler, so cursor placement and focus work as
        // usual.
        return super.onTouchEvent(event)
    }
}

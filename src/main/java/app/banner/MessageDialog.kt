/*
 * A configurable message dialog: callers set the fields before it is shown, and onBindingReady
 * turns them into the layout. Each text part (title, content, buttons) is hidden unless a resource
 * id or a non-empty string is given, and a resource id wins over the string. Button clicks go
 * through DialogButtonListener to the onPositive, onNegative and onClose callbacks, and onDismiss
 * fires after the framework dismiss.
 */
package app.banner

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.melvaria.common.databinding.DialogCommonBinding
import app.base.BaseDialogFragment

open class MessageDialog : BaseDialogFragment<DialogCommonBinding>() {
    /**
     * -1 means no resource is set; any other value is used in place of title.
     */
    var titleRes: Int = -1
    var title: String = ""
    /**
     * When set, this is applied in raw pixels (COMPLEX_UNIT_PX), not sp.
     */
    var titleSize: Float? = null
    var titleFakeBold = false
    var contentRes: Int = -1
    var content: String = ""
    var contentGravity: Int = Gravity.CENTER
    var contentSize: Float? = null

    /**
     * Swaps in a content resource and restores the default centre gravity and text size; content
     * keeps its value but is ignored now that contentRes is not -1.
     */
    fun resetContent(@StringRes contentRes: Int) {
        this.contentRes = contentRes
        this.contentGravity = Gravity.CENTER
        this.contentSize = null
    }

    var negativeRes: Int = -1
    var negative: String = ""
    val negativeBackground: Int = -1
    var onNegative: ((MessageDialog) -> Unit)? = null

    var positiveRes: Int = -1
    var positive: String = ""
    val positiveBackground: Int = -1
    var onPositive: ((MessageDialog) -> Unit)? = null

    /**
     * The default closes the dialog; setting this to null hides the close icon altogether.
     */
    var onClose: Function1<MessageDialog,Unit>? = { it.dismiss() }
    /**
     * The setter is renamed for the JVM so it does not clash with DialogFragment's inherited
     * setCancelable(boolean).
     */
    @set:JvmName("setCancelableValue") var cancelable: Boolean = true
    /**
     * This only has an effect while cancelable is true as well, because the two are ANDed when
     * applied.
     */
    var canceledOnTouchOutside: Boolean = true
    var onDismiss: ((MessageDialog) -> Unit)? = null
    /**
     * When false, the window's enter and exit animations are cleared by passing 0.
     */
    var windowAnimated = true

    final override fun inflateBinding(): DialogCommonBinding = DialogCommonBinding.inflate(layoutInflater)

    /**
     * Runs once the binding exists, so changes to the fields after this point do not reach the
     * views.
     */
    override fun onBindingReady(savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Hidden only when both sources are unset: titleRes -1 with title "" gives GONE, and
        // either one set shows it.
        if (titleRes == -1 && title.isEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            titleSize?.let { binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            binding.tvTitle.paint.isFakeBoldText = titleFakeBold
            if (titleRes == -1) {
                binding.tvTitle.text = title
            } else {
                binding.tvTitle.setText(titleRes)
            }
        }
        if (contentRes == -1 && content.isEmpty()) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.visibility = View.VISIBLE
            contentSize?.let { binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            if (contentRes == -1) {
                binding.tvContent.text = content
            } else {
                binding.tvContent.setText(contentRes)
            }
            // Gravity is applied only while the content is visible.
            binding.tvContent.gravity = contentGravity
        }
        if (positiveRes == -1 && positive.isEmpty()) {
            binding.btnPositive.visibility = View.GONE
        } else {
            binding.btnPositive.visibility = View.VISIBLE
            if (positiveRes == -1) {
                binding.btnPositive.text = positive
            } else {
                binding.btnPositive.setText(positiveRes)
            }
            if (positiveBackground != -1) {
                binding.btnPositive.setBackgroundResource(positiveBackground)
            }
            // Listeners are attached only to visible buttons, so a hidden button gets none.
            binding.btnPositive.setOnClickListener(DialogButtonListener(this, 0))
        }
        if (negativeRes == -1 && negative.isEmpty()) {
            binding.btnNegative.visibility = View.GONE
        } else {
            binding.btnNegative.visibility = View.VISIBLE
            if (negativeRes == -1) {
                binding.btnNegative.text = negative
            } else {
                binding.btnNegative.setText(negativeRes)
            }
            if (negativeBackground != -1) {
                binding.btnNegative.setBackgroundResource(negativeBackground)
            }
            binding.btnNegative.setOnClickListener(DialogButtonListener(this, 1))
        }
        // The close icon shows exactly when onClose is not null.
        if (onClose != null) {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivClose.setOnClickListener(DialogButtonListener(this, 2))
        } else {
            binding.ivClose.visibility = View.GONE
        }
        dialog?.let { dialog1 ->
            dialog1.setCancelable(cancelable)
            // With cancelable false and canceledOnTouchOutside true, an outside tap still does not
            // close the dialog.
            dialog1.setCanceledOnTouchOutside(canceledOnTouchOutside && cancelable)
            if (!windowAnimated) {
                dialog1.window?.setWindowAnimations(0)
            }
        }
        val btnNegativePaddingVertical = binding.llContainer.paddingTop
        val btnNegativePaddingHorizontal = binding.llContainer.paddingBottom
        binding.llContainer.setPadding(
            binding.llContainer.paddingLeft,
            btnNegativePaddingVertical,
            binding.llContainer.paddingRight,
            btnNegativePaddingHorizontal
        )
    }

    /**
     * The framework dismiss runs first, then the caller's callback; final so subclasses cannot
     * skip the callback.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(this)
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0
    }
}

/*
 * A clickable text span that opens one of two fixed web pages through CoroutineUtils.openUrl. Mode
 * 0 opens the document page, and any other mode opens the privacy-policy page.
 */
package app.purchase2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.CoroutineUtils
import com.melvaria.android.purchase.WelfareActivity

class PolicyLinkSpan(
    private val activity: WelfareActivity,
    private val color: Int,
    private val mode: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (mode) {
            0 -> {
                CoroutineUtils.openUrl(
                    activity,
                    "https://docs.app.example/document/pub"
                )
            }

            else -> {
                CoroutineUtils.openUrl(
                    activity,
                    "https://sites.app.example/privacy-policy"
                )
            }
        }
    }

    /**
     * Both branches first apply the default ClickableSpan styling, then set the paint's linkColor
     * to the color passed in, so the mode does not change the styling.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (mode) {
            0 -> {
                super.updateDrawState(ds)
                ds.linkColor = color
            }

            else -> {
                super.updateDrawState(ds)
                ds.linkColor = color
            }
        }
    }
}

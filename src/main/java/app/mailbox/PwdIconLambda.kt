/*
 * Zero-argument function that builds the password toggle icon for text: type 0 gives the hide
 * drawable and any other type the show drawable.
 */
package app.mailbox

import android.graphics.drawable.Drawable

import com.melvaria.android.user.R
import com.melvaria.android.user.view.PwdEditText

import kotlin.jvm.internal.Lambda

class PwdIconLambda(val text: PwdEditText, val type: Int) : Lambda<Drawable>(0), Function0<Drawable> {

    fun createIcon(): Drawable {
        val icon = text.resources.getDrawable(
            when (type) {
                0 -> R.drawable.ic_login_pwd_hide
                else -> R.drawable.ic_login_pwd_show
            }, text.resources.newTheme()
        )
        // A drawable with unset bounds has zero size, so the icon is sized to its minimum width
        // and height.
        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        return icon
    }

    override fun invoke(): Drawable {
        // Both branches call createIcon, which makes the type check itself.
        return when (type) {
            0 -> {
                createIcon()
            }

            else -> {
                createIcon()
            }
        }

    }
}

/*
 * Zero-argument function whose result depends on type: 0 returns the recommend_mail_box string
 * array from text's resources, and any other value returns a new MailBoxAdapter wired to
 * DispatchLambda(text, 27).
 */
package app.mailbox

import app.flow.DispatchLambda

import com.melvaria.android.user.R
import com.melvaria.android.user.view.MailBoxEditText

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MailBoxLambda(val text: MailBoxEditText, val type: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                text.resources.getStringArray(R.array.recommend_mail_box)
            }

            else -> {
                MailBoxAdapter(DispatchLambda(text, 27))
            }
        }
    }
}

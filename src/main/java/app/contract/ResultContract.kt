package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.melvaria.android.purchase.WelfareActivity
import com.melvaria.android.user.activity.LoginActivity

/**
 * The app's activity-result contracts in one class, chosen by kind: 5 opens the welfare (newcomer
 * benefits) page, 8 the sign-in page (input: whether to show sign-in rather than sign-up). The
 * result is the page's result code.
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        5 -> Intent(context, WelfareActivity::class.java)
        8 -> Intent(context, LoginActivity::class.java).putExtra("isLogin", input as Boolean)
        else -> throw IllegalArgumentException("kind $kind")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = resultCode
}

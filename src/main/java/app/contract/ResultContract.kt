package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.melvaria.android.purchase.WelfareActivity
import com.melvaria.android.user.activity.LoginActivity

/**
 * The app's activity-result contracts in one class, chosen by kind: 1 asks for one permission (its
 * result is whether it was granted); 5 opens the welfare (newcomer benefits) page; 6 the clone upload
 * screen, FileCloneActivity; 8 the sign-in page (input: whether to show sign-in rather than sign-up).
 * Otherwise the result is the page's result code.
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val permission = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        1 -> permission.createIntent(context, input as String)
        5 -> Intent(context, WelfareActivity::class.java)
        6 -> Intent().setClassName(context, "com.melvaria.android.ui.ixnenex.FileCloneActivity")
        8 -> Intent(context, LoginActivity::class.java).putExtra("isLogin", input as Boolean)
        else -> throw IllegalArgumentException("kind $kind")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        1 -> permission.parseResult(resultCode, intent)
        else -> resultCode
    }
}

package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.melvaria.android.ui.ixnenex.FileCloneActivity

/**
 * The clone screens' launch contracts, by kind: 1 asks for one permission (its result is whether it
 * was granted); 6 opens the upload screen, FileCloneActivity (no result).
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val permission = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        1 -> permission.createIntent(context, input as String)
        else -> Intent(context, FileCloneActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        1 -> permission.parseResult(resultCode, intent)
        else -> null
    }
}

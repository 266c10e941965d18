package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.melvaria.android.user.activity.LoginActivity

/**
 * The app's activity-result contracts in one class, chosen by kind: 0 picks documents of the given
 * MIME types (the file clone's local files; its result is their Uris); 1 asks for one permission (its
 * result is whether it was granted); 4 the album, AlbumActivity (input: how many files at most; its result is the chosen
 * Uris in order, or null when cancelled); 5 opens the welfare (newcomer benefits) page; 6 the clone upload
 * screen, FileCloneActivity; 8 the sign-in page (input: whether to show sign-in rather than sign-up); 9 the sign-in page
 * from the account page (input: the stored account and that flag; the page fills in the last account itself); 10 the
 * account page, UserInfoActivity (input: the page code it opens on).
 * Otherwise the result is the page's result code.
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val permission = ActivityResultContracts.RequestPermission()
    private val documents = ActivityResultContracts.OpenMultipleDocuments()
    private val album = com.melvaria.album.AlbumActivity.AlbumLauncher()

    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        0 -> documents.createIntent(context, input as Array<String>)
        1 -> permission.createIntent(context, input as String)
        4 -> album.createIntent(context, input as Int)
        5 -> Intent().setClassName(context, "com.melvaria.android.purchase.WelfareActivity")
        6 -> Intent().setClassName(context, "com.melvaria.android.ui.ixnenex.FileCloneActivity")
        8 -> Intent(context, LoginActivity::class.java).putExtra("isLogin", input as Boolean)
        9 -> Intent(context, LoginActivity::class.java).putExtra("isLogin", (input as Pair<*, *>).second as Boolean)
        10 -> Intent().setClassName(context, "com.melvaria.android.user.activity.UserInfoActivity").putExtra("USER_ACTION_KEY", input as Int)
        else -> throw IllegalArgumentException("kind $kind")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        0 -> documents.parseResult(resultCode, intent)
        1 -> permission.parseResult(resultCode, intent)
        4 -> album.parseResult(resultCode, intent)
        else -> resultCode
    }
}

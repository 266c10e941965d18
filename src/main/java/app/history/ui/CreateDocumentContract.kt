package app.history.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** The system's "save as" picker: input (mime type, file name), output (result code, chosen document). */
class CreateDocumentContract : ActivityResultContract<Pair<String, String>, Pair<Int, Uri?>>() {
    override fun createIntent(context: Context, input: Pair<String, String>): Intent =
        Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input.first).putExtra(Intent.EXTRA_TITLE, input.second)

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Uri?> = resultCode to intent?.data
}

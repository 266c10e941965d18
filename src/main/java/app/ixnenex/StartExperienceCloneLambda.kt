/*
 * Leaves the file clone screen for ExperienceCloneActivity, passing the chosen locale and the
 * paths of the prepared WAV chunks. It then resets the view model and finishes the current
 * activity.
 */
package app.ixnenex

import android.content.Intent
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import com.melvaria.android.ui.ixnenex.FileCloneActivity

/**
 * The default viewModel requires activity to be a FileCloneActivity, or the cast throws when the
 * object is built.
 */
class StartExperienceCloneLambda(private val activity: android.app.Activity, private val viewModel: CloneImportViewModel = (activity as FileCloneActivity).viewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }
    suspend fun run() {
        viewModel.updateQuery(null)
        val dialect =
            viewModel.messageFlow.value
        // When no dialect is chosen, the locale falls back to en-us and the name to English(US).
        val locale = dialect?.locale ?: "en-us"
        val localeName =
            dialect?.name ?: "English(US)"
        // Copied into an ArrayList because putStringArrayListExtra requires one.
        val filePaths = ArrayList(viewModel.prepareWavChunks().map { it.path })
        val intent = Intent(activity, ExperienceCloneActivity::class.java).apply {
            putExtra("EXTRA_FROM", 2)
            putExtra("EXTRA_LOCALE", locale)
            putExtra("EXTRA_LOCALE_NAME", localeName)
            putStringArrayListExtra("EXTRA_FILE_PATHS", filePaths)
        }
        activity.startActivity(intent)
        // The reset runs only after the chunk paths are already stored in the Intent.
        viewModel.reset()
        activity.finish()
    }
}

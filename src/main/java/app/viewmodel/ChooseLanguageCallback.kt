/*
 * Acts on a language code chosen on the language screen, with kind picking the path: 0 hands the
 * code to the screen's view model, and any other value returns it to the caller and closes the
 * screen.
 */
package app.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.melvaria.android.ui.select.ChooseLanguageActivity
import kotlinx.coroutines.launch

internal class ChooseLanguageCallback(
    private val activity: ChooseLanguageActivity,
    private val kind: Int,
) : Function1<String, Unit> {

    override fun invoke(code: String) {
        when (kind) {
            0 -> {
                val model = activity.languageViewModel

                // emit is a suspend call, so it runs in the view model's own scope.
                model.viewModelScope.launch {
                    model.textState.emit(code)
                }
            }

            else -> {
                val result = Intent().apply {
                    putExtra("KEY_CHOOSE_LANGUAGE", code)
                }

                // The result is set before finish() so that it reaches the caller.
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
        }
    }
}

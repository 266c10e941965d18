/*
 * Gives the filtered language list and the selected code to the language adapter, then redraws
 * every row; a null list is passed on as it is.
 */
package app.viewmodel

import com.melvaria.android.ui.select.ChooseLanguageActivity

class LanguageListLambda(
    private val activity: ChooseLanguageActivity,
    private val selectedCode: String,
) : suspend (List<String>?) -> Unit {
    override suspend fun invoke(languages: List<String>?) {
        activity.languageAdapter.apply {
            callback2 = languages
            differ = this@LanguageListLambda.selectedCode
            notifyDataSetChanged()
        }
    }
}

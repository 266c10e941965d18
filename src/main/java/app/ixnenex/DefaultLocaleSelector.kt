/*
 * Chooses a default language for the view model from a list of language entries by matching the
 * system locale, then stores it through setLanguage. An empty list leaves the current language
 * untouched.
 */
package app.ixnenex

import com.melvaria.common.reposity.net.bean.CloneSlangBean
import java.util.Locale

class DefaultLocaleSelector(private val viewModel: VoiceCloneViewModel) {
    suspend fun select(list: List<CloneSlangBean>) {
        if (list.isNotEmpty()) {
            with(viewModel) {
                if (list.isNotEmpty()) {
                    val systemLocale = Locale.getDefault()
                    // The key is language-country, for example en and US give en-US, compared
                    // ignoring case so an en-us entry matches.
                    val deli = "${systemLocale.language}-${systemLocale.country}"
                    val ofCurrent = list.find { it.locale.equals(deli, ignoreCase = true) }
                    // Falls back to an entry of the same language, then to the first entry
                    val match = ofCurrent ?: list.find {
                        it.locale.startsWith(systemLocale.language)
                    }
                    setLanguage(match ?: list[0])
                }
            }
        }
    }
}

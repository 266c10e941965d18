/*
 * Chooses a language for CloneImportViewModel from a list of locales, matching the device's
 * default locale from the most specific match to the least.
 */
package app.ixnenex

import com.melvaria.common.reposity.net.bean.CloneSlangBean
import java.util.Locale

class LocaleSelectLambda(
    private val viewModel: CloneImportViewModel,
    private val locales: List<CloneSlangBean>
) {
    fun run() {
        // An empty list leaves the view model's language unchanged.
        if (locales.isNotEmpty()) {
            if (locales.isNotEmpty()) {
                val defaultLocale = Locale.getDefault()
                // Builds a code such as en-US from language en and country US. With no country,
                // the code ends in a dash and only the later steps can match.
                val localeCode =
                    "${defaultLocale.language}-${defaultLocale.country}"
                val matchingLocale =
                    locales.find { it.locale.equals(localeCode, ignoreCase = true) }
                if (matchingLocale != null) {
                    viewModel.setLanguage(matchingLocale)
                } else {
                    val languageMatch =
                        locales.find { it.locale.contains(defaultLocale.language) }
                    if (languageMatch != null) {
                        viewModel.setLanguage(languageMatch)
                    } else {
                        // As a last resort, uses the first entry.
                        viewModel.setLanguage(locales[0])
                    }
                }
            }
        }
    }
}

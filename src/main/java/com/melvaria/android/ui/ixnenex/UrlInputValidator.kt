/*
 * Enables the dialog's import button only for http or https URLs with a letter, digit, dot or
 * hyphen host, an optional port and an optional path.
 */
package com.melvaria.android.ui.ixnenex

import kotlin.text.Regex

class UrlInputValidator(private val dialog: FileCloneActivity.ExtractAudioDialog) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        val url = text?.toString()

        val regexStrict = Regex("^(http|https)://[a-zA-Z0-9.-]+(:\\d+)?(/.*)?\$")

        val isValid = url != null && regexStrict.matches(url)

        dialog.binding.btn.isEnabled = isValid
    }
}

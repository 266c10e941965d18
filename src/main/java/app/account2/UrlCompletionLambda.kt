/*
 * Starts OpenWebPageLambda for the URL and deferred on a new MainScope, returning before the page
 * is opened.
 */
package app.account2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal val UrlCompletionLambda: (String, CompletableDeferred<String>) -> Unit = { url, completableDeferred ->
    MainScope().launch {
        OpenWebPageLambda(completableDeferred, url).invoke(this)
    }
}

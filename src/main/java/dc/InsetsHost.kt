package dc

import android.content.Context
import app.banner.LoadingDialogController

/** A screen with a loading dialog over it: showLoading shows it, apply closes it. */
interface InsetsHost {
    fun Context.apply()

    fun Context.showLoading()
}

/** InsetsHost through the live LoadingDialogController. */
class LocaleHelper : InsetsHost {
    private val loading = LoadingDialogController(1)

    override fun Context.apply() = loading.dismiss(this)

    override fun Context.showLoading() = loading.show(this)
}

package app.purchase

import app.ui.DefaultParamsFactory
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app-wide requests for a page by its name (such as "Voice Cloning"), which the main screen follows. */
object RefreshEffect {
    @Suppress("UNCHECKED_CAST")
    val events by lazy { DefaultParamsFactory.HELPER_FACTORY() as MutableSharedFlow<String> }
}

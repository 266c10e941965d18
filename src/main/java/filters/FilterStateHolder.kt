package filters

import kotlinx.coroutines.flow.MutableStateFlow

/** The history search: flow holds the keyword typed in the search box. */
class FilterStateHolder {
    val flow = MutableStateFlow("")
}

package app.voice2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The name the decompiler gave to androidx.lifecycle.ViewModelProvider where the app makes one:
 * `ViewModelProviderHelper(owner).get(Model::class.java)`. The two R8-named getters hand on to get().
 */
open class ViewModelProviderHelper : ViewModelProvider {
    constructor(owner: ViewModelStoreOwner) : super(owner)
    constructor(owner: ViewModelStoreOwner, factory: Factory) : super(owner, factory)

    /** get(modelClass) */
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = get(modelClass)

    /** get(key, modelClass) */
    fun <T : ViewModel> getWithKey(modelClass: Class<T>, key: String): T = get(key, modelClass)
}

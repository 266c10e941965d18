package purchase.ui

import androidx.lifecycle.ViewModel

/** Base of the purchase view models: the hooks their purchase flows call, no-ops until overridden. */
abstract class BaseViewModel : ViewModel() {
    open fun setLoading(show: Boolean) {}

    open fun restart(isGoogle: Boolean) {}

    open fun resetPurchase(prompt: Boolean) {}
}

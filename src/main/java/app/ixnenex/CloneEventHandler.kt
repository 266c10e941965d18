/*
 * Starts, as soon as it is built, an eager collection of the SKU config rows of type 7 from the
 * database, wrapped in AuthStateFlow, inside the caller's coroutine scope.
 */
package app.ixnenex

import app.flow.AuthStateFlow
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class CloneEventHandler(
    coroutineScope: CoroutineScope,
    val onEvent: (Any?) -> Any?
) {
    init {
        val cloneSettingsDao =
            MelvaRiaDB.database().skuConfigDao()
        val cloneSettings = cloneSettingsDao.observeSkuConfigByType(7)
        // Eagerly starts collecting at once, before any subscriber appears, and holds null until
        // the first value arrives. The collection lasts as long as coroutineScope.
        AuthStateFlow(cloneSettings, 22).stateIn(coroutineScope, SharingStarted.Eagerly, null)
    }
}

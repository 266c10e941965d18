package app.flow

import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.voice2.SettingQueryCallable
import app.util.CoroutineUtils
import com.melvaria.common.reposity.db.MelvaRiaDB
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.SharingStarted

// Branch 26 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with AccountViewModel alone.
fun ProviderLambda(capture: AccountViewModel, argIndex: Int): () -> Any? = {
        val dao = MelvaRiaDB.configDao()
        // Only the activityConfig column of the AppConfig row with id 1 is read.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT activityConfig FROM AppConfig WHERE id = 1", 0)
        val tables = arrayOf("AppConfig")
        val callable = SettingQueryCallable(dao, query, 3)
        val source = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
        CoroutineUtils.stateIn(
            MappedFlow(source, 21),
            (capture as AccountViewModel).viewModelScope,
            SharingStarted.Lazily,
            null
        )
}

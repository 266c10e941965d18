/*
 * Launched after a successful sign-in. It runs a DeleteAllCallable on the account-record DAO
 * inside a Room transaction, then launches startupCoroutine(true) on the view model's scope
 * through CoroutineUtils.launch.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.voice2.DeleteAllCallable
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.SignInResult
import app.util.CoroutineUtils
import coroutines.TaskScope
import androidx.room.CoroutinesRoom

class CoinRewardAction(
    private val coinAmount: Int,
    private val response: AIResponse<*>,
    private val owner: AccountViewModel
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val dao = MelvaRiaDB.getInstance().accountRecordDao()
        // The cast assumes the response data is a SignInResult and throws for any other type; for
        // example, coinNumber 5 passes 50 as the callable's second argument.
        val count: Int = (response.data as SignInResult).coinNumber
        // The true flag makes CoroutinesRoom.execute run the callable inside a transaction on the
        // DAO's database.
        CoroutinesRoom.execute(
            dao.database,
            true,
            DeleteAllCallable(
                dao,
                count.toLong() * 10,
                coinAmount.toLong()
            )
        )
        CoroutineUtils.launch(
            owner.viewModelScope,
            null,
            0,
            { startupCoroutine(true) },
            3
        )
    }
}

package task

import app.voice2.Account
import app.voice2.AccountRecordDao
import app.voice2.SkuConfig
import app.voice2.SkuConfigDao
import app.voice2.UserParameter
import app.voice2.UserParameterDao
import app.voice2.VoiceSettingDao
import app.voice2.VoiceSettings
import com.alibaba.fastjson.JSON
import java.util.concurrent.Callable

/**
 * A write run in a transaction by the caller (CoroutinesRoom.execute). Kind 3 upserts an account,
 * 8 stores the product list as the SKU_INFO (type 8) config, 9 upserts a user parameter, 10
 * deletes the rows of one user (the DAO's delete statement, the email bound as its parameter), 11
 * upserts a voice's settings.
 */
class DaoTask(private val kind: Int, private val dao: Any, private val arg: Any?) : Callable<Unit> {
    override fun call() {
        when (kind) {
            3 -> (dao as AccountRecordDao).insertAdapter.insert(arg as Account)
            8 -> (dao as SkuConfigDao).insertAdapter.insert(SkuConfig(8, JSON.toJSONString(arg)))
            9 -> (dao as UserParameterDao).adapter.insert(arg as UserParameter)
            11 -> (dao as VoiceSettingDao).insertAdapter.insert(arg as VoiceSettings)
            else -> {
                check(kind == 10) { "DaoTask kind $kind" }
                val userEmail = arg as String?
                val statement = (dao as UserParameterDao).deleteStatement.acquire()
                try {
                    if (userEmail == null) statement.bindNull(1) else statement.bindString(1, userEmail)
                    statement.executeUpdateDelete()
                } finally {
                    dao.deleteStatement.release(statement)
                }
            }
        }
    }
}

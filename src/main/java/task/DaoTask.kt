package task

import app.voice2.UserParameterDao
import java.util.concurrent.Callable

/**
 * A write on the user-parameter table, run in a transaction by the caller. Kind 10 deletes the
 * rows of one user (the DAO's delete statement, the email bound as its parameter).
 */
class DaoTask(private val kind: Int, private val dao: UserParameterDao, private val userEmail: String?) : Callable<Unit> {
    override fun call() {
        check(kind == 10) { "DaoTask kind $kind" }
        val statement = dao.deleteStatement.acquire()
        try {
            if (userEmail == null) statement.bindNull(1) else statement.bindString(1, userEmail)
            statement.executeUpdateDelete()
        } finally {
            dao.deleteStatement.release(statement)
        }
    }
}

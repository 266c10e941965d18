/*
 * One Function1 class that carries four database jobs, chosen by variant. owner is the DAO to act
 * on, argument is the data, and invoke's argument is the coroutine Continuation. Variants 0 and 3
 * delegate to CommonUtilsKt helpers. Variant 1 runs a parameter update in a Room transaction for
 * the current user. Variant 2 deletes a DownloadFile together with the history rows that point at
 * it, using the prepared statements held by DownloadFileDao.
 */
package app.voice2;

import app.retrofit.scope.MelvaRiaDatabaseAccess;

import com.melvaria.common.reposity.db.MelvaRiaDB;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import voice.DefaultUserProvider;
import androidx.room.CoroutinesRoom;

public final class DbLambda implements Function1 {
    /**
     * Values 0 to 2 pick their own case, and any other value falls through to deleteUserDownloads.
     */
    public final int variant;
    public final Object owner;
    public final Object argument;

    public DbLambda(int i, Object owner, Object argument) {
        variant = i;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        Object userDownloads = argument;
        final Object target = owner;
        switch (variant) {
            case 0:
                return CommonUtilsKt.deleteAudioByName((AccountRecordDao) target, (String) userDownloads, (Continuation) arg);
            case 1:
                AccountDao accountDao = (AccountDao) target;
                String str = (String) userDownloads;
                Continuation continuation = (Continuation) arg;
                MelvaRiaDatabaseAccess melvaRiaDatabaseAccess = MelvaRiaDB.Companion;
                // This DAO comes from MelvaRiaDB.Companion rather than from owner. The update runs
                // with inTransaction set to true, and the current user id is passed to the task.
                UserParameterDao userParameterDao = MelvaRiaDatabaseAccess.getUserParameterDao();
                String userId = DefaultUserProvider.getUserId();
                Object result = CoroutinesRoom.execute(userParameterDao.db, true, new UserParamPairUpdateTask(userParameterDao, str, userId, 0), continuation);
                // If Room suspended, the suspension marker is passed up so the caller resumes
                // later; otherwise the finished call reports Unit.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            case 2:
                DownloadFileDao downloadFileDao = (DownloadFileDao) target;
                DownloadFile downloadFile = (DownloadFile) userDownloads;
                Continuation continuation2 = (Continuation) arg;
                // Rows in HistoryAudioConfig and MultiTTSHistory that reference this file are
                // deleted before the DownloadFile row itself. Each delete gets its own begin/end
                // bracket rather than sharing one.
                long id = downloadFile.id;
                // This is Room's guard against running this blocking work from inside a suspending
                // transaction, and it is repeated before each of the three brackets.
                downloadFileDao.database.assertNotSuspendingTransaction();
                androidx.sqlite.db.SupportSQLiteStatement historyStatement = downloadFileDao.deleteHistoryStatement.acquire();
                // The file's id fills the fileId placeholder of "DELETE FROM HistoryAudioConfig
                // WHERE fileId = ?".
                historyStatement.bindLong(1, id);
                downloadFileDao.database.beginTransaction();
                try {
                    historyStatement.executeUpdateDelete();
                    downloadFileDao.database.setTransactionSuccessful();
                } finally {
                    downloadFileDao.database.endTransaction();
                    // The acquired statement is handed back to its owner even when the delete throws.
                    downloadFileDao.deleteHistoryStatement.release(historyStatement);
                }
                downloadFileDao.database.assertNotSuspendingTransaction();
                androidx.sqlite.db.SupportSQLiteStatement multiTtsStatement = downloadFileDao.deleteMultiTtsStatement.acquire();
                multiTtsStatement.bindLong(1, downloadFile.id);
                downloadFileDao.database.beginTransaction();
                try {
                    multiTtsStatement.executeUpdateDelete();
                    downloadFileDao.database.setTransactionSuccessful();
                } finally {
                    downloadFileDao.database.endTransaction();
                    downloadFileDao.deleteMultiTtsStatement.release(multiTtsStatement);
                }
                downloadFileDao.database.assertNotSuspendingTransaction();
                downloadFileDao.database.beginTransaction();
                try {
                    // DownloadFileWriter variant 0 binds only the id and deletes the DownloadFile
                    // row with that id.
                    downloadFileDao.deleteDownloadFileStatement.handle(downloadFile);
                    downloadFileDao.database.setTransactionSuccessful();
                    // endTransaction() runs here on success and in the catch on failure, so it runs exactly
                    // once before returning or rethrowing.
                    downloadFileDao.database.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    downloadFileDao.database.endTransaction();
                    throw th;
                }
            default:
                return CommonUtilsKt.deleteUserDownloads((DownloadFileDao) target, (String) userDownloads, (Continuation) arg);
        }
    }
}

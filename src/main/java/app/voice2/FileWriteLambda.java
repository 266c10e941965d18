/*
 * Packages a deferred call to AccountOps.writeFile as a one-argument function: invoke takes its
 * argument as a coroutine Continuation and passes it on with both stored FileWriteParam values and
 * the file, returning whatever writeFile returns.
 */
package app.voice2;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FileWriteLambda implements Function1 {
    public final AccountDao repository;
    public final FileWriteParam firstParam;
    public final FileWriteParam secondParam;
    public final File file;

    public FileWriteLambda(AccountDao accountDao, FileWriteParam firstParam, FileWriteParam secondParam, File file) {
        this.repository = accountDao;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Throws NullPointerException if the DAO is null, though the DAO itself is not passed on.
        this.repository.getClass();
        FileWriteParam secondParam = this.secondParam;
        File file = this.file;
        return AccountOps.writeFile(firstParam, secondParam, file, continuation);
    }
}

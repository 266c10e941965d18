/*
 * Builds a coin transaction record and inserts it when invoked as a one-argument Kotlin function
 * with the coroutine continuation. The third and fourth strings and both flags are serialized to
 * JSON as a GoogleOrderExtra, and that JSON becomes the record's last field. The first and second
 * strings and the current time fill the other varying slots. The coin transaction DAO comes from
 * the shared database instance on each invoke.
 */
package app.voice2;

import com.alibaba.fastjson.JSON;
import com.melvaria.common.reposity.db.MelvaRiaDB;

import app.retrofit.scope.MelvaRiaDatabaseAccess;
import app.media2.DateFormatUtils;

import java.text.SimpleDateFormat;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SettingsSaveFunction implements Function1 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final AccountDao accountDao;

    public SettingsSaveFunction(AccountDao accountDao, String firstText, String secondText, String thirdText, String fourthText, boolean firstFlag, boolean secondFlag) {
        this.accountDao = accountDao;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String first = this.firstText;
        String second = this.secondText;
        Continuation continuation = (Continuation) obj;
        this.accountDao.getClass();
        // firstFlag maps to type 1 when true and 2 when false, while secondFlag maps to 1 or 0, so
        // (true, false) stores type 1 and flag 0.
        int type = this.firstFlag ? 1 : 2;
        String third = this.thirdText;
        String fourth = this.fourthText;
        int flag = this.secondFlag ? 1 : 0;
        String json = JSON.toJSONString(new GoogleOrderExtra(flag, third, type, fourth));
        MelvaRiaDatabaseAccess databaseAccess = MelvaRiaDB.Companion;
        CoinTransactionDao coinTransactionDao = MelvaRiaDatabaseAccess.getInstance().coinTransactionDao();
        String dateFormat = DateFormatUtils.dateFormat;
        // The timestamp is taken at invoke time in milliseconds since the epoch, not when the
        // function was built.
        long currentTimeMillis = System.currentTimeMillis();
        // Only first, second, the time and the JSON vary, and the other arguments are the same for
        // every record.
        CoinTransaction coinTransaction = new CoinTransaction(0L, first, 1, 0L, second, currentTimeMillis, json);
        // The insert runs in a transaction on the coin transaction DAO's own database.
        // accountDao is only null-checked.
        return coinTransactionDao.insertTransaction(coinTransaction, continuation);
    }
}

package app.flow

import app.account.AccountViewModel
import app.common.ConfigQuery
import com.melvaria.common.reposity.db.MelvaRiaDB
import coroutines.FlowOps
import flow.SharingPolicy

// Branch 26 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with AccountViewModel alone.
fun ProviderLambda(capture: AccountViewModel, argIndex: Int): () -> Any? = {
        val dao = MelvaRiaDB.configDao()
        // Only the activityConfig column of the AppConfig row with id 1 is read.
        val query = i1.r0_2.c(0, "SELECT activityConfig FROM AppConfig WHERE id = 1")
        val tables = arrayOf("AppConfig")
        val callable = ConfigQuery(dao, query, 3)
        val source = com.google.android.play.core.appupdate.b_2.h(dao.db, tables, callable)
        FlowOps.stateIn(
            MappedFlow(source, 21),
            com.bumptech.glide.d_2.q(capture as AccountViewModel),
            SharingPolicy.DEFAULT,
            null
        )
}

package b6

import android.database.Cursor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The library calls that the obfuscated name `b6.a_2` stands for; each hands on to the real API. */
object a_2 {
    /** scope.launch(context) { block() } (the decompiled launch$default form: start and mask are ignored). */
    @JvmStatic
    fun R(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block() }

    /** owner.lifecycleScope */
    @JvmStatic
    fun A(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** flow.collectLatest(action) */
    @JvmStatic
    suspend fun <T> j(flow: Flow<T>, action: suspend (T) -> Any?) = flow.collectLatest { action(it) }

    /** flow.collectLatest(action), for callers whose action takes a narrower type than the flow declares (erased generics). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST") @JvmName("jErased")
    suspend fun j(flow: Flow<*>, action: suspend (Nothing) -> Any?) = flow.collectLatest { (action as suspend (Any?) -> Any?)(it) }

    /** withContext(context, block) */
    @JvmStatic
    suspend fun <T> i0(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** flow.stateIn(scope, started, initialValue) */
    @JvmStatic
    fun <T> a0(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    /** flow.distinctUntilChanged() */
    @JvmStatic
    fun <T> p(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** flow.distinctUntilChanged() */
    @JvmStatic
    fun <T> l(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** flow.first() */
    @JvmStatic
    suspend fun <T> q(flow: Flow<T>): T = flow.first()

    /** runBlocking(context, block) */
    @JvmStatic
    fun <T> X(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    /** DBUtil.query(db, query, maybeCopy = false, signal = null) */
    @JvmStatic
    fun W(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = androidx.room.util.query(db, query, false, null)
}

package app.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toFile
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.File
import java.net.URLConnection
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The one CoroutineUtils of the tree: the decompiler named many R8-merged statics so and put
 * them in some twenty packages; their callers import this one. Each member hands on to the
 * kotlinx.coroutines / androidx.lifecycle call it stands for.
 */
object CoroutineUtils {
    /** scope.launch(context) { block() } (decompiled launch$default form: start and mask are ignored). */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block() }

    /** scope.launch(context) { block() } */
    fun launch(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Any?): Job =
        scope.launch(context) { block() }

    /** GlobalScope.launch { block() } */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun launchGlobal(block: suspend CoroutineScope.() -> Any?): Job = GlobalScope.launch { block() }

    /** Runs [block] (given the attempt number, from 1) up to times + 1 times; the last failure is thrown. */
    suspend fun <T> retry(times: Int, block: suspend (Int) -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block(attempt + 1)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (attempt++ >= times) throw e
            }
        }
    }

    /** flow.collect(collector) */
    suspend fun <T> collect(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)

    /** flow.collect { collector(it) } */
    suspend fun <T> collect(flow: Flow<T>, collector: suspend (T) -> Any?) = flow.collect { collector(it) }

    /** flow.collect { collector(it) }, for callers whose collector takes a narrower type than the flow declares (erased generics). */
    @Suppress("UNCHECKED_CAST") @JvmName("collectErased")
    suspend fun collect(flow: Flow<*>, collector: suspend (Nothing) -> Any?) = flow.collect { (collector as suspend (Any?) -> Any?)(it) }

    /** flow.collect(collector) */
    suspend fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)

    /** flow.collect { collector(it) } */
    suspend fun <T> collectFlow(flow: Flow<T>, collector: suspend (T) -> Any?) = flow.collect { collector(it) }

    /** flow.collect { collector(it) }, for callers whose collector takes a narrower type than the flow declares (erased generics). */
    @Suppress("UNCHECKED_CAST") @JvmName("collectFlowErased")
    suspend fun collectFlow(flow: Flow<*>, collector: suspend (Nothing) -> Any?) = flow.collect { (collector as suspend (Any?) -> Any?)(it) }

    /** flow.collect { collector(it) } */
    suspend fun <T> collectWith(flow: Flow<T>, collector: suspend (T) -> Any?) = flow.collect { collector(it) }

    /** flow.collect { collector(it) }, for callers whose collector takes a narrower type than the flow declares (erased generics). */
    @Suppress("UNCHECKED_CAST") @JvmName("collectWithErased")
    suspend fun collectWith(flow: Flow<*>, collector: suspend (Nothing) -> Any?) = flow.collect { (collector as suspend (Any?) -> Any?)(it) }

    /** flow.collect { collector(it) } (the flow is already bound to the lifecycle by flowWithLifecycle). */
    suspend fun <T> collectWhileStarted(flow: Flow<T>, collector: suspend (T) -> Any?) = flow.collect { collector(it) }

    /** flow.collect { collector(it) }, for callers whose collector takes a narrower type than the flow declares (erased generics). */
    @Suppress("UNCHECKED_CAST") @JvmName("collectWhileStartedErased")
    suspend fun collectWhileStarted(flow: Flow<*>, collector: suspend (Nothing) -> Any?) = flow.collect { (collector as suspend (Any?) -> Any?)(it) }

    /** flow.collectLatest { action(it) } */
    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Any?) = flow.collectLatest { action(it) }

    /** flow.collectLatest { action(it) }, for callers whose action takes a narrower type than the flow declares (erased generics). */
    @Suppress("UNCHECKED_CAST") @JvmName("collectLatestErased")
    suspend fun collectLatest(flow: Flow<*>, action: suspend (Nothing) -> Any?) = flow.collectLatest { (action as suspend (Any?) -> Any?)(it) }

    /** flow.first() */
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    /** flow.first(predicate) */
    suspend fun <T> first(flow: Flow<T>, predicate: suspend (T) -> Boolean): T = flow.first(predicate)

    /** flow.first() */
    suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

    /** flow.distinctUntilChanged() */
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** flow.filterNotNull() */
    fun <T : Any> filterNotNull(flow: Flow<T?>): Flow<T> = flow.filterNotNull()

    /** flow.stateIn(scope, started, initialValue) */
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    /** flow.asStateFlow() */
    fun <T> toFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /** flow.asSharedFlow() */
    fun <T> toFlow(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()

    /** flow.asStateFlow() */
    fun <T> asFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /** flow.asSharedFlow() */
    fun <T> asFlow(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()

    /** flow.asStateFlow() */
    fun <T> asStateFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /** owner.lifecycleScope */
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** owner.lifecycleScope */
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** owner.lifecycleScope */
    fun getLifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** withContext(context, block) */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** withContext(context, block) */
    suspend fun <T> withContextOf(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** runBlocking(context, block) */
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    /** LayoutInflater.from(view.context) */
    fun getLayoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    fun layoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** LayoutInflater.from(context) */
    fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    /** Opens the page in the browser (ACTION_VIEW). */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** context.getSharedPreferences(name) (the app's context when none is given; the decompiled mode argument is ignored). */
    fun preferenceStore(context: Context?, name: String, mode: Int): SharedPreferences =
        (context ?: app.voice2.CommonUtils.appContext).getSharedPreferences(name, Context.MODE_PRIVATE)

    /** A property kept in [prefs] under [key]. */
    fun booleanPreference(prefs: SharedPreferences, key: String, default: Boolean = false): ReadWriteProperty<Any?, Boolean> =
        preference(prefs, { getBoolean(key, default) }, { putBoolean(key, it) })

    /** A property kept in [prefs] under [key]. */
    fun intPreference(prefs: SharedPreferences, key: String, default: Int = 0): ReadWriteProperty<Any?, Int> =
        preference(prefs, { getInt(key, default) }, { putInt(key, it) })

    /** A property kept in [prefs] under [key]. */
    fun stringPreference(prefs: SharedPreferences, key: String, default: String = ""): ReadWriteProperty<Any?, String> =
        preference(prefs, { getString(key, default) ?: default }, { putString(key, it) })

    private fun <T> preference(
        prefs: SharedPreferences,
        read: SharedPreferences.() -> T,
        write: SharedPreferences.Editor.(T) -> Unit
    ): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = prefs.read()
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = prefs.edit().apply { write(value) }.apply()
    }

    /** flow.first(): the value the flow holds (or gives) now. */
    suspend fun <T> awaitValue(flow: Flow<T>): T = flow.first()

    /**
     * The app's code for a failed membership answer: 1 email already registered, 2 email invalid,
     * 4 no such account, 5 wrong password, 9 wrong verification code, 6 any other failure (0 on
     * success), as AuthViewModel.handleError and ResetPasswordAction read them.
     */
    fun errorCode(result: com.mfccgroup.android.httpclient.adapter.API<*>): Int = when (result.code) {
        200 -> 0
        400 -> 2
        401 -> 5
        406 -> 1
        410 -> 4
        402 -> 9
        else -> 6
    }

    /** The install channel sent with registrations and orders (the stored referrer's utm_source). */
    val channelTrackUtil get() = app.voice2.ChannelTrackUtil(app.voice2.CommonUtils.appContext)

    /** Runs [block] up to [times] times until it returns without throwing; null when every try threw. */
    suspend fun <T> withRetry(times: Int, block: suspend () -> T): T? {
        repeat(times) {
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // tried again below
            }
        }
        return null
    }

    /** uri.toFile() (a file:// uri) */
    fun toFile(uri: Uri): File = uri.toFile()

    /** The extension of the file at [path], without the dot ("" when it has none). */
    fun getFileExtension(path: String): String = File(path).extension

    /** URLConnection.guessContentTypeFromName(path) */
    fun guessMimeType(path: String): String? = URLConnection.guessContentTypeFromName(path)

    /** URLConnection.guessContentTypeFromName(path) */
    fun mimeTypeOf(path: String): String? = URLConnection.guessContentTypeFromName(path)

    /** The duration in milliseconds of the audio or video file at [path], or null when it cannot be read. */
    fun mediaDurationMs(path: String): Long? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /** Patterns.EMAIL_ADDRESS matches [email] */
    fun isValidEmail(email: CharSequence?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A password of 6 to 16 characters without spaces (the login fields cap it at 16 and strip spaces). */
    fun isValidPassword(password: CharSequence?): Boolean = password != null && password.length in 6..16 && password.none { it.isWhitespace() }
}

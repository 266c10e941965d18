/*
 * Collects standalone helpers: resource and drawable readers for custom widgets, builders of crash
 * and ANR LogRecords whose file-name prefixes createLogRecordFromFile maps back to report types,
 * Room routines that read app config or remove a user's downloads and audio history, and
 * request-body builders that encrypt JSON with CryptoUtil. Room work goes through
 * CoroutinesRoom.execute or explicit transactions on the DAO's database. The application context
 * is held on CommonUtils; the top-level appContext forwards to it, and the log builders read it,
 * so it must be assigned before they run.
 */
package app.voice2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.CancellationSignal
import android.util.TypedValue
import com.alibaba.fastjson.JSON
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.v3_2
import com.ellerix.membership.api.bean.TouristsInfoBean
import com.ellerix.membership.api.bean.UserBean
import com.melvaria.common.reposity.bean.CloneExampleInformation
import com.melvaria.common.reposity.db.RemoteAudioConfig
import app.retrofit.scope.MelvaRiaDatabaseAccess
import com.facebook.internal.instrument.InstrumentUtility
import app.account2.AppNavigator
import androidx.appcompat.content.res.AppCompatResources
import report.LogRecord
import report.ReportType
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import task.DaoTask
import text.StringFormatter
import util.CryptoUtil
import androidx.room.util.appendPlaceholders
import androidx.room.withTransaction
import java.io.EOFException
import java.io.File
import java.io.Serializable
import java.util.Arrays
import androidx.room.CoroutinesRoom

/**
 * Forwards reads and writes to CommonUtils, so there is one shared context; reading it before
 * assignment fails the same way the backing property does.
 */
var appContext: Application get() = CommonUtils.appContext; set(value) { CommonUtils.appContext = value }

// The object's route is @Volatile; this hands on to it.
var route: AppNavigator get() = CommonUtils.route; set(value) { CommonUtils.route = value }

suspend fun hasCloneExampleConfig(holder: TtsConfigDaoHolder): Boolean {
    // The query takes no bind arguments and reads only the config row with id 1.
    val query = androidx.room.RoomSQLiteQuery.acquire(
        "SELECT cloneExampleInformation FROM APPCONFIG WHERE id = 1",
        0
    )

    // SettingQueryCallable with selector 5 does the cursor work; its result is taken to be the
    // stored JSON text.
    val cursor = CoroutinesRoom.execute(
        holder.database,
        false,
        CancellationSignal(),
        SettingQueryCallable(holder, query, 5)
    )

    val info = cursor as String
    // The column holds a JSON array of CloneExampleInformation; an array like "[]" yields false,
    // one or more entries yield true.
    val result = JSON.parseArray(info, CloneExampleInformation::class.java)

    return result.isNotEmpty()
}

fun Application.getColorRes(i: Int): Int {
    return ContextCompat.getColor(this, i)
}

fun tintDrawable(
    drawable: Drawable?,
    tint: ColorStateList?,
    mode: PorterDuff.Mode?,
    preTinted: Boolean
): Drawable? {
    // Null drawable gives null; with a tint, a wrapped and mutated drawable is returned with the
    // mode applied when given; without a tint the original is returned, mutated first only when
    // preTinted is set.
    return if (drawable == null) {
        null
    } else if (tint != null) {
        // mutate() keeps the tint-mode change from spreading to other drawables sharing the same
        // constant state.
        val tinted = DrawableCompat.wrap(drawable).mutate()
        if (mode != null) {
            DrawableCompat.setTintMode(tinted, mode)
        }
        tinted
    } else {
        if (preTinted) {
            drawable.mutate()
        }
        drawable
    }
}

fun readTypedColorStateList(
    context: Context,
    typedArray: TypedArray,
    index: Int
): ColorStateList? {
    // A resource id is tried first so AppCompatResources can resolve theme-aware color lists; if
    // it yields null or there is no id, the TypedArray's own lookup is used.
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            AppCompatResources.getColorStateList(context, resourceId)?.let {
                return it
            }
        }
    }
    return typedArray.getColorStateList(index)
}

/**
 * Checks the state specs of the given stateSet, adds an checked state spec if not already
 * present, and returns the new state specs.
 *
 * @param stateSet The state spec array.
 */
fun addCheckedState(stateSet: IntArray): IntArray {
    // Scans left to right: an existing state_checked returns the same array untouched; the first 0
    // slot is filled in a copy; otherwise the array grows by one. Example: [A, 0, 0] becomes [A,
    // checked, 0], and [A] becomes [A, checked].
    for (i in stateSet.indices) {
        if (stateSet[i] == android.R.attr.state_checked) {
            return stateSet
        }
        if (stateSet[i] == 0) {
            val newSet = stateSet.copyOf()
            newSet[i] = android.R.attr.state_checked
            return newSet
        }
    }
    val newSet = Arrays.copyOf(stateSet, stateSet.size + 1)
    newSet[stateSet.size] = android.R.attr.state_checked
    return newSet
}

fun readColorStateList(
    context: Context,
    attributes: TypedArray,
    index: Int
): ColorStateList? {
    // Same lookup order as readTypedColorStateList: AppCompat resource first, then the TypedArray
    // fallback, which may return null.
    if (attributes.hasValue(index)) {
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            AppCompatResources.getColorStateList(context, resourceId)?.let {
                return it
            }
        }
    }
    return attributes.getColorStateList(index)
}

fun isLargeFontScale(context: Context): Boolean {
    val configuration = context.resources.configuration
    // A scale of 1.3 or above counts as large; 1.0 and 1.15 return false, 1.3 returns true.
    if (configuration.fontScale >= 1.3f) {
        return true
    }
    return false
}

/**
 * Reads a TypedArray value as a dimension pixel size, resolving it through the theme when the
 * value is an attribute reference.
 */
fun readDimensionPixelSize(context: Context, attributes: TypedArray, index: Int, defaultValue: Int): Int {
    val value = TypedValue()
    // Only an attribute reference is resolved through the theme; plain dimensions and missing
    // values go straight to the TypedArray with defaultValue.
    if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
        val resourceType =
            context.theme.obtainStyledAttributes(intArrayOf(value.data))
        val dimensionPixelSize = resourceType.getDimensionPixelSize(0, defaultValue)
        // The theme's TypedArray must be recycled after reading and before returning.
        resourceType.recycle()
        return dimensionPixelSize
    }
    return attributes.getDimensionPixelSize(index, defaultValue)
}

/**
 * Reads a TypedArray value as a drawable, loading it from its resource id first when there is one.
 */
fun readDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
    // AppCompatResources is preferred so vector and themed drawables load on older platforms; a
    // null result falls back to the TypedArray.
    if (attributes.hasValue(index)) {
        val resourceId = attributes.getResourceId(index, 0)
        if (resourceId != 0) {
            AppCompatResources.getDrawable(context, resourceId)?.let {
                return it
            }
        }
    }
    return attributes.getDrawable(index)
}

fun overlayDrawable(backgroundDrawable: Drawable?, foregroundDrawable: Drawable?): Drawable? {
    // With only one drawable present it is returned as is and no LayerDrawable is created.
    if (backgroundDrawable == null) return foregroundDrawable
    if (foregroundDrawable == null) return backgroundDrawable

    val result = LayerDrawable(arrayOf(backgroundDrawable, foregroundDrawable))

    val targetWidth: Int
    val targetHeight: Int
    // Intrinsic size -1 means the foreground has no fixed size, so it takes the background's full
    // size.
    if (foregroundDrawable.intrinsicWidth == -1 || foregroundDrawable.intrinsicHeight == -1) {
        targetWidth = backgroundDrawable.intrinsicWidth
        targetHeight = backgroundDrawable.intrinsicHeight
    } else if (foregroundDrawable.intrinsicWidth <= backgroundDrawable.intrinsicWidth &&
        foregroundDrawable.intrinsicHeight <= backgroundDrawable.intrinsicHeight
    ) {
        targetWidth = foregroundDrawable.intrinsicWidth
        targetHeight = foregroundDrawable.intrinsicHeight
    } else {
        // Both ratios are width over height in float; the foreground keeps its ratio and fits
        // inside the background. Example: foreground 200x100 over background 100x100 gives ratios
        // 2.0 and 1.0, so the target is 100 wide and 50 high.
        val foregroundRatio = foregroundDrawable.intrinsicWidth / foregroundDrawable.intrinsicHeight.toFloat()
        val bgRatio = backgroundDrawable.intrinsicWidth / backgroundDrawable.intrinsicHeight.toFloat()
        if (foregroundRatio >= bgRatio) {
            // foreground is wider/flatter or the same ratio, scale it to fill width
            targetWidth = backgroundDrawable.intrinsicWidth
            targetHeight = (targetWidth / foregroundRatio).toInt()
        } else {
            // foreground is taller/narrower, scale it to fill height
            targetHeight = backgroundDrawable.intrinsicHeight
            targetWidth = (targetHeight * foregroundRatio).toInt()
        }
    }

    // API 23 and up can size and center layer 1 directly; older versions get equal insets instead.
    // For the 100x50 target above the insets are 0 left and right and 25 top and bottom.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        result.setLayerSize(1, targetWidth, targetHeight)
        result.setLayerGravity(1, android.view.Gravity.CENTER)
    } else {
        val margin = (backgroundDrawable.intrinsicWidth - targetWidth) / 2
        result.setLayerInset(
            1,
            margin,
            (backgroundDrawable.intrinsicHeight - targetHeight) / 2,
            margin,
            (backgroundDrawable.intrinsicHeight - targetHeight) / 2
        )
    }
    return result
}


fun Application.getStringRes(i: Int): String {
    return getString(i)
}

/**
 * Treats the buffer as text when its first code points hold no control characters other than
 * whitespace.
 */
fun okio.Buffer.isPlainText(): Boolean {
    // Copies at most 64 bytes into a separate buffer so the original is not consumed, then checks
    // up to 16 code points; an empty buffer counts as text.
    return try {
        val prefix = okio.Buffer()
        val byteCount = size.coerceAtMost(64)
        this.copyTo(prefix, 0L, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (_: EOFException) {
        false
    }
}

fun createAnrLog(reason: String?, stackTrace: String?): LogRecord = LogRecord().apply {
    this.type = ReportType.AnrReport
    // A missing package leaves appVersion null instead of throwing.
    this.appVersion = appContext.let { ctx ->
        try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0)?.versionName
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
    }
    this.reason = reason
    this.callstack = stackTrace

    // Seconds, not milliseconds; the same value names the file, so ts 1234 gives
    // anr_log_1234.json.
    val ts = System.currentTimeMillis() / 1000
    this.timestamp = ts

    val prefix = "anr_log_"
    this.fileName = StringBuffer()
        .append(prefix)
        .append(ts.toString())
        .append(".json")
        .toString()
}

fun createLogRecord(throwable: Throwable?, type: ReportType): LogRecord {
    return LogRecord().apply {
        this.type = type

        // A null context leaves appVersion null.
        val ctx: Context? = appContext
        appVersion = if (ctx != null) {
            try {
                ctx.packageManager.getPackageInfo(ctx.packageName, 0)?.versionName
            } catch (_: PackageManager.NameNotFoundException) {
                null
            }
        } else null

        // When there is a cause, its text is reported instead of the outer throwable's.
        this.reason = throwable?.let {
            if (it.cause == null) it.toString() else it.cause.toString()
        }

        this.callstack = throwable?.let { inputThrowable ->
            val stacktraceArray = org.json.JSONArray()
            var currentThrowable: Throwable? = inputThrowable
            var previousThrowable: Throwable? = null

            // Walks the cause chain, appending every frame of each throwable in order; the
            // identity check stops a throwable whose cause is itself.
            while (currentThrowable != null && currentThrowable !== previousThrowable) {
                currentThrowable.stackTrace.forEach { element ->
                    stacktraceArray.put(element.toString())
                }
                previousThrowable = currentThrowable
                currentThrowable = currentThrowable.cause
            }

            stacktraceArray.toString()
        }

        val ts = System.currentTimeMillis() / 1000
        timestamp = ts

        // These prefixes must match the ones createLogRecordFromFile tests, or saved files come
        // back as Unknown.
        val prefix = when (type) {
            ReportType.CrashReport -> "crash_log_"
            ReportType.CrashShield -> "shield_log_"
            ReportType.ThreadCheck -> "thread_check_log_"
            ReportType.Analysis -> "analysis_log_"
            ReportType.AnrReport -> "anr_log_"
            else -> "Unknown"
        }

        fileName = StringBuffer()
            .append(prefix)
            .append(ts.toString())
            .append(".json")
            .toString()
    }
}

fun setOutlinePath(outline: Outline, path: Path) {
    // API 30 and up accept any path; on API 29 a path rejected by setConvexPath is ignored; below
    // that only convex paths are set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        outline.setPath(path)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            outline.setConvexPath(path)
        } catch (exception: IllegalArgumentException) { /* Do nothing */
        }
    } else if (path.isConvex) {
        outline.setConvexPath(path)
    }
}

suspend fun deleteUserDownloads(
    dao: DownloadFileDao,
    user: String?
): List<String>? {
    // Rows come back newest id first; a null user binds SQL NULL, and with "=" a NULL matches no
    // rows.
    val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM DownloadFile WHERE userBelong = ? ORDER BY id DESC", 1)

    if (user == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, user)
    }

    val cursor = CoroutinesRoom.execute(
        dao.database,
        false,
        CancellationSignal(),
        CursorQuery(dao, query, 4)
    )

    // A null result from the query returns null before anything is deleted.
    @Suppress("UNCHECKED_CAST")
    val files = (cursor as List<DownloadFile>?) ?: return null

    val ids = ArrayList<Long>(files.size)
    for (file in files) {
        ids += file.id
    }

    val roomDb = dao.database
    // The delete runs synchronously, so it checks for a suspending transaction on this thread
    // before starting its own.
    roomDb.assertNotSuspendingTransaction()

    // Builds "IN (?, ?, ...)" with one placeholder for each collected id, bound from index 1 in
    // list order.
    val sb = StringBuilder()
    sb.append("DELETE FROM HistoryAudioConfig WHERE fileId IN (")
    val count = ids.size
    appendPlaceholders(sb, count)
    sb.append(")")

    val stmt = roomDb.compileStatement(sb.toString())
    var index = 1

    for (id in ids) {
        if (id == null) {
            stmt.bindNull(index)
        } else {
            stmt.bindLong(index, id)
        }
        index++
    }

    // HistoryAudioConfig rows that reference the files are removed first, each delete in its own
    // transaction.
    roomDb.beginTransaction()
    try {
        stmt.executeUpdateDelete()
        roomDb.setTransactionSuccessful()
    } finally {
        roomDb.endTransaction()
    }

    val roomDb2 = dao.database
    roomDb2.assertNotSuspendingTransaction()

    // The builder is reset and reused; count is the same, so both statements bind the same ids.
    sb.setLength(0)
    sb.append("DELETE FROM DownloadFile WHERE id IN (")
    appendPlaceholders(sb, count)
    sb.append(")")

    val stmt2 = roomDb2.compileStatement(sb.toString())
    var index2 = 1

    for (id in ids) {
        if (id == null) {
            stmt2.bindNull(index2)
        } else {
            stmt2.bindLong(index2, id)
        }
        index2++
    }

    roomDb2.beginTransaction()
    try {
        stmt2.executeUpdateDelete()
        roomDb2.setTransactionSuccessful()
    } finally {
        roomDb2.endTransaction()
    }

    // The returned paths are those of the deleted rows, in the same newest-first order.
    val resultList = ArrayList<String>(files.size)
    for (file in files) {
        resultList += file.path
    }

    return resultList
}


suspend fun updateAudioConfig(
 dao: UserParameterDao,
 language: String?,
 plan: Int,
 speaker: String?,
 emotion: String?,
 modelToken: String?,
 configPayload: String?,
 rawConfig: String?,
 userId: Int,
 promptVersion: String
) {

    // The two tasks run one after the other, each in its own transaction: the insert with all
    // parameters first, then the pair update with rawConfig and selector 1.
    CoroutinesRoom.execute(dao.db,true,UserParamInsertTask(plan,userId,dao,language,speaker,emotion,modelToken,configPayload,promptVersion,rawConfig))
    CoroutinesRoom.execute(dao.db,true,UserParamPairUpdateTask(dao, null, rawConfig, 1))

}


fun UserParameter.toRemoteAudioConfig() : RemoteAudioConfig {
   // Stability, similarity and exaggeration are null when eleLabVoiceSetting is null.
   return RemoteAudioConfig(
        this.speaker,
        this.plan,
        this.languageName,
        this.modelToken,
        this.emotion,
        this.content,
        this.eleLabVoiceSetting?.stability,
        this.eleLabVoiceSetting?.similarity,
        this.eleLabVoiceSetting?.exaggeration
    )
}

/**
 * Returns the supplier unchanged when it is already a t3_2 or v3_2. Otherwise wraps it in a t3_2
 * when it is Serializable, or in a v3_2 when it is not.
 */
fun toSerializable(s: s3_2): s3_2 {
    return when (s) {
        is v3_2, is t3_2 -> s
        is Serializable -> t3_2(s)
        else -> v3_2().also { it.c = s }
    }
}

fun stringEquals(value: String?, other: Any?): Boolean {
    // Identity covers both being null or the same object; otherwise a null value is false and
    // String.equals decides.
    if (value === other) {
        return true
    }
    return value != null && value.equals(other)
}

/**
 * Builds the JSON request data for a visitor and encodes it with CryptoUtil.
 */
fun buildTouristRequestData(
    tourist: TouristsInfoBean,
    permissionsId: String?,
    permissionsDetailId: String?
): String {
    // The map holds visitor_id and, only when permissionsId is given, uc_data; HashMap leaves
    // their output order unspecified.
    val params = HashMap<String, String?>()
    params["visitor_id"] = tourist.tourists_code
    if (permissionsId != null) {
        // uc_data is encrypted on its own, then encrypted again inside the outer JSON;
        // permissions_detail_id is added only when present.
        params["uc_data"] = CryptoUtil.encrypt(
            if (permissionsDetailId != null) {
                "{\"permissions_id\":\"" + permissionsId + "\",\"permissions_detail_id\":\"" + permissionsDetailId + "\"}"
            } else {
                StringFormatter.concat("{\"permissions_id\":\"", permissionsId, "\"}")
            }
        )
    }
    // Values are written between quotes without escaping, so a null value appears as the text
    // "null".
    val builder = StringBuilder("{")
    for ((key, value) in params) {
        builder.append("\"" + key + "\":\"" + value + "\",")
    }
    // The map always has at least one entry, so the last character is a trailing comma, which
    // becomes the closing brace.
    builder.setCharAt(builder.length - 1, '}')
    return CryptoUtil.encrypt(builder.toString())
}

/**
 * Builds the JSON request data for a signed-in user and encodes it with CryptoUtil.
 */
fun buildUserRequestData(
    user: UserBean,
    permissionsId: String?,
    permissionsDetailId: String?
): String {
    // Email and token are always present; uc_data is added under the same rule as in
    // buildTouristRequestData.
    val params = HashMap<String, String?>()
    params["email"] = user.email
    params["token"] = user.token
    if (permissionsId != null) {
        params["uc_data"] = CryptoUtil.encrypt(
            if (permissionsDetailId != null) {
                "{\"permissions_id\":\"" + permissionsId + "\",\"permissions_detail_id\":\"" + permissionsDetailId + "\"}"
            } else {
                StringFormatter.concat("{\"permissions_id\":\"", permissionsId, "\"}")
            }
        )
    }
    // The same brace and trailing-comma handling as the tourist builder applies.
    val builder = StringBuilder("{")
    for ((key, value) in params) {
        builder.append("\"" + key + "\":\"" + value + "\",")
    }
    builder.setCharAt(builder.length - 1, '}')
    return CryptoUtil.encrypt(builder.toString())
}

/**
 * Plays the animators together, with a zero-value animator added first whose duration covers
 * the longest start delay plus duration of all of them.
 *
 * @param animatorSet the `AnimatorSet` to be played
 * @param items       the collection containing all animators to play together
 */
fun playAnimatorsTogether(
    animatorSet: AnimatorSet,
    items: ArrayList<Animator>
) {
    // Example: one animator with start delay 100 and duration 300 and another with delay 0 and
    // duration 350 give 400.
    var maxStartDelayAndDuration: Long = 0
    val size = items.size
    for (index in 0 until size) {
        val item = items[index]
        maxStartDelayAndDuration = Math.max(
            maxStartDelayAndDuration,
            item.startDelay + item.duration
        )
    }
    // Placeholder animator lasting as long as the longest of the animators.
    val additionalDelay = ValueAnimator.ofInt(0, 0)
    additionalDelay.duration = maxStartDelayAndDuration
    // The placeholder is inserted at index 0 of the caller's list, so the list passed in grows by
    // one.
    items.add(0, additionalDelay)
    animatorSet.playTogether(items)
}

fun Drawable.setTintCompat(color: Int) {
    // Transparent means clear the tint, so a color of 0 removes it instead of tinting invisible.
    val hasTint = color != Color.TRANSPARENT
    // On API 21 only, a SRC_IN color filter is used; other levels go through DrawableCompat tint
    // calls.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
        if (hasTint) {
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            colorFilter = null
        }
    } else {
        if (hasTint) {
            DrawableCompat.setTint(this, color)
        } else {
            DrawableCompat.setTintList(this, null)
        }
    }
}

fun createLogRecordFromFile(file: File): LogRecord {
    return LogRecord().apply {
        val name = file.name
        fileName = name

        // Maps the file-name prefixes written by createLogRecord back to report types; any other
        // name becomes Unknown.
        type = when {
            name.startsWith("crash_log_") -> ReportType.CrashReport
            name.startsWith("shield_log_") -> ReportType.CrashShield
            name.startsWith("thread_check_log_") -> ReportType.ThreadCheck
            name.startsWith("analysis_log_") -> ReportType.Analysis
            name.startsWith("anr_log_") -> ReportType.AnrReport
            else -> ReportType.Unknown
        }

        // The file is looked up by name only, not by full path; a null result leaves every parsed
        // field at its default.
        val jsonStr = InstrumentUtility.readFile(name, true)
        if (jsonStr != null) {
            // A missing or non-numeric timestamp becomes 0.
            timestamp = try {
                jsonStr.getLong("timestamp")
            } catch (_: Exception) {
                0L
            }
            appVersion = jsonStr.optString("app_version", null)
            reason = jsonStr.optString("reason", null)
            callstack = jsonStr.optString("callstack", null)
            featureNames = jsonStr.optJSONArray("feature_names")
        }
    }
}

suspend fun deleteAudioByName(component: AccountRecordDao, history: String): Any? {

    // The registration for this name is removed first, then the DaoTask with selector 10 runs in a
    // transaction.
    component.deleteRegistration(history)

    val userDao = MelvaRiaDatabaseAccess.userParameterDao()
    CoroutinesRoom.execute(
        userDao.db, true, DaoTask(10,userDao,history)
    )

    val downloadFileDao = MelvaRiaDatabaseAccess.downloadFileDao()
    // The name is passed as the download owner, and the returned list holds the paths of the
    // deleted download rows.
    return downloadFileDao.database.withTransaction { deleteUserDownloads(downloadFileDao, history) }

}

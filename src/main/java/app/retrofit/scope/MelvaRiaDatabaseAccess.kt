package app.retrofit.scope

import app.voice2.AccountDao
import app.voice2.AccountRecordDao
import app.voice2.DownloadFileDao
import app.voice2.TtsConfigDao
import app.voice2.TtsConfigDaoHolder
import app.voice2.UserParameterDao
import com.melvaria.common.reposity.db.MelvaRiaDB
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The grab-bag the code reaches the database and a few request helpers through. MelvaRiaDB's
 * companion is one (Java callers hold it as this type); each member hands on to the real place.
 * It names only the DAOs and OkHttp: MelvaRiaDB builds on it, so a screen here would take the
 * database down with it (the history screen is in HistoryScreens.kt).
 */
open class MelvaRiaDatabaseAccess {
    companion object {
        @JvmStatic fun getInstance(): MelvaRiaDB = MelvaRiaDB.getInstance()
        @JvmStatic fun database(): MelvaRiaDB = MelvaRiaDB.getInstance()
        @JvmStatic fun accountDao(): AccountDao = MelvaRiaDB.accountDao()
        @JvmStatic fun getDao(): AccountDao = MelvaRiaDB.accountDao()
        @JvmStatic fun accountRecordDao(): AccountRecordDao = MelvaRiaDB.getInstance().accountRecordDao()
        @JvmStatic fun downloadFileDao(): DownloadFileDao = MelvaRiaDB.downloadFileDao()
        @JvmStatic fun getDownloadFileDao(): DownloadFileDao = MelvaRiaDB.downloadFileDao()
        @JvmStatic fun userParameterDao(): UserParameterDao = MelvaRiaDB.userParameterDao()
        @JvmStatic fun getUserParameterDao(): UserParameterDao = MelvaRiaDB.userParameterDao()
        @JvmStatic fun ttsConfigDao(): TtsConfigDao = MelvaRiaDB.ttsConfigDao()
        @JvmStatic fun configDao(): TtsConfigDaoHolder = MelvaRiaDB.configDao()

        /** OkHttp's own helpers, under the names the callers use. */
        @JvmStatic fun toMediaType(type: String): MediaType = type.toMediaType()
        @JvmStatic fun parseContentType(type: String): MediaType? = type.toMediaTypeOrNull()
        @JvmStatic fun toRequestBody(content: String, type: MediaType?): RequestBody = content.toRequestBody(type)
        @JvmStatic fun formPart(name: String, value: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, value)
        @JvmStatic fun filePart(name: String, fileName: String?, body: RequestBody): MultipartBody.Part =
            MultipartBody.Part.createFormData(name, fileName, body)
    }
}

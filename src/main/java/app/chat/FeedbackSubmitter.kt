package app.chat

import app.account2.AccountManager
import app.account2.Analytics
import android.content.SharedPreferences
import android.os.Build
import api.FeedbackApi
import api.ServiceLocator
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import app.retrofit.scope.MelvaRiaDatabaseAccess
import java.util.Locale
import app.voice2.CommonUtils

/**
 * Carries one feedback submission: the email, free-text content and account given at construction
 * are packed into a JSON request, sent through FeedbackApi, and the outcome is reported back
 * through the ChatViewModel passed in.
 */
class FeedbackSubmitter(
    private val feedbackModel: ChatViewModel,
    private val email: String,
    private val content: String,
    private val account: String
) {


    /**
     * Runs in order: pushText(null) on the view model, build the answers, work out language,
     * version and VIP level, send, then emit 0 or 1 and hide logBuffer. If any step throws,
     * nothing is emitted and logBuffer.hide() is not reached.
     */
    suspend fun submit(){
        feedbackModel.pushText(null)

        // Two answers in a fixed order, Email then Content, each of type 2 with an empty options
        // list and the raw text in box_content.
        val data = JSONArray()
        val answer1 = JSONObject(mapOf("options" to listOf<String>(), "box_content" to email))
        val item1 = JSONObject(mapOf("type" to 2, "question" to "Email", "answer" to answer1))
        val answer2 = JSONObject(mapOf("options" to listOf<String>(), "box_content" to content))
        val item2 = JSONObject(mapOf("type" to 2, "question" to "Content", "answer" to answer2))
        data.add(item1)
        data.add(item2)

        // For example, brand "Google", model "Pixel 7" and release "14" give "Google__Pixel
        // 7__Android14", with no separator before the release number.
        val device = Build.BRAND + "__" + Build.MODEL + "__Android" + Build.VERSION.RELEASE
        val locale = Locale.getDefault()
        // The display name is taken in English so the match below does not depend on the UI
        // language; a de_DE locale gives "German", which becomes "german".
        val language0 = locale.getDisplayLanguage(Locale.ENGLISH)
        // Language key sent to the server, derived from the English display name
        val language1 = when (language0.lowercase()) {
            "english" -> {
                "english"
            }
            "chinese" -> {
                // Locale.TRADITIONAL_CHINESE is zh_TW, so only country TW maps to chinesetw; zh_CN
                // or zh_HK map to chinese. Any language not listed falls back to english.
                if (locale.country == Locale.TRADITIONAL_CHINESE.country)
                    "chinesetw"
                else
                    "chinese"
            }
            "japanese" -> {
                "japanses"
            }
            "korean" -> {
                "korean"
            }
            "german" -> {
                "german"
            }
            "french" -> {
                "french"
            }
            "malay" -> {
                "malaysian"
            }
            "italian" -> {
                "italian"
            }
            "portuguese" -> {
                "portuguese"
            }
            "spanish" -> {
                "spanish"
            }
            "indonesian" -> {
                "indonesian"
            }
            "thai" -> {
                "thai"
            }
            "arabic" -> {
                "arabic"
            }
            "polish" -> {
                "polish"
            }
            "swedish" -> {
                "swedish"
            }
            "dutch" -> {
                "dutch"
            }
            else -> {
                "english"
            }
        }

        val packageInfo =
            CommonUtils.appContext.packageManager.getPackageInfo(
                CommonUtils.appContext.packageName,
                0
            )
        // Stays 1 when there is no new account or its paidCharacters is 0; becomes 2 only for a
        // positive count.
        var vipType = 1
        val newAccount = AccountManager.getNewAccount()
        if (newAccount != null && newAccount.paidCharacters > 0L) {
            vipType = 2
        }
        // A null versionName is sent as "1.0.0". The device string appears twice, raw and prefixed
        // with "device: " in other.
        val params = JSONObject(
            mapOf(
                "pid" to "200053",
                "lang" to language1,
                "version" to "${packageInfo.versionName?:"1.0.0"}",
                "account" to account,
                "device" to device,
                "starts" to 0,
                "other" to "device: $device",
                "vip_type" to vipType,
                "data" to data
            )
        )

        // Service instances are created once and cached by their interface class
        val apiClient = ServiceLocator.getClient()
        // On the first call the Retrofit proxy is created and stored; later calls reuse the stored
        // instance from the map.
        if (!apiClient.services.containsKey(FeedbackApi::class.java)) {
            apiClient.services[FeedbackApi::class.java] =
                apiClient.retrofit.create(FeedbackApi::class.java) as Any
        }
        val uploadApi = apiClient.services[FeedbackApi::class.java] as FeedbackApi
        val result = uploadApi.submitFeedback(
            MelvaRiaDatabaseAccess.toRequestBody(
                params.toJSONString(),
                MelvaRiaDatabaseAccess.toMediaType("application/json")
            )
        )
        // A response code of 1 counts as success; any other code takes the failure branch.
        if (result.code == 1) {
            val settings = Analytics.getInstance().edit()
            // The email is stored under last_feedback_email; apply() writes it without waiting for
            // the write to finish.
            settings.putString2(
                "last_feedback_email",
                email
            )
            (settings.editor as SharedPreferences.Editor).apply()
            feedbackModel.messageFlow.emit(0)
        } else {
            feedbackModel.messageFlow.emit(1)
        }
        // Hidden whether the submission succeeded or failed.
        feedbackModel.logBuffer.hide()
    }

}

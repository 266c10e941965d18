/*
 * Keeps app-wide counters, one-time dialog flags, language-detection switches and the last chosen
 * voice and filter values as properties of a single object. Each property is delegated to a
 * CoroutineUtils preference helper bound to appPreferences() under a fixed key, so reads and
 * writes go through that store. Boolean entries give an explicit default; the int and string
 * entries pass no default.
 */
package app.account2

import app.util.CoroutineUtils

object AppPrefs {

    /**
     * The int counters are read-modify-write through the delegate, so incrementing one is a read
     * followed by a separate write.
     */
    var singleTTSConvertCount: Int by CoroutineUtils.intPreference(appPreferences(), "single_tts_convert_count")
    var hasShowGuideRatingDialog: Boolean by CoroutineUtils.booleanPreference(appPreferences(), "has_show_guide_rating_dialog", false)
    var shareFileSuccessCount: Int by CoroutineUtils.intPreference(appPreferences(), "share_file_success_count")
    var exportFileSuccessCount: Int by CoroutineUtils.intPreference(appPreferences(), "export_file_success_count")
    var hasRate3Star: Boolean by CoroutineUtils.booleanPreference(appPreferences(), "has_rate_3_star", false)
    var hasForceLogOut: Boolean by CoroutineUtils.booleanPreference(appPreferences(), "has_force_log_out", false)
    /**
     * The stored key differs from the property name; the key, not the name, decides which saved
     * value is found, so changing the key drops values stored under the old one.
     */
    var lastVoiceFilterAccent: String by CoroutineUtils.stringPreference(appPreferences(), "Last_Voice_Language")
    /**
     * These two switches default to true, unlike the other flags, so detection is on until
     * something writes false.
     */
    var shouldDetectTTSLanguage: Boolean by CoroutineUtils.booleanPreference(appPreferences(), "should_detect_tts_language", true)
    var shouldDetectMultiTTSLanguage: Boolean by CoroutineUtils.booleanPreference(appPreferences(), "should_detect_multi_tts_language", true)
    var hasHandledArticleRecommendData: Boolean by CoroutineUtils.booleanPreference(appPreferences(), "has_handled_article_recommend_data", false)
    var hasShowBenefitUpdateDialog: Boolean by CoroutineUtils.booleanPreference(appPreferences(), "has_show_benefit_update_dialog", false)
    /**
     * The three filter fields use separate keys, so each part of the last filter is saved and
     * restored on its own.
     */
    var lastFilterLanguage: String by CoroutineUtils.stringPreference(appPreferences(), "last_filter_language_name")
    var lastFilterFirstClass: String by CoroutineUtils.stringPreference(appPreferences(), "last_filter_first_class_name")
    var lastFilterSecondClass: String by CoroutineUtils.stringPreference(appPreferences(), "last_filter_second_class_name")
}

/*
 * Supplies filter and category data for voice selection by calling VoiceApi, reading the AppConfig
 * table through Room, and localizing results for the device's default locale. The three
 * locale-keyed loaders pick a map entry by full language tag, then base language, then the first
 * key with that prefix. A StateFlow of clone voices is built in init and shared eagerly in the
 * given scope. loadVoices reads that flow's current value first. Language display names come from
 * languageNames and are cached per language tag by loadFirstFilters.
 */
package app.tts

import api.ServiceLocator
import api.VoiceApi
import app.account2.AccountManager
import app.viewmodel.FilterSetting
import app.voice2.CommonUtils
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.R
import com.melvaria.android.ui.select.FilterClassItem
import com.melvaria.common.reposity.db.VoiceLanguageMap
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import com.melvaria.common.reposity.net.bean.TPCategoryBean
import com.melvaria.common.reposity.net.bean.TPLanguageBean
import com.melvaria.common.reposity.net.bean.TPThirdCategoryGroupBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale
import androidx.room.CoroutinesRoom

class FilterRepository(
    coroutineScope: CoroutineScope,
) {
    /**
     * Creates the Retrofit service at most once per repository and stores it in the client's
     * shared services map, so other callers of that map get the same instance.
     */
    private val tmApi: Lazy<VoiceApi> = lazy {
        val client = ServiceLocator.getClient()
        if (!client.services.containsKey(VoiceApi::class.java)) {
            client.services[VoiceApi::class.java] = client.retrofit.create(VoiceApi::class.java) as Any
        }
        client.services[VoiceApi::class.java] as VoiceApi
    }

    /**
     * The first read triggers the lazy creation above.
     */
    private val api get() = tmApi.value

    /**
     * Maps filter ids to language records. loadFirstFilters reads it, and its results depend on
     * its contents at the time of that call.
     */
    internal var languageNames: Map<String, VoiceLanguageMap> = emptyMap()
    /**
     * Keyed by full language tag, for example "pt-BR", and holding id-to-display-name maps.
     */
    private val languageCache = HashMap<String, Map<String, String>>()

    val voicesState: StateFlow<List<AbstractIxneNex>?>

    suspend fun requestAi(
        id: String,
        isFav: Boolean
    ): Boolean {
        // Toggles the favorite: a voice already marked as favorite is removed, otherwise it is
        // added. The result reports only whether the call succeeded.
        return if (isFav) {
            api.deleteFavorite(id)
        } else {
            api.addFavorite(id)
        }.isSuccess
    }

    suspend fun loadCategoryList(): List<TPCategoryBean>? {
        val locale = Locale.getDefault()
        val currentLang = locale.toLanguageTag()
        val baseLang = locale.language
        val categoryMap: Map<String, List<TPCategoryBean>>? =
            b_2.e("getTPCategoryList<Map<String, List<TPCategoryBean>>?>") {
                api.getCategoryList().data
            }
        // For locale pt-BR the lookup tries "pt-BR", then "pt", then the first key beginning with
        // "pt", such as "pt-PT". It yields null if none matches or the data is null.
        return categoryMap?.let { map ->
            map[currentLang] ?: map[baseLang]
            ?: map.entries.firstOrNull { it.key.startsWith(baseLang) }?.value
        }
    }

    suspend fun loadThirdCategories(): Map<String, List<TPThirdCategoryGroupBean>> {
        val locale = Locale.getDefault()
        val currentLang = locale.toLanguageTag()
        val baseLang = locale.language
        val thirdCategoryMap: Map<String, Map<String, List<TPThirdCategoryGroupBean>>>? =
            b_2.e("getTPThirdCategory<Map<String, Map<String, List<TPThirdCategoryGroupBean>>>?>") {
                api.getNavigations().data
            }
        val rawMap = thirdCategoryMap?.let { langMap ->
            langMap[currentLang] ?: langMap[baseLang]
            ?: langMap.entries.firstOrNull { it.key.startsWith(baseLang) }?.value
        } ?: return emptyMap()

        val resources = CommonUtils.appContext.resources
        // Replaces known group keys with localized labels. For example "gender" becomes the
        // R.string.key_gender text, and unknown keys pass through unchanged.
        val keyNames = mapOf(
            "age" to resources.getString(R.string.key_age),
            "feature_tag" to resources.getString(R.string.key_feature_tag),
            "label" to resources.getString(R.string.key_label),
            "gender" to resources.getString(R.string.key_gender),
            "speaker_style" to resources.getString(R.string.key_speaker_style)
        )

        return rawMap.mapKeys { (key, _) ->
            keyNames[key] ?: key
        }
    }

    suspend fun loadVoices(): AIResponse<List<com.melvaria.common.reposity.net.bean.VoiceV3Bean>> {
        @Suppress("UNCHECKED_CAST")
        val data = voicesState.value ?: (kotlinx.coroutines.coroutineScope { GetCloneInfoLambda()(this) } as AIResponse<List<AbstractIxneNex>>).data
        // The 200 status is set here whatever the data is, including null.
        return AIResponse(200, data = data?.map(AbstractIxneNex::toVoice))
    }

    suspend fun loadLanguages(): List<FilterClassItem> {
        val languages: List<TPLanguageBean>? =
            b_2.e("getTPLanguageList<List<TPLanguageBean>>") {
                api.getSlangList().data
            }
        return languages?.map {
            FilterClassItem(it.id, it.name, it.show_name)
        } ?: emptyList()
    }

    suspend fun loadFirstFilters(): List<FilterClassItem> {
        val locale = Locale.getDefault()
        val currentLang = locale.toLanguageTag()
        val baseLang = locale.language
        val cachedMap = languageCache[currentLang]
        // An empty cached map counts as a miss, so an empty result is rebuilt on the next call.
        // Each entry must have an "en" string when neither locale form matches, or the !! throws.
        val langMap = if (cachedMap.isNullOrEmpty()) {
            languageNames.mapValues {
                (it.value.getLanguageStr(currentLang)
                    ?: it.value.getLanguageStr(baseLang)
                    ?: it.value.getLanguageStr("en")!!)
            }.also { languageCache[currentLang] = it }
        } else {
            cachedMap
        }
        val appConfigDao = app.retrofit.scope.MelvaRiaDatabaseAccess.configDao()
        // Reads the firstFilterList column of the AppConfig row with id 1 using a query with zero
        // bind arguments.
        val firstFilterSql = androidx.room.RoomSQLiteQuery.acquire("SELECT firstFilterList FROM AppConfig WHERE id = 1 LIMIT 1", 0)
        val firstFilterList = CoroutinesRoom.execute(appConfigDao.database, false, android.os.CancellationSignal(), app.voice2.SettingQueryCallable(appConfigDao, firstFilterSql, 0)) as String?
        val filterList = firstFilterList.orEmpty()
            .split(",")
            .filter { it.isNotEmpty() }
            .mapIndexed { index, id ->
                FilterClassItem(index, id, langMap[id] ?: id)
            }
        return filterList
    }

    suspend fun loadSubCategories(item: FilterClassItem): List<FilterClassItem>? {
        // Items flagged isIxneNex have only the single ALL_ITEM sub-choice. Other items get the
        // locale-matched category list, or null when it is unavailable.
        if (item.isIxneNex) {
            return listOf(FilterSetting.ALL_ITEM)
        }
        return loadCategoryList()?.map {
            FilterClassItem(it.id, it.name, it.show_name)
        }
    }

    suspend fun loadGroupedThirdCategories(): Map<String, List<FilterClassItem>> {
        return loadThirdCategories().mapValues { (_, groups) ->
            groups.map { FilterClassItem(it.id, it.name, it.show_name) }
        }
    }

    init {
        val cloneAudioDir = TtsAudioCache.cloneDirLazy.value
        // The account value is ignored and serves only to re-run the mapping whenever the account
        // state emits.
        val mergedVoiceFlow = combine(
            cloneAudioDir,
            AccountManager.accountState,
        ) { voices, _ -> voices?.cloneVoices }
        // Eagerly starts collecting at once in the given scope, with null until the first
        // emission.
        voicesState = mergedVoiceFlow
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)
        // Load language names in background
        coroutineScope.launch {
            TtsLanguageMapLoader(this@FilterRepository).loadLanguageMap()
        }
    }
}

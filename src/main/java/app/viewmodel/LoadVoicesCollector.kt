/*
 * Loads one page of voices for the current filter as a suspend block that emits ActionInfo codes
 * to a flow collector and updates the view model's flows. It first emits a loading code and then
 * picks a source: keyword search, the repository's own voice list when the first class isIxneNex,
 * or a search built from the class selections. Empty or failed replies emit a result code and roll
 * detailFlow's page back to loadedPage. Good data is narrowed by the AppConfig whitelist, mapped
 * to UI beans, then appended or replaced by page and written to detailFlow.
 */
package app.viewmodel

import android.os.CancellationSignal
import api.ServiceLocator
import api.VoiceApi
import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import app.voice2.SettingQueryCallable
import app.retrofit.scope.MelvaRiaDatabaseAccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.state.ActionInfo
import model.ItemDetail
import androidx.room.CoroutinesRoom

/**
 * 加载语音列表收集器
 *
 * 功能：按筛选条件分页加载语音列表，发送对应 Action 并更新状态
 */
class LoadVoicesCollector(
    private val state: ItemDetail,
    private val filter: FilterSetting,
    private val viewModel: VoiceListViewModel
) : suspend (FlowCollector<ActionInfo<*>>) -> Unit {

    /**
     * Expects state.page to be 1 for a fresh load; any higher page is treated as a load-more that
     * appends to state.voices.
     */
    override suspend fun invoke(collector: FlowCollector<ActionInfo<*>>) {

        // 发送加载中 Action：首页加载用 loadingAction，上拉加载用 ActionInfo(null, 3, null)
        if (state.page == 1) {
            collector.emit(ActionInfo(null, 2, null))
        } else {
            collector.emit(ActionInfo(null, 3, null))
        }

        val filterRepository = viewModel.filterRepository
        val firstClassName = filter.firstClass.name
        // Search mode sends only the keyword and paging, with every category, age, gender, VIP,
        // type, usage and language argument null.
        val response = if (filter.searchText != null && !filter.searchText.isNullOrBlank()) {
            // 搜索模式 — search keyword overrides other filters
            searchVoices(
                filter.searchText,
                state.page,
                state.pageSize,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        } else if (filter.firstClass.isIxneNex) {
            // 我的音色
            filterRepository.loadVoices()
        } else {
            // filter by language / age / gender and the first class (VIP/Free/Used/Favorite)
            val isVipFilter = firstClassName == "VIP"
            val isFreeFilter = firstClassName == "Free"
            val isUsedFilter = firstClassName == "Used"
            val isFavFilter = firstClassName == "Favorite"
            // "All" selections mean no filter — only send params for specific selections
            val tagId = filter.thirdClass.id.takeIf { !filter.thirdClass.isAll }
            val category = filter.secondClass.id.takeIf { !filter.secondClass.isAll }
            // Any other first class is a language of the language page: its id goes as slang_id.
            val lang = if (firstClassName in listOf("VIP", "Free", "Used", "Favorite")) null
                else filterRepository.loadLanguages().firstOrNull { it.name == firstClassName }?.id
            // The dialog's groups are keyed by their shown names (FilterRepository.loadGroupedThirdCategories).
            val ageVal = filter.thirdClassSelections[app.voice2.CommonUtils.appContext.getString(com.melvaria.android.R.string.key_age)]?.takeIf { !it.isAll }?.name
            // Age and gender are sent by their selection names, not ids, and are null when that
            // group has no selection or its choice isAll.
            val genderVal = filter.thirdClassSelections[app.voice2.CommonUtils.appContext.getString(com.melvaria.android.R.string.key_gender)]?.takeIf { !it.isAll }?.name
            // Only VIP and Free set vb_is_vip: VIP gives 1, Free gives 0, and every other first
            // class leaves it null.
            val isOrder = when {
                isVipFilter -> 1
                isFreeFilter -> 0
                else -> null
            }
            // Used gives voice_enum 1 and Favorite gives 2; other first classes leave it null.
            val usageType = when {
                isUsedFilter -> 1
                isFavFilter -> 2
                else -> null
            }

            searchVoices(
                null,
                state.page,
                state.pageSize,
                category,
                ageVal,
                genderVal,
                isOrder,
                tagId,
                usageType,
                lang
            )
        }

        // 处理结果
        val listData = response.data as Collection<*>?
        if (!response.isSuccess || listData == null || listData.isEmpty()) {
            // Reached when the call failed or returned a null or empty list; currentList is passed
            // back unchanged with each code so the view keeps what it already shows.
            val currentPage = state.page
            val currentList = state.voices

            // A successful but empty reply emits code 6 on page 1 and marks prepareFlow's voice as
            // loaded, or emits code 7 on later pages.
            if (response.isSuccess) {
                // 请求成功但无数据
                if (currentPage == 1) {
                    collector.emit(ActionInfo(currentList, 6, response.message))
                    viewModel.prepareFlow.update {
                        it.copy(voice = Result.success(true))
                    }
                } else {
                    collector.emit(ActionInfo(currentList, 7, response.message))
                }
                // 页码回退到上次加载成功的页
                viewModel.detailFlow.update { it.copy(page = it.loadedPage) }
                // Each early return skips the whitelist read and leaves detailFlow's voices and
                // loadedPage untouched; only page is rolled back.
                return
            }

            // A failure past page 1 emits code 5 and leaves prepareFlow alone, so only a failed
            // first page reports Result.failure.
            if (currentPage > 1) {
                collector.emit(ActionInfo(currentList, 5, response.message))
                viewModel.detailFlow.update { it.copy(page = it.loadedPage) }
                return
            }

            collector.emit(ActionInfo(currentList, 4, response.message))
            viewModel.prepareFlow.update {
                it.copy(voice = Result.failure(Throwable(response.message)))
            }
            // For example, with loadedPage 2, a failed request for page 3 resets page to 2.
            viewModel.detailFlow.update { it.copy(page = it.loadedPage) }
            return
        }

        // visibleVoiceTypeList is the whitelist of visible voice types.
        // If it is empty or its first entry is blank → show all.
        val appConfigDao = MelvaRiaDatabaseAccess.configDao()
        // Reads the comma-separated whitelist from the AppConfig row with id 1 through
        // CoroutinesRoom.execute without a transaction; a null result turns filtering off.
        val visibleSql = androidx.room.RoomSQLiteQuery.acquire("SELECT visibleVoiceTypeList FROM AppConfig WHERE id = 1 LIMIT 1", 0)
        val visibleFuture = CancellationSignal()
        val visibleCallable = SettingQueryCallable(appConfigDao, visibleSql, 0)
        val visibleVoiceTypeList = CoroutinesRoom.execute(
            appConfigDao.database,
            false,
            visibleFuture,
            visibleCallable
        ) as String?
        val visibleVoiceTypes: List<String>? = visibleVoiceTypeList?.split(",")

        val originalList = response.data as List<VoiceV3Bean>
        val filteredList: List<VoiceV3Bean>
        if (visibleVoiceTypes != null && visibleVoiceTypes.isNotEmpty()
            && visibleVoiceTypes.first().isNotBlank()) {
            // The list becomes a map only for key lookups; for example, a whitelist of "a,b" keeps
            // voices whose voice_type is a or b and drops the rest.
            val whitelist = visibleVoiceTypes.associateWith { Unit }
            filteredList = originalList.filter { voice ->
                whitelist.containsKey(voice.voice_type)
            }
        } else {
            filteredList = originalList
        }

        val voiceUiList = filteredList.map { it.toUiBean() }

        // append to existing list (page ≠ 1) or replace (page == 1)
        val currentPage = state.page
        val mergedVoices = if (currentPage == 1) {
            voiceUiList
        } else {
            // A load-more needs state.voices to be non-null; for example, 20 shown voices plus 15
            // new ones give a merged list of 35 in that order.
            val existing = state.voices!!
            val merged = ArrayList<VoiceUiBean>()
            merged.addAll(existing)
            merged.addAll(voiceUiList)
            merged
        }

        // loadedPage advances to the page just loaded, and later failures roll page back to this
        // value.
        val updatedDetail = state.copy(loadedPage = currentPage, voices = mergedVoices)

        // emit action based on page and dataSize
        val page = state.page
        // dataSize is counted after the whitelist, so a full server page that the whitelist trims
        // is handled as a short page.
        val dataSize = voiceUiList.size
        val pageSize = state.pageSize

        // Later pages emit 1 while full pages keep arriving and 7 once a page comes back short;
        // for example, pageSize 20 with 12 new voices emits 7.
        if (page != 1) {
            // fewer items than a page → no more pages
            if (dataSize >= pageSize) {
                collector.emit(
                    if (mergedVoices.isNotEmpty()) {
                        ActionInfo(mergedVoices, 1, null)
                    } else {
                        ActionInfo(mergedVoices, 7, null)
                    }
                )
            } else {
                collector.emit(
                    ActionInfo(mergedVoices, 7, response.message)
                )
            }
        } else {
            // On the first page, a first class named "My Voice" or a short page emits 7 and a full
            // page emits 0; prepareFlow's voice is set to success in every case.
            if (filter.firstClass.name == "My Voice") {
                collector.emit(
                    ActionInfo(mergedVoices, 7, response.message)
                )
            } else if (dataSize < pageSize) {
                collector.emit(
                    ActionInfo(mergedVoices, 7, response.message)
                )
            } else {
                collector.emit(
                    ActionInfo(mergedVoices, 0, null)
                )
            }
            viewModel.prepareFlow.update {
                it.copy(voice = Result.success(true))
            }
        }

        // update the detail flow with merged state
        viewModel.detailFlow.value = updatedDetail
    }

    /** Map VoiceV3Bean to VoiceUiBean */
    private fun VoiceV3Bean.toUiBean(): VoiceUiBean {
        // Each bean starts with isCurVoice false and playState 0, and isFavorite is true only when
        // is_favorite equals 1.
        return VoiceUiBean(
            voice = this,
            isCurVoice = false,
            isFavorite = this.is_favorite == 1,
            playState = 0
        )
    }
}

/**
 * The back end's voice search (GET app/v3/voices), a page at a time: the category (second class) goes as
 * voice_type_parent_id, the language as slang_id, the third class as voice_type_id, VIP/Free as vb_is_vip and
 * Used/Favorite as voice_enum.
 */
private suspend fun searchVoices(
    searchText: String?, page: Int, pageSize: Int, parentId: Int?, age: String?, gender: String?,
    isVip: Int?, voiceTypeId: Int?, voiceEnum: Int?, slangId: Int?
): AIResponse<List<VoiceV3Bean>> {
    // Gets the shared client and creates the VoiceApi service only on first use, caching it in
    // client.services keyed by its class.
    val client = ServiceLocator.getClient()
    // Create the API service once and keep it in the client's service cache.
    if (!client.services.containsKey(VoiceApi::class.java)) {
        client.services[VoiceApi::class.java] = client.retrofit.create(VoiceApi::class.java) as Any
    }
    val api = client.services[VoiceApi::class.java] as VoiceApi
    // Arguments are positional: the plain nulls fill query parameters this search never sets, and
    // isVip goes last.
    return api.searchVoices(searchText, page, pageSize, voiceTypeId, parentId, age, gender, null, null, slangId, voiceEnum, null, null, isVip)
}

package app.viewmodel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.CoroutineScope

/**
 * 组合视图模型中的两个流，并对每次组合结果执行 [SearchResultPage]。
 */
class SearchLaunchLambda(private val owner: VoiceSecondFragment, private val query: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val q = owner
        val vm = q.getViewModel()
        val x = vm.selectedFlow
        val n = vm.filterSetting
        // query becomes the page label, so only emissions whose second-class name equals query are
        // handled.
        val resultLambda = SearchResultPage(q, query)
        // The order x, n should match the (ActionInfo, FilterSetting) parameters of SearchResultPage.
        combine(x, n, resultLambda).collect()
    }
}

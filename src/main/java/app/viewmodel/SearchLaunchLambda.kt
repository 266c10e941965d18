package app.viewmodel

import com.google.android.play.core.appupdate.b_2
import oc.e0_2
import flow.g_2
import flow.k0_2
import sc.y_2

/**
 * 组合视图模型中的两个流，并对每次组合结果执行 [SearchResultLambda]。
 */
class SearchLaunchLambda(private val owner: VoiceSecondFragment, private val query: String) : suspend (e0_2) -> Unit {

    override suspend fun invoke(scope: e0_2) {
        val q = owner
        val vm = q.getViewModel()
        val x = vm.x
        val n = vm.n
        // query becomes the page label, so only emissions whose second-class name equals query are
        // handled.
        val resultLambda = SearchResultLambda(q, query)
        val c1 = y_2.c
        // The order x, n should match the (ActionInfo, FilterSetting) casts in SearchResultLambda.
        val sources = arrayOf<g_2<*>>(x, n)
        val block = SuspendBlock(resultLambda, null, 4)
        b_2.g(k0_2.c, block, c1, sources)
    }
}

/*
 * Each invoke builds a fresh instance of the same case, stores both arguments on it and runs
 * invokeSuspend there, so the receiving instance's fields stay unset. Case 0 updates the refresh
 * layout and list of one second-class page from an ActionInfo. Case 1 waits, then collects a flow
 * built from a setting/detail pair into the given collector.
 */
package app.viewmodel

import com.google.android.play.core.appupdate.b_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.state.ActionInfo
import model.ItemDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * 合并的挂起代码块：
 * caseIndex 为 0 时，按列表状态更新当前二级分类页面的刷新控件和列表；
 * caseIndex 为 1 时，延迟 100ms 后收集由 (设置, 详情) 构建的新流并转发给收集器。
 */
class SearchResultLambda : suspend (Any?, Any?) -> Unit {
    constructor(owner: VoiceSecondFragment, stateLabel: String) {
        caseIndex = 0
        capturedArg = stateLabel
        this.owner = owner
    }

    constructor(owner: VoiceViewModel) {
        caseIndex = 1
        capturedArg = owner
        this.owner = null
    }

    /**
     * This is 0 or 1, fixed by the constructor. It picks both the casts in invoke and the branch
     * in invokeSuspend.
     */
    private val caseIndex: Int
    /**
     * In case 0 this is the second-class name the page answers to; in case 1 it is the view model.
     */
    private val capturedArg: Any?
    private val owner: Any?
    private var resultData: Any? = null
    /**
     * This field and resultData are set only on the per-call instance and hold the first and
     * second invoke arguments.
     */
    private var sessionState: Any? = null

    override suspend fun invoke(
        o: Any?,
        s: Any?,
    ) =
        if (caseIndex == 0) {
            val x = SearchResultLambda(owner as VoiceSecondFragment, capturedArg as String)
            x.resultData = o
            x.sessionState = s
            x.invokeSuspend()
        } else {
            // In case 1 the first argument must be a FlowCollector, or the cast throws.
            val h = o as FlowCollector<*>
            val x = SearchResultLambda(capturedArg as VoiceViewModel)
            x.resultData = h
            x.sessionState = s
            x.invokeSuspend()
        }

    private suspend fun invokeSuspend() {
        if (caseIndex == 0) {
            val r = resultData as ActionInfo<Any?>
            val s = sessionState as FilterSetting
            // States meant for another page are ignored: with label "A", a setting whose
            // secondClass.name is "B" returns without touching the UI.
            if (s.secondClass.name != capturedArg) return Unit
            // Kinds outside 0 to 7 change nothing.
            val kind = r.kind
            val fragment = owner as VoiceSecondFragment
            when (kind) {
                0 -> {
                    fragment.binding.srl.q()
                    fragment.binding.srl.z(false)
                    val u1 = fragment
                    val o0 = u1.adapter
                    val list = r.data
                    val w0 = DeferredTaskRunnable(0, r, u1)
                    // The favorite states are cleared before the new list goes to the adapter
                    // together with DeferredTaskRunnable(0, r, u1).
                    o0.favoriteStates.clear()
                    o0.c.b(list, w0)
                    VoiceSecondFragment.showHintOverlay(u1, s, u1.adapter.c.f.isEmpty())
                }
                1 -> {
                    fragment.binding.srl.p(true)
                    fragment.adapter.n(r.data)
                }
                2 -> {
                    val b = fragment.binding
                    val srl: SmartRefreshLayout = b.srl
                    // The call gets 400 when T0 is false and 0 when it is true, plus the midpoint
                    // of D0 and F0; for example, 2.0 and 3.0 give 2.5.
                    val i1 = if (!srl.T0) 400 else 0
                    val f1 = (srl.D0 + srl.F0) / 2.0f
                    srl.n(i1, srl.u, f1, true)
                    fragment.adapter.n(null)
                }
                3 -> {
                    val b = fragment.binding
                    val srl: SmartRefreshLayout = b.srl
                    val u1 = srl.u
                    val f1 = (srl.E0 + srl.G0) / 2.0f
                    if (srl.O0 == ja.b_2.None && srl.u(srl.R_2)) {
                        if (!srl.l0) {
                            val h = ha.h_2(srl, f1, u1, true, 1)
                            srl.setViceState(ja.b_2.Loading)
                            h.run()
                        }
                    }
                }
                4 -> {
                    fragment.binding.srl.r(0, false, true)
                    fragment.adapter.n(null)
                    VoiceSecondFragment.showHintOverlay(fragment, s, fragment.adapter.c.f.isEmpty())
                }
                5 -> {
                    fragment.binding.srl.p(false)
                }
                6 -> {
                    b_2.o("Search_No_Result_Page")
                    fragment.binding.srl.s()
                    fragment.adapter.n(null)
                    VoiceSecondFragment.showHintOverlay(fragment, s, fragment.adapter.c.f.isEmpty())
                }
                7 -> {
                    fragment.binding.srl.q()
                    val srl: SmartRefreshLayout = fragment.binding.srl
                    // The first argument is 300 minus the milliseconds since Q0, clamped to 0..300
                    // and shifted left 16 bits. For example, 120 ms gives 180 shl 16 = 11796480,
                    // and 500 ms or more gives 0.
                    srl.o(minOf(maxOf(0, 300 - (System.currentTimeMillis() - srl.Q0).toInt()), 300) shl 16, true, true)
                    fragment.adapter.n(r.data)
                    VoiceSecondFragment.showHintOverlay(fragment, s, fragment.adapter.c.f.isEmpty())
                }
                else -> Unit
            }
            return Unit
        }

        // In case 1, invoke has already cast the first argument to FlowCollector. The second must
        // be a Pair whose setting and detail may each be null.
        val r = resultData as FlowCollector<Any?>
        val s1 = sessionState as Pair<FilterSetting?, ItemDetail?>
        val s = s1.first
        val u = s1.second
        // delay can be cancelled, so cancelling the caller within these 100 ms means
        // FileRepository is never built and nothing is emitted.
        delay(100L)
        val v1 = capturedArg as VoiceViewModel
        // FileRepository takes the detail first and the setting second, the reverse of the pair's
        // order, and serves as the block given to flow.
        val f1 = FileRepository(u, s, v1)
        flow(f1).b(r)
    }
}

/*
 * Collects the activity view model's textListFlow through CoroutineUtils and hands each emitted
 * list to a SpeechTextCollector for the same activity.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import kotlinx.coroutines.CoroutineScope
import app.util.CoroutineUtils

/**
 * 收集朗读文本列表并刷新当前页文本
 */
internal class AddIxneNexCollector(private val activity: AddIxneNexActivity) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        CoroutineUtils.collect(activity.viewModel.textListFlow, SpeechTextCollector(activity))
    }
}

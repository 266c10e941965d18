/*
 * Suspend function object that, when invoked, emits its fixed list of filter strings to the view
 * model's languageState.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 筛选项目推送（suspend lambda）。
 * 将筛选项列表推送到 viewModel.languageState。
 */
class FilterItemsEmitter(
    private val viewModel: PrepareViewModel,
    private val items: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.languageState.emit(items)
    }
}

/*
 * Loads the subclasses of the filter state's second class and records the result in the view
 * model's state flows. On a null result it fires the error event and stores a network-error
 * failure in the prepare state. Otherwise it picks the third class, marks the prepare state as
 * successful and returns the list.
 */
package app.viewmodel

import app.account2.AppPrefs
import app.utils.CommonUtils
import com.melvaria.android.ui.select.FilterClassItem
import com.melvaria.common.R

// 加载所选类别下的子类别，并更新过滤状态与加载状态
internal suspend fun VoiceViewModel.loadFilterClasses(
    previous: List<FilterClassItem>?,
    state: FilterState
): List<FilterClassItem>? {
    val list = filterRepository.getFilterClasses(state.secondClass)
    if (list == null) {
        errorEvent.trigger()

        while (true) {
            val prev = prepareState.value
            val dialogState = prev

            // 构造 Result.failure
            val newState = dialogState.copy(
                error = kotlin.Result.failure(Throwable(CommonUtils.getString(this, R.string.error_network)))
            )

            // compareAndSet only writes if no other update changed the state since it was read, so
            // no concurrent edit is lost and the loop retries.
            if (prepareState.compareAndSet(prev, newState)) break
        }
    } else {
        // 读取本地保存的类别名称
        val savedClassName = AppPrefs.selectedClassName

        // 更新选中的类别
        while (true) {
            val prev = filterState.value
            val dialogState = prev

            val selectedItem = if (savedClassName.isNotBlank()) {
                // A saved name that is not in the list falls back to the first item. With saved
                // "B" and items A and C, A is chosen.
                list.firstOrNull { it.name == savedClassName } ?: list.first()
            } else {
                list.first()
            }

            val newState = dialogState.copy(
                thirdClass = selectedItem
            )

            if (filterState.compareAndSet(prev, newState)) break
        }

        // 更新加载状态为成功
        while (true) {
            val prev = prepareState.value
            val dialogState = prev

            val newState = dialogState.copy(
                error = kotlin.Result.success(true)
            )

            if (prepareState.compareAndSet(prev, newState)) break
        }
    }
    return list
}

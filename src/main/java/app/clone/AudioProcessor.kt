/*
 * Selects tab 0 for index 0, otherwise tab 1.
 */
package app.clone

suspend fun IxneNexFragment.audioProcessor(it: Int) {
    val tabTop = getBinding().tabTop
    val position = if (it == 0) 0 else 1
    // 状态变成选中
    tabTop.getTabAt(position)
        ?.let { tab -> tabTop.selectTab(tab, true) }
}

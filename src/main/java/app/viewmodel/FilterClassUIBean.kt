/*
 * Immutable UI row for one filter class. copyWithSelected returns a copy that differs only in the
 * selection flag.
 */
package app.viewmodel

/**
 * 筛选类别的 UI 实体
 */
internal data class FilterClassUIBean(
    val id: Int,
    val name: String,
    val showName: String,
    val isSelected: Boolean
) {
    fun copyWithSelected(selected: Boolean): FilterClassUIBean {
        return copy(isSelected = selected)
    }
}

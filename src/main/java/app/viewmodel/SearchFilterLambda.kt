/*
 * Emits the list unchanged for a blank query, otherwise only the entries containing the query,
 * ignoring case; a null list stays null.
 */
package app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SearchFilterLambda :
    suspend (FlowCollector<List<String>?>, List<String>?, String) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<String>?>,
        items: List<String>?,
        query: String,
    ) {
        if (query.isBlank()) {
            collector.emit(items)
        } else {
            // For example, the query eng keeps English and drops Deutsch.
            collector.emit(items?.filter { it.contains(query, ignoreCase = true) })
        }
    }
}

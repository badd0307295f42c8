/*
 * Flow collector that animates the list back to its first item on every Unit emitted.
 */
package ru.prilalix.shared.ui.news

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

private class NewsScrollToTopCollector(
    private val listState: LazyListState,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        listState.animateScrollToItem(0)
    }
}

package ru.prilalix.shared.ui.news

import kotlinx.coroutines.flow.FlowCollector

private class NewsLoadMoreCollector(
    private val canLoadMore: Boolean,
    private val onLoadMore: () -> Unit,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (lastVisible, totalCount) = value
        // Returns early if paging is off or the list is empty. With 20 items, index 17 onward
        // loads more.
        if (!canLoadMore || totalCount <= 0) return
        // Ask for the next page once the list is within three items of its end.
        if (lastVisible >= totalCount - 3) {
            onLoadMore()
        }
    }
}

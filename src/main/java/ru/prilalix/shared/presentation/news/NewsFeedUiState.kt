/*
 * Feed screen state: loaded items, paging flags, the open item, the list scroll offset and an
 * error.
 */
package ru.prilalix.shared.presentation.news

import ru.prilalix.shared.domain.model.NewsItem

data class NewsFeedUiState(
    val items: List<NewsItem> = emptyList(),
    val isRefreshing: Boolean = false,
    val canLoadMore: Boolean = true,
    val selectedItem: NewsItem? = null,
    val scrollOffset: Int = 0,
    val error: String? = null,
)

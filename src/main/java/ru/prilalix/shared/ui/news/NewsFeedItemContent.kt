/*
 * Shows the item at index as a compact card that reports its id when clicked.
 */
package ru.prilalix.shared.ui.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.prilalix.shared.domain.model.NewsItem

@Composable
private fun NewsFeedItemContent(
    items: List<NewsItem>,
    onItemClick: (String) -> Unit,
    scope: LazyItemScope,
    index: Int,
) {
    val item = items[index]
    // Remembered per handler and item, so recomposition reuses one lambda.
    val onClick = remember(onItemClick, item) { { onItemClick(item.id) } }
    CompactNewsCard(item = item, onClick = onClick)
}

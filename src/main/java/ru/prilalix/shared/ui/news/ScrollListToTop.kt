/*
 * Suspends while the list animates back to its first item.
 */
package ru.prilalix.shared.ui.news

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollListToTop(listState: LazyListState) {
    listState.animateScrollToItem(0)
}

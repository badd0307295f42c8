/*
 * Index-based key lookup: fetches items[i] and returns the key computed for it.
 */
package ru.prilalix.shared.ui.news

import ru.prilalix.shared.domain.model.NewsItem

private class NewsListKeyAdapter(
    private val key: (NewsItem) -> Any,
    private val items: List<NewsItem>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}

/*
 * Turns an item-based content-type function into an index-based one by looking up items[index]
 * first.
 */
package ru.prilalix.shared.ui.news

import ru.prilalix.shared.domain.model.NewsItem

private class NewsListContentTypeAdapter(
    private val contentType: (NewsItem) -> Any?,
    private val items: List<NewsItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

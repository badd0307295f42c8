/*
 * No-argument function object that asks the view model for more feed items.
 */
package ru.prilalix.shared.ui.news

import ru.prilalix.shared.presentation.news.NewsFeedViewModel

private class LoadMoreHandler(
    private val viewModel: NewsFeedViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onLoadMore()
    }
}

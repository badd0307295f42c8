/*
 * No-argument function object that triggers a feed refresh through the view model.
 */
package ru.prilalix.shared.ui.news

import ru.prilalix.shared.presentation.news.NewsFeedViewModel

private class RefreshAction(
    private val viewModel: NewsFeedViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRefresh()
    }
}

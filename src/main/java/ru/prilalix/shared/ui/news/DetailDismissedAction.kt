/*
 * Wraps the view model's detail-dismissed callback as a reusable no-argument function object.
 */
package ru.prilalix.shared.ui.news

import ru.prilalix.shared.presentation.news.NewsFeedViewModel

private class DetailDismissedAction(
    private val viewModel: NewsFeedViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDetailDismissed()
    }
}

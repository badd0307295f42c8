/*
 * Function object reporting each scroll offset it receives to the view model, unchanged.
 */
package ru.prilalix.shared.ui.news

import ru.prilalix.shared.presentation.news.NewsFeedViewModel

private class ListScrollOffsetHandler(
    private val viewModel: NewsFeedViewModel,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        viewModel.onListScrollOffset(offset)
    }
}

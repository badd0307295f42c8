/*
 * Function object passing each received item id straight to the view model's onItemClick.
 */
package ru.prilalix.shared.ui.news

import ru.prilalix.shared.presentation.news.NewsFeedViewModel

private class ItemClickHandler(
    private val viewModel: NewsFeedViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.onItemClick(id)
    }
}

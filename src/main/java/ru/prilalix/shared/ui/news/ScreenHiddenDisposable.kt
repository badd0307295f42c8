/*
 * Cleanup that tells the view model the screen is hidden when its DisposableEffect is disposed.
 */
package ru.prilalix.shared.ui.news

import androidx.compose.runtime.DisposableEffectResult
import ru.prilalix.shared.presentation.news.NewsFeedViewModel

private class ScreenHiddenDisposable(
    private val viewModel: NewsFeedViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.onScreenHidden()
    }
}

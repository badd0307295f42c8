/*
 * Effect cleanup that dismisses the media viewer host when its DisposableEffect is disposed.
 */
package ru.prilalix.shared.ui.news

import androidx.compose.runtime.DisposableEffectResult

private class NewsDetailDisposable(
    private val mediaViewerHost: NewsMediaViewerHostState,
) : DisposableEffectResult {
    override fun dispose() {
        mediaViewerHost.dismiss()
    }
}

/*
 * Compose-observable holder for a media URL; dismiss resets it to null and recomposes readers.
 */
package ru.prilalix.shared.ui.news

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class NewsMediaViewerHostState {
    var mediaUrl by mutableStateOf<String?>(null)

    fun dismiss() {
        mediaUrl = null
    }
}

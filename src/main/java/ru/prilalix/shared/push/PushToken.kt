/*
 * A token and its provider, sent as JSON to push/<installationId>.
 */
package ru.prilalix.shared.push

import kotlinx.serialization.Serializable
import ru.prilalix.shared.data.remote.backend.PushProvider

@Serializable
data class PushToken(
    val provider: PushProvider,
    val token: String,
)

/*
 * A match as BackendApi decodes it; extra JSON keys are ignored.
 */
package ru.prilalix.shared.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Match(
    val id: String,
    val status: MatchStatus,
)

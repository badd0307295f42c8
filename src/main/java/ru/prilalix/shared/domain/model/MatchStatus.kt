/*
 * Match phase; live polling goes on only while it is LIVE.
 */
package ru.prilalix.shared.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class MatchStatus {
    SCHEDULED,
    LIVE,
    FINISHED,
}

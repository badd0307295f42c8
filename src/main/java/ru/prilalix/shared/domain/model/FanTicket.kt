/*
 * One listed ticket, with flags for caller ownership and whether it is active.
 */
package ru.prilalix.shared.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FanTicket(
    val id: String,
    val ownedByCaller: Boolean,
    val active: Boolean,
)

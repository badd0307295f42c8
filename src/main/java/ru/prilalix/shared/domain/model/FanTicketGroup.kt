/*
 * One group of tickets from the backend's ticket list.
 */
package ru.prilalix.shared.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FanTicketGroup(
    val tickets: List<FanTicket>,
)

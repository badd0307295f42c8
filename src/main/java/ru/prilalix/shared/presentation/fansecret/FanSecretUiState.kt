/*
 * Ticket screen state: groups, the ids of cached PDFs and an error message.
 */
package ru.prilalix.shared.presentation.fansecret

import ru.prilalix.shared.domain.model.FanTicketGroup

data class FanSecretUiState(
    val groups: List<FanTicketGroup> = emptyList(),
    val cachedPdfState: Set<String> = emptySet(),
    val error: String? = null,
)

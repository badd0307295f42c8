package ru.prilalix.shared.presentation.fansecret

import kotlinx.coroutines.flow.update
import ru.prilalix.shared.domain.model.FanTicketGroup

/**
 * Подтягивает PDF всех своих активных билетов в кеш и публикует состояние
 * кеша в UI.
 *
 * Ошибки отдельных fetch'ей намеренно глушатся: prefetch — best-effort.
 */
internal suspend fun FanSecretViewModel.prefetchOwnedPdfs(
    groups: List<FanTicketGroup>,
    installationId: String,
) {
    // With no groups nothing is fetched, but the state below is still refreshed.
    val tickets = groups.flatMap { activeTickets(it) }
    for (ticket in tickets) {
        // Skip tickets the caller doesn't own and ones already cached, so repeated calls fetch
        // only what's missing.
        if (!ticket.ownedByCaller || ticket.id in pdfCache) continue
        runCatching { repository.ticketPdf(ticket.id, installationId) }
            .onSuccess { pdf -> pdfCache[ticket.id] = pdf }
        // On failure deliberately ignored — best-effort prefetch.
    }
    // Update _state after prefetch completes (compareAndSet to preserve concurrent writes)
    _state.update { it.copy(cachedPdfState = cachedPdfState()) }
}

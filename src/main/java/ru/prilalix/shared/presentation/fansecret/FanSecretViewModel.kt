/*
 * Loads the caller's ticket groups into a state flow and holds PDF bytes in pdfCache. load
 * publishes the groups first, clearing any earlier error, then hands them and the installation id
 * to prefetchOwnedPdfs. A failed fetch, including the FileNotFoundException that ticketGroups
 * throws on a 404, only sets the error and leaves the earlier groups.
 */
package ru.prilalix.shared.presentation.fansecret

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.prilalix.shared.data.remote.backend.BackendApi
import ru.prilalix.shared.domain.model.FanTicketGroup
import java.io.IOException

class FanSecretViewModel(
    internal val repository: BackendApi,
) : ViewModel() {

    internal val _state = MutableStateFlow(FanSecretUiState())
    val state: StateFlow<FanSecretUiState> = _state.asStateFlow()

    internal val pdfCache = mutableMapOf<String, ByteArray>()

    fun load(installationId: String) {
        viewModelScope.launch {
            val groups = try {
                repository.ticketGroups(installationId)
            } catch (e: IOException) {
                _state.update { it.copy(error = "Не удалось загрузить билеты") }
                return@launch
            }
            _state.update { it.copy(groups = groups, error = null) }
            prefetchOwnedPdfs(groups, installationId)
        }
    }

    /**
     * Copies the keys, so the result doesn't change with later cache writes.
     */
    internal fun cachedPdfState(): Set<String> = pdfCache.keys.toSet()

    internal fun activeTickets(group: FanTicketGroup) = group.tickets.filter { it.active }
}
